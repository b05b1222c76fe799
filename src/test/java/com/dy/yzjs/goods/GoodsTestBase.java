package com.dy.yzjs.goods;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.AppTestBase;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import yzjs.server.ShopServer;

/**
 * The home/goods tests' shared steps: a fresh logged-in user with a delivery area, the home tab, the server's view.
 * A tall screen, so the lists that share the placeholder layouts' leftover height get rows.
 */
@Config(qualifiers = "h2000dp")
public abstract class GoodsTestBase extends AppTestBase {

    private static int users;
    protected String token;

    /** Registers a new user, keeps its login as LoginActivity does and picks 广东省深圳市南山区 as delivery area. */
    protected void login() {
        String phone = String.format("1771000%04d", ++users);
        post("regsiter/sms", "userPhone", phone);
        post("regsiter/sub", "userPhone", phone, "mobileCode", ShopServer.lastCode(phone), "password", "123456", "inviteCode", "");
        JsonObject info = post("login/sub", "userPhone", phone, "type", "pass", "code", "123456").getAsJsonObject("info");
        LoginInfoBean bean = new LoginInfoBean();
        bean.token = info.get("token").getAsString();
        bean.ID = info.get("ID").getAsString();
        bean.userName = phone;
        bean.ImId = info.get("ImId").getAsString();
        bean.UserSig = info.get("UserSig").getAsString();
        AppDiskCache.setLogin(bean);
        token = bean.token;
        SetAreaBean area = new SetAreaBean();
        area.setAreaId = "10101";
        area.setAreaName = "广东省深圳市南山区";
        AppDiskCache.setArea(area);
    }

    /** MainActivity on the home tab with the home data loaded, the update notice put off and a red packet closed. */
    protected Activity home() {
        Activity main = launch(new Intent(app, MainActivity.class));
        waitFor("the home page", () -> byText(main.getWindow().getDecorView(), "女装") != null);
        waitFor("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        View close = screen(main).findViewById(R.id.iv_close_advertising);
        if (close != null) click(close);
        return main;
    }

    /** Launches the activity the app started last for cls. */
    protected Activity next(Class<? extends Activity> cls) {
        return launch(started(cls));
    }

    /** Waits until the app asks to start cls (after a server reply) and returns that intent. */
    protected Intent waitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = started(cls)) != null);
        return found[0];
    }

    /** Clicks item position of the list with id in a, as a tap on the row does. */
    protected void clickItem(Activity a, int id, int position) {
        RecyclerView rv = screen(a).findViewById(id);
        waitFor("list rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks the nearest view from v up that listens for clicks (a list row's text -> the row). */
    protected void clickRow(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Waits until text shows under a's screen (the dialog if one shows) and returns its view. */
    protected View waitText(Activity a, String text) {
        waitFor("\"" + text + "\"", () -> byText(screen(a), text) != null);
        return byText(screen(a), text);
    }
}
