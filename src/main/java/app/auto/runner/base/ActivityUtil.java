/*
 * Embeds child activities as views. createLocalActyManager builds a LocalActivityManager for a
 * host activity and keeps it in mLocalActivityManager. activityToView starts a child through a
 * manager under an id and returns its decor view, made visible and focusable, so the host can
 * place it in its own layout.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.auto.AndroidInstance;

public class ActivityUtil extends AndroidInstance {

    public LocalActivityManager createLocalActyManager(Activity intanceActivity) {
     // The true argument puts the manager in single mode, where only one child activity is resumed
     // at a time.
     return   mLocalActivityManager = new LocalActivityManager(intanceActivity, true);

    }
    public LocalActivityManager mLocalActivityManager;

    public LocalActivityManager getmLocalActivityManager() {
        return mLocalActivityManager;
    }

    public View activityToView(LocalActivityManager localAcmgr, Context context, String idstr, Intent intent) {
        // A null window gives a null view. Otherwise FOCUS_AFTER_DESCENDANTS lets the embedded
        // children take focus before the decor view itself.
        Window w = localAcmgr.startActivity(idstr, intent);
        View decorView = w != null ? w.getDecorView() : null;
        if (decorView != null) {
            decorView.setVisibility(View.VISIBLE);
            decorView.setFocusableInTouchMode(true);
            ((ViewGroup) decorView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return decorView;
    }

    @Override
    public AndroidInstance use(Object bean, Object... o) {
        return null;
    }
}
