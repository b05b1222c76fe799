package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.AddFriend2Activity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseToolsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** C13 (my add-friend code) and C14 (scan a friend's code). */
public class FindTest extends ChatTestBase {

    /** Taps 扫一扫 and answers the scanner with text. */
    private void scan(Activity a, String text) {
        click(a.findViewById(R.id.ll_newfriends2));
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        idle();
    }

    @Test
    public void myCodeShowsAndScannedCodesOpenTheirScreens() {
        newUser();
        LoginInfoBean other = AppDiskCache.getLogin();
        newUser();
        LoginInfoBean me = AppDiskCache.getLogin();

        Activity find = open(AddFriend2Activity.class, null);
        click(find.findViewById(R.id.tv_my_id));
        waitText(find, "用户" + me.userName.substring(7));
        assertNotNull(((ImageView) screen(find).findViewById(R.id.iv_code)).getDrawable());
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan(find, "type=addFriend:userId=" + me.ID);
        assertEquals("这是您自己的二维码~", lastToast());
        scan(find, "hello");
        assertEquals("无效的二维码！", lastToast());
        scan(find, "type=addFriend:userId=" + other.ID);
        assertEquals(BaseToolsUtil.MD5(other.ID), waitStarted(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));
    }
}
