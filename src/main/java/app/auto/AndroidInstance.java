/*
 * Abstract base for helper objects that hold a Context and are configured by chained setters. A
 * Context is attached through setCtx, or by the static factory get, which creates the instance by
 * reflection through its no-argument constructor. One static slot holds a shared instance, and
 * reservSin(Class, Context) replaces it whenever the slot is empty or holds another class. usage
 * passes only its first argument to the subclass's use, then hands that same argument to the
 * optional end callback. build fills memberMap as a key-value store, and getM reads it.
 */
package app.auto;

import android.content.Context;
import android.os.Bundle;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;

import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("ALL")
public abstract class AndroidInstance {

    Context ctx;
    FunCallback funcallback;

    //    builder
    Map<String, Object> memberMap = new TreeMap<>();

    public AndroidInstance setEndFunc(FunCallback funcallback) {
        this.funcallback = funcallback;
        return this;
    }

    /**
     * Shared by all subclasses, so asking for a different class throws away the previously held
     * instance.
     */
    private static Object singleton;

    public abstract AndroidInstance use(Object object, Object... objects);

    public AndroidInstance usage(Object object, Object... objects) {
        use(object);
        if (null != funcallback)
            funcallback.simpleRun(object);
        return this;
    }

    public AndroidInstance setCtx(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    /**
     * Unchecked cast: returns null until reservSin(Class, Context) has run, and the caller fails
     * with a ClassCastException when assigning a stored instance of another type.
     */
    public static <T extends AndroidInstance> T reservSin() {
        return (T) singleton;
    }

    public static <T extends AndroidInstance> T reservSin(Class<T> class1, Context context) {
        if (singleton == null || !class1.isInstance(singleton)) {
            singleton = get(class1, context);
        }
        return (T) singleton;
    }

    /**
     * Returns null, after printing the stack trace, when the class cannot be created, for example
     * when it has no accessible no-argument constructor.
     */
    public static <T extends AndroidInstance> T get(Class<T> cls, Context context) {
        try {
            T api = cls.newInstance();
            api.setCtx(context);
            return api;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Context getContext() {
        return ctx;
    }

    public AndroidInstance build(String key, Object object) {

        memberMap.put(key, object);

        return this;
    }

    public Object getM(String key) {
        return memberMap.get(key);
    }

    /**
     * True for null and for any object whose toString() gives a zero-length string.
     */
    public boolean isEmpty(Object object) {
        return object == null || object.toString().isEmpty();
    }

    public void preOnCreate(Bundle savedInstanceState) {
    }

    /**
     * Removes the broadcast registration for each given name, using this instance's context.
     */
    public void destroy(String... varr) {
        for (String s : varr) {
            BroadcastBuilder.remove(s, getContext());
        }
    }
}
