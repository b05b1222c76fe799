/*
 * Drives the launch flow under Robolectric, from the first-launch terms dialog through the guide
 * pages to MainActivity's bottom tabs. A first launch must show a terms dialog that refuses
 * confirmation until the agree box is ticked. Confirming stores the first_app marker in
 * AppDiskCache and brings up the guide pager. Later tests preset that marker, and the SPUtils
 * isFirst flag, so the splash goes straight to the guide or, on a returning launch, leaves for
 * MainActivity. The two private helpers find the visible fragment by its container id in the
 * support fragment manager.
 */
package com.dy.yzjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dy.yzjs.ui.chat.ChatFragment;
import com.dy.yzjs.ui.home.HomeFragment;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start: terms, guide, returning launch, bottom tabs. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void firstLaunchAsksToAcceptTheTerms() {
        Activity splash = launchLauncher();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // Pressing confirm before ticking the agree box only toasts and leaves the dialog up.
        click(terms.findViewById(R.id.tv_sure));
        assertEquals("请勾选《服务条款》和《隐私协议》同意的选项", lastToast());
        assertTrue(terms.isShowing());

        click(terms.findViewById(R.id.agree));
        click(terms.findViewById(R.id.tv_sure));
        assertFalse(terms.isShowing());
        assertEquals("first_app", AppDiskCache.getValue("first_app"));
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // The pager's adapter is set some time after the dialog closes, so the test polls for it
        // instead of asserting at once.
        waitFor("the guide pages", () -> pager.getAdapter() != null);
    }

    @Test
    public void guidePagesLeadIntoTheApp() {
        AppDiskCache.setValue("first_app", "first_app");
        Activity splash = launchLauncher();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        waitFor("the guide pages", () -> pager.getAdapter() != null);
        // Three guide pages, so index 2 is the last one, whose image opens the app.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        // idle() lets the pager settle so that shownPage finds the fragment for item 2.
        idle();
        click(shownPage(splash).findViewById(R.id.iv_guide));
        assertNotNull(started(MainActivity.class));
        assertTrue(splash.isFinishing());
        // The default passed here is true, so reading false proves that leaving the guide wrote
        // the flag.
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
    }

    @Test
    public void returningLaunchPassesTheAdAndLandsOnAFilledHome() {
        AppDiskCache.setValue("first_app", "first_app");
        SPUtils.getInstance().put("isFirst", false);
        Activity splash = launchLauncher();
        // With both markers set, the splash finishes on its own; its request to start MainActivity
        // is then launched by hand to check that the home categories load.
        waitFor("the splash to leave", splash::isFinishing);

        Activity main = launch(started(MainActivity.class));
        waitFor("the home categories", () -> byText(main.getWindow().getDecorView(), "女装") != null);
        assertNotNull(byText(main.getWindow().getDecorView(), "数码"));
    }

    @Test
    public void tabsSwitchAndALoggedOutTapOpensLogin() {
        Activity main = launch(new Intent(app, MainActivity.class));
        assertEquals(HomeFragment.class, shownTab(main));
        // No login is requested while the home tab is shown, only after switching to the circle
        // tab below.
        assertNull(started(LoginActivity.class));

        click(main.findViewById(R.id.radio_circle));
        assertEquals(ChatFragment.class, shownTab(main));
        assertNotNull(started(LoginActivity.class));

        click(main.findViewById(R.id.radio_home));
        assertEquals(HomeFragment.class, shownTab(main));
    }

    /** The guide page the pager shows now. */
    private View shownPage(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // isMenuVisible singles out the pager's current page among the retained neighbours
            // that share the same container id; null if none matches.
            if (f.getId() == R.id.view_pager && f.isMenuVisible()) return f.getView();
        }
        return null;
    }

    /** The section MainActivity shows in its content frame. */
    private Class<?> shownTab(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Tabs are swapped by hiding, so the shown section is the non-hidden fragment in
            // home_fl_content; null if none matches.
            if (f.getId() == R.id.home_fl_content && !f.isHidden()) return f.getClass();
        }
        return null;
    }
}
