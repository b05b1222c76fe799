package com.dy.yzjs.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.yzjs.AppTestBase;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import yzjs.server.ShopServer;

/** The "me" tests' shared steps: a fresh user per test, the server's view of it, the me tab, a picked photo. */
public abstract class MeTestBase extends AppTestBase {

    private static int users;
    protected String phone;
    protected String token;

    /**
     * ButterKnife lets one click through until a posted runnable re-enables clicks; a test that
     * stopped inside a click leaves that runnable unrun, so clicks are enabled again here.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers a new user (invited by inviteCode, or by nobody) and keeps its login as LoginActivity does. */
    protected JsonObject newUser(String inviteCode) {
        phone = String.format("1770000%04d", ++users);
        post("regsiter/sms", "userPhone", phone);
        post("regsiter/sub", "userPhone", phone, "mobileCode", ShopServer.lastCode(phone), "password", "123456", "inviteCode", inviteCode);
        JsonObject info = post("login/sub", "userPhone", phone, "type", "pass", "code", "123456").getAsJsonObject("info");
        LoginInfoBean bean = new LoginInfoBean();
        bean.token = info.get("token").getAsString();
        bean.phone = phone;
        bean.pass = "123456";
        bean.ImId = info.get("ImId").getAsString();
        bean.UserSig = info.get("UserSig").getAsString();
        AppDiskCache.setLogin(bean);
        token = bean.token;
        return me();
    }

    /** Logs in a seeded user as LoginActivity keeps it. */
    protected void login(String phone, String pass) {
        this.phone = phone;
        LoginInfoBean bean = new com.google.gson.Gson().fromJson(post("login/sub", "userPhone", phone, "type", "pass", "code", pass).get("info"), LoginInfoBean.class);
        bean.phone = phone;
        bean.pass = pass;
        AppDiskCache.setLogin(bean);
        token = bean.token;
    }

    /** Binds a card of bank accTargetId to the user, through the SMS code, as the add-card screen does. */
    protected void bindCard(String accTargetId, String accAreaId, String accNo, String accUser) {
        post("card/sms", "token", token, "accPhone", phone);
        post("card/add", "token", token, "accPhone", phone, "smsCode", ShopServer.lastCode(phone), "accTargetId", accTargetId,
                "accAreaId", accAreaId, "accNo", accNo, "accUser", accUser);
    }

    /** The logged-in user as the server holds it. */
    protected JsonObject me() {
        return post("user/home", "token", token).getAsJsonObject("info");
    }

    protected String me(String key) {
        return me().get(key).getAsString();
    }

    /** MainActivity showing the "me" tab with the profile loaded. */
    protected Activity meTab() {
        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_mine));
        String name = me("userName");
        waitFor("the profile", () -> main.findViewById(R.id.tv_name) != null && name.equals(text(main, R.id.tv_name)));
        return main;
    }

    /** Launches the activity the app started last for cls. */
    protected Activity next(Class<? extends Activity> cls) {
        return launch(started(cls));
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected <T extends View> T view(Activity a, int id) {
        return screen(a).findViewById(id);
    }

    /**
     * Taps opener, picks "album" in the photo dialog and answers the picker with one compressed
     * picture. The picker ignores an open within 800 ms (real time) of the last, so this waits first.
     */
    /** Picks each area in turn in the successive lists of the area dialog that a tap opened. */
    protected void pickAreas(String... areas) {
        for (String area : areas) {
            waitFor(area, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains(area));
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(area));
        }
    }

    protected void pickPhoto(Activity a, View opener) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(opener);
        click(view(a, R.id.dialog_choose_album));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        try {
            File png = File.createTempFile("pick", ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        media.setCompressed(true);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }
}
