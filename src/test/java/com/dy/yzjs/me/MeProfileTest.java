/*
 * Edits the user's profile through MeInfoActivity and the screens it opens, and checks every
 * change against the server's user/home reply through me(key). profile grants camera and storage
 * permissions, registers a fresh user and waits until the nickname has loaded. One test sets sex,
 * birthday, avatar and nickname; the other sets the WeChat id and uploads a QR image.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.MeInfoActivity;
import com.dy.yzjs.ui.me.activity.NickNameActivity;
import com.dy.yzjs.ui.me.activity.WeChatNumerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The me area's profile: edit my profile; set my WeChat id and QR code (MeFragment lin_info). */
public class MeProfileTest extends MeTestBase {

    private Activity profile() {
        // Granted up front so the photo flows in pickPhoto do not stop on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newUser("");
        Activity info = launch(new Intent(app, MeInfoActivity.class));
        // A new user's nickname starts with this prefix, so seeing it shows the profile reply has
        // been applied.
        waitFor("the profile", () -> text(info, R.id.tv_nick_name).startsWith("用户"));
        return info;
    }

    @Test
    public void editAvatarNicknameSexAndBirthday() {
        Activity info = profile();
        click(info.findViewById(R.id.rl_sex));
        click(view(info, R.id.dialog_choose_girl));
        waitFor("the sex", () -> me("userSex").equals("2") && "女".equals(text(info, R.id.tv_sex)));

        click(info.findViewById(R.id.rl_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 here is June and the server should store
        // 1995-06-18.
        date.updateDate(1995, 5, 18);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the birthday", () -> me("brithday").equals("1995-06-18"));

        // Last of the profile rows: the upload's reload of the profile lands after it.
        String photo = me("userPhoto");
        pickPhoto(info, info.findViewById(R.id.rl_photo));
        // Compares against the photo value read before the upload, so any change shows the upload
        // was saved.
        waitFor("the new avatar", () -> !photo.equals(me("userPhoto")));

        click(info.findViewById(R.id.rl_nick_name));
        Activity nick = next(NickNameActivity.class);
        // Clearing the field first makes the save fail with the enter-nickname toast.
        click(nick.findViewById(R.id.iv_clean));
        click(nick.findViewById(R.id.tv_preservation));
        assertEquals("请输入昵称", lastToast());
        type(nick.findViewById(R.id.et_name), "小宇");
        click(nick.findViewById(R.id.tv_preservation));
        waitFor("the nickname to be saved", nick::isFinishing);
        assertEquals("小宇", me("userName"));
    }

    @Test
    public void setMyWeChatIdAndQrCode() {
        Activity info = profile();
        // Before any upload the QR row shows the upload label; after the upload below it shows the
        // uploaded label.
        assertEquals("上传", text(info, R.id.tv_wx_code));
        click(info.findViewById(R.id.rl_wx_number));
        Activity wx = next(WeChatNumerActivity.class);
        // An empty id is refused with the enter-WeChat-id toast.
        type(wx.findViewById(R.id.et_name), "");
        click(wx.findViewById(R.id.tv_preservation));
        assertEquals("请输入微信号", lastToast());
        type(wx.findViewById(R.id.et_name), "wx_me");
        click(wx.findViewById(R.id.tv_preservation));
        waitFor("the WeChat id to be saved", wx::isFinishing);
        // The WeChat id is stored on the server under the advisor key.
        assertEquals("wx_me", me("advisor"));

        pickPhoto(info, info.findViewById(R.id.rl_wx_code));
        waitFor("the QR code", () -> text(info, R.id.tv_wx_code).equals("已上传"));
        // Only checks that the image field is no longer empty, not what it holds.
        assertNotEquals("", me("advisorImage"));
    }
}
