/*
 * Shows a caller-supplied view in a full-screen, focusable popup over an activity and returns the
 * popup so the caller can dismiss it later.
 */
package app.auto.runner.activityframe;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import app.auto.AndroidInstance;

public class PopUtil extends AndroidInstance {

    public PopupWindow popWindow(Activity act,View v){
        PopupWindow pop = new PopupWindow(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pop.setContentView(v);
        pop.setFocusable(true);
        pop.setAttachedInDecor(false);
        // Anchoring to the decor view with no gravity and zero offsets puts the popup at the
        // window's origin. The activity's window must already be attached.
        pop.showAtLocation(act.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        return pop;
    }

    @Override
    public AndroidInstance use(Object bean, Object... o) {
        return null;
    }
}
