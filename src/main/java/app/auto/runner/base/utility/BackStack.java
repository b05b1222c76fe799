/*
 * Keeps a stack of callback keys for each Activity so back presses can be routed to handlers
 * registered with onClickRun. Each handler gets a random broadcast key with its own receiver.
 * Announcing that key on the BACK_STACK broadcast makes the activity's receiver push it, and
 * backPressed pops the newest key and broadcasts it to fire the handler. Instances live in the
 * static map keyed by Activity and are dropped, together with their receivers, when an added
 * full-size FrameLayout detaches from the window.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.auto.AndroidInstance;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

public class BackStack extends AndroidInstance {

    public static final String BACK_STACK = "backstack";
    public static final String BACK_STACK_JOB_KEY_CALLBACK = "backstack_job_key_callback";
    public static final String BACK_STACK_ACTION = "backstack_stackaction";

    /**
     * Shared across all activities; the detach listener removes an activity's entry.
     */
    public static Map map = new HashMap();
    public Stack stack = new Stack();
    public List keys = new ArrayList();
    Random random = new Random();
    public boolean enabled = false;

    public static BackStack map(Activity activity) {
        return mapPrivate(activity);
    }

    private static BackStack mapPrivate(Activity activity) {
        if (!map.containsKey(activity)) {
            // The entry is stored before init runs, so init's own call to map finds it and does
            // not recurse.
            map.put(activity, get(BackStack.class, activity));
            init(activity);
        }
        return (BackStack) map.get(activity);
    }

    @Override
    public AndroidInstance use(Object p1, Object... p2) {

        return null;
    }

    public Stack getStack() {
        return stack;
    }

    public void registerEvent(Context context, String jobkey) {

        BroadcastBuilder.build().sendAction(BACK_STACK, "", context,
                MapBuilder.build().
                        add(BACK_STACK_JOB_KEY_CALLBACK, jobkey)
                , BroadcastBuilder.Starttype.broadcast);
    }

    public static void init(Context context) {
        map((Activity) context).registerKeyInActivity(true);
    }

    public void removeAllKeys() {

        for (Object k : keys) {
            BroadcastBuilder.remove(k.toString(), getContext());
        }
    }

    public void onClickRun(FunCallback s) {
        onClickRunPrivate(s);
    }

    private void onClickRunPrivate(final FunCallback popfuncback) {

        init(getContext());

        // The random int serves as the broadcast action name for this handler.
        String key = random.nextInt() + "";

        keys.add(key);

        BroadcastBuilder.build().receive(key, "", getContext(), new FunCallback() {
            @Override
            public void onCallback(Object p1, Object p2) {

                super.onCallback(p1, p2);

                popfuncback.onCallback(p1, p2);
            }
        });
        // Broadcasting the key on BACK_STACK makes the receiver below push it, and the receiver
        // for the key itself is already in place by then.
        registerEvent(getContext(),
                key);
    }

    public void registerKeyInActivity(boolean enable) {

        registerKeyInActivityPrivate(enable);
    }

    private void registerKeyInActivityPrivate(boolean enable) {

        if (enable) {

            // An extra content view is added only so that its window detach can be observed.
            FrameLayout fl = new FrameLayout(getContext());

            ((Activity) getContext()).addContentView(fl,
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.MATCH_PARENT));

            // unregister once the activity's content is detached
            fl.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View p1) {
                }

                @Override
                public void onViewDetachedFromWindow(View p1) {

                    registerKeyInActivity(false);
                    // Dropping the map entry lets a later map call for the same activity build and
                    // register a fresh instance.
                    map.remove(getContext());
                }
            });

            // enabled marks that receivers exist, so the disable branch unregisters only after a
            // registration.
            enabled = true;
            BroadcastBuilder.build().receive(BACK_STACK, "", getContext(), new FunCallback() {
                @Override
                public void onCallback(Object p1, Object p2) {
                    super.onCallback(p1, p2);

                    Intent intent = (Intent) p2;

                    // The broadcast's parameters arrive as a serializable Map under 'params'; a
                    // job key is pushed, while a 'remove' action pops the newest entry.
                    java.util.Map map = (java.util.Map) intent.getSerializableExtra("params");


                    String jobKey = (String) map.get(BACK_STACK_JOB_KEY_CALLBACK);
                    String action = (String) map.get(BACK_STACK_ACTION);

                    if (!TextUtils.isEmpty(jobKey)) {

                        stack.push(jobKey);

                    } else if (!TextUtils.isEmpty(action) && action.equals("remove")) {

                        stack.pop();
                    }

                }
            });

        } else {

            if (enabled) {

                BroadcastBuilder.remove(BACK_STACK, getContext());

                removeAllKeys();
            }
        }

    }

    /**
     * Returns true when a key was popped and its handler broadcast, meaning the press was
     * consumed; false leaves default back handling to the caller.
     */
    public boolean backPressed() {
        if (!getStack().isEmpty()) {
            String s = (String) getStack().pop();

            BroadcastBuilder.build().sendAction(s, "", getContext(), null, BroadcastBuilder.Starttype.broadcast);
            return true;
        }

        return false;
    }

}
