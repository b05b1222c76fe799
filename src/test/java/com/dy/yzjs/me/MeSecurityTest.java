/*
 * Drives the rows of MeSecuritySetActivity against the test server. It covers changing the login
 * and payment passwords through a two-step code flow, rebinding the phone, binding and unbinding
 * WeChat, and the friend-visibility switch. security registers a fresh user and waits for the
 * WeChat label to show its unbound state. changePass runs both steps for the chosen row up to the
 * final submit, so each test can check the outcome itself. Results are read back from the server
 * through me(key) or by logging in with post.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.ChangePass1Activity;
import com.dy.yzjs.ui.me.activity.ChangePass2Activity;
import com.dy.yzjs.ui.me.activity.ChangePone1Activity;
import com.dy.yzjs.ui.me.activity.ChangePone2Activity;
import com.dy.yzjs.ui.me.activity.MeSecuritySetActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;

import org.junit.Test;

import yzjs.server.ShopServer;

/** The me area's security settings: passwords, bound phone, WeChat and friend visibility (MeSetActivity tv_security). */
public class MeSecurityTest extends MeTestBase {

    private Activity security() {
        newUser("");
        Activity a = launch(new Intent(app, MeSecuritySetActivity.class));
        // The unbound WeChat label is the sign that the user's settings reply has been applied.
        waitFor("the user's settings", () -> text(a, R.id.tv_we_chat).equals("未绑定"));
        return a;
    }

    /** The two steps of ChangePass1/2 with title, ending with the second step's submit. */
    private Activity changePass(Activity security, int row, String pass, String again) {
        click(security.findViewById(row));
        Activity step1 = next(ChangePass1Activity.class);
        // Step one shows the bound phone, which is the number newUser registered.
        assertEquals(phone, text(step1, R.id.tv_phone));
        click(step1.findViewById(R.id.tv_code));
        // Waits for the code-sent toast so that lastCode reads the code issued by this tap.
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        type(step1.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(step1.findViewById(R.id.tv_next));
        // Step one closes itself when moving on, so its finishing marks the move to step two.
        waitFor("the second step", step1::isFinishing);
        Activity step2 = next(ChangePass2Activity.class);
        type(step2.findViewById(R.id.et_pass), pass);
        type(step2.findViewById(R.id.et_pass_again), again);
        click(step2.findViewById(R.id.tv_submit));
        return step2;
    }

    @Test
    public void changeMyLoginPassword() {
        Activity step2 = changePass(security(), R.id.rl_login_pass, "abcdef", "abcdeg");
        // The mismatched second entry is refused before any request.
        assertEquals("两次输入的密码不一致", lastToast());
        type(step2.findViewById(R.id.et_pass_again), "abcdef");
        click(step2.findViewById(R.id.tv_submit));
        waitFor("the login screen", () -> started(LoginActivity.class) != null);
        // A changed login password clears the stored login and sends the user to LoginActivity.
        assertNull(AppDiskCache.getLogin());
        // The new password is checked on the server by logging in with it, not only on the device.
        assertEquals("9999", post("login/sub", "userPhone", phone, "type", "pass", "code", "abcdef").get("status").getAsString());
    }

    @Test
    public void setMyPaymentPassword() {
        Activity security = security();
        // A three-character password trips the six-character minimum before any request.
        Activity step2 = changePass(security, R.id.rl_pay_pass, "123", "123");
        assertEquals("密码不能少于6位", lastToast());
        type(step2.findViewById(R.id.et_pass), "246810");
        type(step2.findViewById(R.id.et_pass_again), "246810");
        click(step2.findViewById(R.id.tv_submit));
        waitFor("the password to be saved", step2::isFinishing);
        // payPwd reads "1" once a payment password has been set.
        assertEquals("1", me("payPwd"));
    }

    @Test
    public void changeMyBoundPhone() {
        Activity security = security();
        click(security.findViewById(R.id.rl_login_phone));
        Activity old = next(ChangePone1Activity.class);
        click(old.findViewById(R.id.tv_code));
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        // Types a code that is sure to differ from the one issued: 000001 if the issued code is
        // 000000, otherwise 000000.
        type(old.findViewById(R.id.et_code), "000000".equals(ShopServer.lastCode(phone)) ? "000001" : "000000");
        click(old.findViewById(R.id.tv_next));
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        type(old.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(old.findViewById(R.id.tv_next));
        waitFor("the new phone step", old::isFinishing);

        Activity fresh = next(ChangePone2Activity.class);
        // Makes a different number of the same length by swapping the prefix newUser gives every
        // phone, so 17700000003 becomes 18800000003.
        String newPhone = phone.replaceFirst("^1770", "1880");
        type(fresh.findViewById(R.id.et_phone), newPhone);
        click(fresh.findViewById(R.id.tv_code));
        // Waits for a code to exist for the new number, rather than for a toast.
        waitFor("the code", () -> ShopServer.lastCode(newPhone) != null);
        type(fresh.findViewById(R.id.et_code), ShopServer.lastCode(newPhone));
        click(fresh.findViewById(R.id.tv_submit));
        waitFor("the login screen", () -> started(LoginActivity.class) != null);
        // The unchanged password 123456 now logs in under the new number.
        assertEquals("9999", post("login/sub", "userPhone", newPhone, "type", "pass", "code", "123456").get("status").getAsString());
    }

    @Test
    public void bindAndUnbindMyWeChat() {
        Activity security = security();
        // Sets a system property for the WeChat stub's union id, built from the phone so it
        // differs per user; the finally removes it for later tests.
        System.setProperty("stub.wechat.unionid", "wx-union-" + phone);
        try {
            click(security.findViewById(R.id.rl_we_chat));
            waitFor("the bound label", () -> text(security, R.id.tv_we_chat).equals("解绑"));
            assertEquals("1", me("wxOpenId"));
            // Once bound, a quick login with that id returns the user's info.
            assertNotNull(post("login/quick_sub", "wxOpenId", "wx-union-" + phone).get("info"));
            click(security.findViewById(R.id.rl_we_chat));
            waitFor("the unbound label", () -> text(security, R.id.tv_we_chat).equals("未绑定"));
            // Tapping the same row again unbinds, and the server flag goes back to "0".
            assertEquals("0", me("wxOpenId"));
        } finally {
            System.clearProperty("stub.wechat.unionid");
        }
    }

    @Test
    public void hideMeFromFriendCircles() {
        Activity security = security();
        click(security.findViewById(R.id.sw_message));
        // The server's visibility flag turns to "0", and a success toast follows.
        waitFor("the switch to be saved", () -> me("is_show_friend").equals("0"));
        assertEquals("设置成功", lastToast());
    }
}
