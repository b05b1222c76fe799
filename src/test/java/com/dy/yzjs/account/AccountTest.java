/*
 * Exercises the account screens end to end against ShopServer: password and SMS login, a first
 * third-party login that binds a phone, registration and the two-step password reset. Each flow
 * types into the screen's fields, taps its button and checks the refusal toast for bad input. It
 * then waits for the success toast, the MainActivity start or the screen finishing. Success is
 * confirmed outside the UI, by the login cached in AppDiskCache or by posting the new credentials
 * to login/sub and checking the returned status. The helpers poll with waitFor because server
 * replies arrive asynchronously.
 */
package com.dy.yzjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.password.activity.ForgetPass1Activity;
import com.dy.yzjs.ui.password.activity.ForgetPass2Activity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.activity.RegisterActivity;
import com.dy.yzjs.ui.password.activity.WeChatBindInfoActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseWebViewActivity;
import com.example.mybase.entity.BaseWebViewData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import yzjs.server.ShopServer;

/** Log in, WeChat log-in with binding, register, forgotten password. */
public class AccountTest extends MeTestBase {

    /** The login screen, as every "请您先登录" guard opens it. */
    private Activity login() {
        return launch(new Intent(app, LoginActivity.class));
    }

    /** Taps "get code" and types the code the stand-in sent to phone. */
    private void code(Activity a, String phone) {
        click(a.findViewById(R.id.tv_code));
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        // The wait for the sent toast comes first so that a code exists; ShopServer.lastCode then
        // reads the code issued for this phone, so the test needn't know it in advance.
        type(a.findViewById(R.id.et_code), ShopServer.lastCode(phone));
    }

    /** Waits until the app has asked to start cls, and returns that intent. */
    private Intent waitStarted(Class<? extends Activity> cls) {
        // A one-element array lets the lambda hand back the intent it found, since a captured
        // local must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = started(cls)) != null);
        return found[0];
    }

    private void loggedIn(String what) {
        waitFor(what, () -> "登录成功".equals(lastToast()));
        waitStarted(MainActivity.class);
        // A non-empty token shows the login was stored in AppDiskCache and not just announced by
        // toast.
        assertFalse(AppDiskCache.getLogin().token.isEmpty());
    }

    @Test
    public void logInWithPasswordOrSmsCode() {
        Activity login = login();
        click(login.findViewById(R.id.tv_login));
        // With every field empty, the phone check is the one that fires.
        assertEquals("请输入手机号码", lastToast());

        type(login.findViewById(R.id.et_phone), "13900139000");
        type(login.findViewById(R.id.et_pass), "000000");
        click(login.findViewById(R.id.tv_login));
        // For this account 000000 is refused with a toast and 654321 is accepted.
        waitFor("the server's refusal", () -> "密码错误".equals(lastToast()));
        type(login.findViewById(R.id.et_pass), "654321");
        click(login.findViewById(R.id.tv_login));
        loggedIn("the password login");
        assertEquals("13900139000", AppDiskCache.getLogin().phone);
        // The cached login keeps no password after either login path.
        assertTrue(TextUtils.isEmpty(AppDiskCache.getLogin().pass));

        // Clearing the cached user returns the app to a logged-out state, so the SMS login starts
        // fresh.
        AppDiskCache.clearUser();
        login = login();
        type(login.findViewById(R.id.et_phone), "13900139000");
        // The SMS path taps tip_code first, then fills et_code in place of et_pass.
        click(login.findViewById(R.id.tip_code));
        code(login, "13900139000");
        click(login.findViewById(R.id.tv_login));
        loggedIn("the SMS login");
        assertTrue(TextUtils.isEmpty(AppDiskCache.getLogin().pass));
    }

    @Test
    public void firstWeChatLogInBindsAPhoneThenLogsStraightIn() {
        // The property sets the union id that the bind screen receives; it is cleared in finally
        // so later tests keep the default.
        System.setProperty("stub.wechat.unionid", "wx-union-new");
        // AppConstant.areaId is a static shared across tests, so it is saved here and restored in
        // finally.
        String heldArea = AppConstant.areaId;
        try {
            Activity login = login();
            click(login.findViewById(R.id.tv_wx_login));
            Intent toBind = waitStarted(WeChatBindInfoActivity.class);
            assertEquals("wx-union-new", toBind.getStringExtra(BaseActivity.INTENT_DATA));
            locate("广东省", "深圳市", "福田区");
            // An area the app held from before (朝阳区) gives way to the located one.
            AppConstant.areaId = "20101";
            Activity bind = launch(toBind);
            // The bind screen logs the area it uses under its own tag; 10102 is the id the located
            // district yields, replacing the preset 20101.
            waitFor("the located district", () -> ShadowLog.getLogsForTag("WeChatBindInfoActivity").stream().anyMatch(l -> l.msg.equals("10102")));
            String phone = "18800000001";
            type(bind.findViewById(R.id.et_phone), phone);
            code(bind, phone);
            type(bind.findViewById(R.id.et_pass), "135790");
            type(bind.findViewById(R.id.et_pass_again), "135790");
            click(bind.findViewById(R.id.tv_register));
            // Registering without ticking iv_agree is refused by toast.
            assertEquals("请先阅读并同意用户协议", lastToast());
            click(bind.findViewById(R.id.iv_agree));
            click(bind.findViewById(R.id.tv_register));
            loggedIn("the bind");
            assertTrue(TextUtils.isEmpty(AppDiskCache.getLogin().pass));
            // The server's user/home record confirms that the bound account carries the located
            // area, not the preset one.
            assertEquals("10102", post("user/home", "token", AppDiskCache.getLogin().token).getAsJsonObject("info").get("areaId").getAsString());

            AppDiskCache.clearUser();
            // A second login with the same union id goes straight to MainActivity, skipping the
            // bind screen.
            click(login().findViewById(R.id.tv_wx_login));
            loggedIn("the second WeChat login");
        } finally {
            AppConstant.areaId = heldArea;
            System.clearProperty("stub.wechat.unionid");
        }
    }

    @Test
    public void registerANewAccount() {
        click(login().findViewById(R.id.tv_register));
        Activity reg = next(RegisterActivity.class);
        String phone = "18800000002";
        type(reg.findViewById(R.id.et_phone), phone);
        // tv_agree opens the agreement page, whose title arrives inside a serialized
        // BaseWebViewData.
        click(reg.findViewById(R.id.tv_agree));
        BaseWebViewData agreement = (BaseWebViewData) waitStarted(BaseWebViewActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA);
        assertEquals("用户注册协议", agreement.title);

        code(reg, phone);
        type(reg.findViewById(R.id.et_pass), "abc");
        click(reg.findViewById(R.id.tv_register));
        // A three-character password fails the six-character minimum before the agreement is
        // checked.
        assertEquals("密码不能小于6位", lastToast());
        type(reg.findViewById(R.id.et_pass), "abcdef");
        type(reg.findViewById(R.id.et_pass_again), "abcdef");
        type(reg.findViewById(R.id.et_invitation_code), "YZ1");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请先阅读并同意用户协议", lastToast());
        click(reg.findViewById(R.id.iv_agree));
        click(reg.findViewById(R.id.tv_register));
        waitFor("the registration", reg::isFinishing);
        assertEquals("注册成功", lastToast());
        // Logging in through the API with the new password proves that the account exists.
        assertEquals("9999", post("login/sub", "userPhone", phone, "type", "pass", "code", "abcdef").get("status").getAsString());
    }

    @Test
    public void resetAForgottenPassword() {
        // newUser sets up the account whose phone field is used below; its cached login is then
        // cleared so the reset starts logged out.
        newUser("");
        AppDiskCache.clearUser();
        click(login().findViewById(R.id.tv_forget));
        Activity step1 = next(ForgetPass1Activity.class);
        type(step1.findViewById(R.id.et_phone), phone);
        click(step1.findViewById(R.id.tv_code));
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        // Picks a code certain to differ from the issued one: 000001 if the issued code is 000000,
        // else 000000.
        type(step1.findViewById(R.id.et_code), "000000".equals(ShopServer.lastCode(phone)) ? "000001" : "000000");
        click(step1.findViewById(R.id.tv_next));
        // Any toast other than the sent notice counts as the refusal, and step 1 must stay open.
        waitFor("the refusal", () -> !"验证码已发送".equals(lastToast()));
        assertFalse(step1.isFinishing());
        type(step1.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(step1.findViewById(R.id.tv_next));
        waitFor("the second step", step1::isFinishing);

        Activity step2 = next(ForgetPass2Activity.class);
        type(step2.findViewById(R.id.et_pass), "qwerty");
        // A confirmation that differs from the password (qwertz) is refused with a toast.
        type(step2.findViewById(R.id.et_pass_again), "qwertz");
        click(step2.findViewById(R.id.tv_submit));
        assertEquals("两次输入的密码不一致", lastToast());
        type(step2.findViewById(R.id.et_pass_again), "qwerty");
        click(step2.findViewById(R.id.tv_submit));
        waitFor("the reset", step2::isFinishing);
        assertEquals("9999", post("login/sub", "userPhone", phone, "type", "pass", "code", "qwerty").get("status").getAsString());
    }
}
