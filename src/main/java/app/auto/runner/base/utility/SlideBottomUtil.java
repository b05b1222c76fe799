/*
 * Shows a caller's view in a full-width PopupWindow anchored to the bottom of an activity's decor
 * view, with a slide-from-bottom animation. The static slideBottom factories build it, apply a
 * height through setLayoutHeight and the animation style, and return it for show(activity). The
 * constructor's own height guess comes from the view's layout params or its measured height, and
 * setLayoutHeight later overrides it. On dismiss, a main-looper message either runs the
 * FunCallback given to setFunCallback or restores the activity window's alpha to 1.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.auto.runner.base.intf.FunCallback;

import com.aliang.auto.R;

/**
 * 视图高度获取有问题，则设置Layout高度即可，相信你可以的
 */
public class SlideBottomUtil extends PopupWindow {
    public static void demo(){
      slideBottomPercent(null,null,.5f);
    }
    public SlideBottomUtil(Activity activity,View view) {
        super(activity);
        view.setBackgroundColor(0xffffffff);
        setContentView(view);
        // The drawable is fully transparent, so only the view's white background set above is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        activity.getWindow().getDecorView().getHeight();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //TODO 高度设置
        if(view.getLayoutParams()!=null&&view.getLayoutParams().height>0)setHeight(view.getLayoutParams().height);
        else if(view.getHeight()>0)setHeight(view.getHeight());
        // slideBottom replaces this soft input mode with ALWAYS_HIDDEN plus ADJUST_PAN.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The work runs on the main thread, and funCallback is read only when the message
                // is handled, so a callback set after show still takes effect.
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // With no callback, the window is made fully opaque again; a callback
                        // replaces this restore entirely.
                        if (funCallback == null) {
                            //恢复界面为不透明
                            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                            attributes.alpha = 1f;
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            activity.getWindow().setAttributes(attributes);
                        } else {
                            funCallback.onCallback(null, null);
                        }
                        return false;
                    }
                }).sendEmptyMessage(0);
            }
        });
    }
    /**
     * Only recorded; the popup height itself comes from setHeight.
     */
    private float layout_height=ViewGroup.LayoutParams.WRAP_CONTENT;
    public SlideBottomUtil setLayoutHeight(float height) {
        layout_height=height;
        // intValue truncates, so 960.7 becomes 960, while MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // pass through unchanged.
        setHeight(new Float(height).intValue());
        return  this;
    }

    public static SlideBottomUtil slideBottomPercent(Activity a, View view,float percent){

       // The height is a fraction of the decor view's current pixel height; for example, a height
       // of 1920 with percent .5 gives 960. Before layout the decor height is 0, which gives 0.
       return slideBottom(a,view,new Float(new Float(a.getWindow().getDecorView().getHeight()).floatValue()*percent).intValue());
    }

    public static SlideBottomUtil slideBottom(Activity self, View view){
        return  slideBottom(self,view,ViewGroup.LayoutParams.MATCH_PARENT)   ;
    }
    public static SlideBottomUtil slideBottom(Activity self, View view,float height){
       // setLayoutHeight runs after the constructor, so the given height overrides whatever height
       // the constructor picked.
       SlideBottomUtil util= new SlideBottomUtil(self, view).setLayoutHeight(height);
      util.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
       util.setAnimationStyle(R.style.slide_from_bottom);
       return  util;
    }

    public void show(Activity activity) {
        // Offsets are zero, so the popup sits flush with the bottom edge of the decor view.
        showAtLocation( activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    FunCallback funCallback;
    public SlideBottomUtil setFunCallback(FunCallback funCallback) {
        this.funCallback=funCallback;
        return this;
    }
}
