package com.dy.yzjs.channels;

import android.app.Activity;
import android.content.Intent;

import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.goods.GoodsTestBase;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.google.gson.JsonObject;

/** The channel tests' shared steps: a home tile's screen, an address pick, the cashier an order opens. */
public abstract class ChannelsTestBase extends GoodsTestBase {

    /** Puts off the home page's update notice and closes the red-packet popup after it, as a user does before tapping a tile. */
    protected void putOffUpdate() {
        waitFor("the update notice", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        click(d.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        for (int i = 0; i < 10; i++) idle();
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    /** Logs in, opens the home tab and taps the tile with id; returns the screen it started. */
    protected Activity fromHome(int tile, Class<? extends Activity> screen) {
        login();
        Activity main = home();
        putOffUpdate();
        click(main.findViewById(tile));
        return next(screen);
    }

    /** Logs in as a demo user (13800138000 has coins, balance and rank 2), as LoginActivity keeps a login. */
    protected void loginDemo() {
        loginDemo("13800138000");
    }

    /** Logs in as the demo user with phone (password 123456; 13600136000 is a 合伙人, rank 3). */
    protected void loginDemo(String phone) {
        loginDemo(phone, "123456");
    }

    /** Logs in as the demo user with phone and password pass. */
    protected void loginDemo(String phone, String pass) {
        com.google.gson.JsonObject info = post("login/sub", "userPhone", phone, "type", "pass", "code", pass).getAsJsonObject("info");
        com.dy.yzjs.ui.password.entity.LoginInfoBean bean = new com.dy.yzjs.ui.password.entity.LoginInfoBean();
        bean.token = info.get("token").getAsString();
        bean.ID = info.get("ID").getAsString();
        bean.userName = phone;
        bean.ImId = info.get("ImId").getAsString();
        bean.UserSig = info.get("UserSig").getAsString();
        com.dy.yzjs.utils.AppDiskCache.setLogin(bean);
        token = bean.token;
    }

    /** The next activity start the app asked for with action, or null. */
    protected Intent startedWith(String action) {
        Intent i = nextStarted();
        while (i != null && !action.equals(i.getAction())) i = nextStarted();
        return i;
    }

    /** Gives the logged-in user an address on the server and returns its id. */
    protected String addAddress() {
        post("address/add", "token", token, "userName", "李四", "userPhone", "13700137000", "areaId", "10101", "userAddress", "科技园1号");
        JsonObject list = post("address/list", "token", token);
        return list.getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject().get("addressId").getAsString();
    }

    /** Picks the first address in the address list the screen opened in pick mode "1". */
    protected void pickAddress() {
        Activity list = next(MeAddressListActivity.class);
        clickItem(list, R.id.recycler, 0);
    }

    /** Waits for the cashier the screen opened, checks its source, opens it and waits for the amount due. */
    protected Activity cashier(String source, String due) {
        Intent i;
        try {
            i = waitStarted(CashierDeskActivity.class);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last toast: " + lastToast());
        }
        org.junit.Assert.assertEquals(source, ((UniversityBuyData) i.getSerializableExtra("Data")).getSourceInfo());
        Activity c = launch(i);
        waitText(c, due);
        return c;
    }
}
