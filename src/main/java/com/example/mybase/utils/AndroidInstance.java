/*
 * Base for helpers that need a Context. A subclass is created by reflection through get, which
 * attaches the Context, and is then driven through use. Named values are stored with build and
 * read back with getM, through a sorted map kept per instance. reservSin caches one instance in a
 * static field shared by every subclass.
 */
package com.example.mybase.utils;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

public abstract class AndroidInstance {

    Context ctx;

    Map<String, Object> memberMap = new TreeMap<>();

    public abstract AndroidInstance use(Object task, Object... data);

    // only the task object is forwarded to use()
    public AndroidInstance usage(Object task, Object... data) {
        use(task);
        return this;
    }


    public AndroidInstance setCtx(Context ctx) {
        this.ctx = ctx;
        return this;
    }


    public void preOnCreate(Bundle savedInstanceState){

    }

    private static Object singleton = null;

    /**
     * Returns whatever reservSin(Class, Context) stored, or null if that has not run yet; the cast
     * is unchecked, so asking for another subclass fails only where the result is assigned.
     */
    public static <T extends AndroidInstance> T reservSin(){
        return (T)singleton;
    }

    /**
     * Only the first call creates the instance; later calls for the same class return that same
     * object whatever context they pass, and a call for another class replaces it.
     */
    public static <T extends AndroidInstance> T reservSin(Class<T> c, Context ctx) {
        if( singleton == null || !c.isInstance( singleton ) ) {
            singleton = get( c, ctx );
        }
        return (T)singleton;
    }


    public static <T extends AndroidInstance> T get(Class<T> c, Context ctx) {

        try {
            AndroidInstance newInstance = c.newInstance();
            newInstance.setCtx( ctx );
            return (T)newInstance;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch ( Exception e){
            e.printStackTrace();
        }

        return null;
    }


    public Context getContext(){
        return ctx;
    }


    public AndroidInstance build(String m, Object o){
        memberMap.put( m, o );
        return this;
    }

    public Object getM(String m ){
        return memberMap.get( m );
    }

    public boolean isEmpty( Object obj ){
        return obj==null || obj.toString().isEmpty();
    }
}
