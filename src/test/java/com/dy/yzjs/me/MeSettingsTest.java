/*
 * Covers MeSetActivity: SMS notices, clearing the disk cache, the update check, logging out back
 * to the home tab, the about page and real-name verification. settings registers a fresh user and
 * waits for the unverified real-name label, the sign that the user's data has loaded. Outcomes are
 * read from the server through me(key), from the disk cache, or from the screens and dialogs.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.HomeFragment;
import com.dy.yzjs.ui.me.activity.AboutUsActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.dy.yzjs.ui.me.activity.RealNameActivity;
import com.dy.yzjs.utils.AppDiskCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The me area's settings screen (MeFragment iv_set). */
public class MeSettingsTest extends MeTestBase {

    private Activity settings() {
        newUser("");
        Activity a = launch(new Intent(app, MeSetActivity.class));
        waitFor("the user's settings", () -> text(a, R.id.tv_real_name).equals("未认证"));
        return a;
    }

    @Test
    public void turnSmsNoticesOff() {
        Activity set = settings();
        click(set.findViewById(R.id.sw_message));
        // Turning the switch off sets the server's sendSmsStatus to "0".
        waitFor("the setting", () -> me("sendSmsStatus").equals("0"));
    }

    @Test
    public void clearTheCache() {
        // An entry is written before the screen opens, so the cache size label starts non-zero and
        // shows "1M".
        CacheDiskUtils.getInstance().put("me-test", "some cached text");
        Activity set = settings();
        assertEquals("1M", text(set, R.id.tv_setting_cache));
        click(set.findViewById(R.id.rl_clean));
        click(view(set, R.id.prompt_sure));
        // The label updates right after the confirmation with no wait, and the stored entry is
        // gone.
        assertEquals("0M", text(set, R.id.tv_setting_cache));
        assertNull(CacheDiskUtils.getInstance().getString("me-test"));
    }

    @Test
    public void checkForAnUpdate() {
        Activity set = settings();
        click(set.findViewById(R.id.tv_update));
        waitFor("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog's title names the version that the update check returns.
        assertEquals("是否升级到1.0.1版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void logOutReturnsToTheHomeTab() {
        newUser("");
        Activity main = meTab();
        click(main.findViewById(R.id.iv_set));
        // The intent is kept so the result below can be delivered to main for that same request.
        Intent intent = started(MeSetActivity.class);
        Activity set = launch(intent);
        click(set.findViewById(R.id.tv_exit));
        click(view(set, R.id.prompt_sure));
        // Confirming the exit clears the stored login and finishes the settings screen.
        assertNull(AppDiskCache.getLogin());
        assertTrue(set.isFinishing());
        // Hands RESULT_OK back to main as the settings screen would, after which HomeFragment must
        // be the visible fragment.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && !f.isHidden()));
    }

    @Test
    public void readAboutUs() {
        Activity set = settings();
        click(set.findViewById(R.id.tv_about));
        Activity about = next(AboutUsActivity.class);
        waitFor("the company", () -> byText(screen(about), "宇宙集市电子商务有限公司") != null);
        assertNotNull(byText(screen(about), "400-800-8866"));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
    }

    @Test
    public void verifyMyRealName() {
        // Camera and storage are granted so the ID photo picks can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity set = settings();
        click(set.findViewById(R.id.rl_real_name));
        Activity real = next(RealNameActivity.class);
        click(real.findViewById(R.id.tv_submit));
        // With no photos picked, the first check to fail is the front of the ID card.
        assertEquals("请上传身份证正面照片！", lastToast());
        // Both sides of the ID card are picked in turn; pickPhoto waits before each tap.
        for (int side : new int[]{R.id.iv_idcard_head, R.id.iv_idcard_text}) {
            pickPhoto(real, real.findViewById(side));
        }
        type(real.findViewById(R.id.et_name), "张三");
        type(real.findViewById(R.id.et_idle), "11010119900101123X");
        click(real.findViewById(R.id.tv_submit));
        waitFor("the check to be saved", real::isFinishing);
        // After the submit succeeds, realnameStatus reads "1" on the server.
        assertEquals("1", me("realnameStatus"));
    }
}
