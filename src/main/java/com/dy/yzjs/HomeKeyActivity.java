/*
 * Hosts a full-screen OpenSet splash ad: initView shows it over the window's decor view on an
 * empty layout, records in enterKeyAdv that it appeared, and finishes the activity when the ad
 * closes.
 */
package com.dy.yzjs;

import android.util.Log;
import android.view.ViewGroup;

import com.example.mybase.base.BaseActivity;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;

public class HomeKeyActivity extends BaseActivity {

    /**
     * Static, so it can be read after this activity has finished; the code here only ever sets it
     * to true.
     */
    public static boolean enterKeyAdv;//标记：开屏广告已展示

    /**
     * Back presses are ignored, so the ad's onClose, or a failure to show it, is what ends this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        // Any exception from showing the ad finishes the activity instead of leaving the empty layout on screen.
        try {
            OSETSplash.getInstance().show(this, (ViewGroup) getWindow().getDecorView(), "YOUR_OPENSET_SPLASH_ID", new OSETListener() {
                @Override
                public void onShow() {
                    enterKeyAdv = true;
                }

                @Override
                public void onClick() {

                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onError(String code, String message) {
                    Log.e("openseterror", "onError———————code:" + code + "----message:" + message);
                    finish();
                }

                @Override
                public void onItemError(String s, String s1) {
                }
            }
            );
        } catch (Exception ignored) {
            finish();
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.empty_layout;
    }
}
