/*
 * Activity that hosts other activities as embedded views through a LocalActivityManager. The
 * manager is created before the base class's onCreate and is forwarded the pause and resume
 * lifecycle events so the embedded activities follow the host's state. activityToView starts an
 * activity from an Intent and returns its window's decor view for placing in this activity's
 * layout.
 */
package app.auto.runner.base;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import app.auto.runner.ActivityBaseCompact;

import java.util.List;

public class ToViewActivityCompact extends ActivityBaseCompact {

    @Override
    public void onCreate(Bundle paramBundle)
    {
        // Created before super.onCreate so the manager already exists during the base class's
        // creation logic.
        mLocalActivityManager = new LocalActivityManager(this, true);
        mLocalActivityManager.dispatchCreate(paramBundle);
        super.onCreate(paramBundle);
    }

    public View activityToView(Context con, Intent activityIntent){
        // The passed context's class name is the embedded activity's id, so calls with contexts of
        // the same class share one id.
        Window window = mLocalActivityManager.startActivity(con.getClass().getName(),activityIntent);
        View decorView = null;
        // Returns null when no window is produced; otherwise the decor view is made visible and
        // focusable so its child views can take touch input and focus.
        if(window != null){
            decorView = window.getDecorView();
        }
        if(decorView!=null){
            decorView.setVisibility(View.VISIBLE);
            decorView.setFocusableInTouchMode(true);
            ((ViewGroup) decorView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }

        return decorView;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Passes whether this activity is finishing so the embedded activities are finished along
        // with it.
        mLocalActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocalActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalActivityManager.dispatchDestroy(isFinishing());
    }

    LocalActivityManager mLocalActivityManager;


    private ViewPager pager;



    private List<View> pages;

}
