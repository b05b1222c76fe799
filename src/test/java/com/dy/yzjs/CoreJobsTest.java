/*
 * Drives real screens of the app against ShopServer in four tests: ad routing through two routers,
 * login keeping the default area and earning the collect task reward, the spec picker adding to
 * the cart, and login and stored values outliving a reopened MMKV store until logout. New accounts
 * come from register. token logs an account in on the backend and stores the login as the app
 * would, so a screen opened afterwards acts as that user. Backend state is read back through post
 * and task, not through the screens.
 */
package com.dy.yzjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.ui.goods.activity.AllBrandActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.HehuorenShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearanceActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.home.activity.WebViewActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.JumpUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import yzjs.server.ShopServer;

/** Ad routing, daily tasks, the spec picker, the disk cache. */
public class CoreJobsTest extends AppTestBase {

    /**
     * Counts accounts registered by this class, so each register call gets a new phone.
     */
    private static int users;

    @Test
    public void adsOpenTheirScreenAWebPageOrAStayTunedToast() {
        BaseActivity main = (BaseActivity) launch(new Intent(app, MainActivity.class));
        // No started intent names android.app.Activity, so this only empties the queue of what the
        // home page started, leaving later checks to see only what each ad starts.
        started(Activity.class); // takes what the home page started itself
        // goType 4 only shows the stay-tuned toast and starts nothing.
        MainActivity.jumpGoTo(main, ad("4", ""));
        assertEquals("敬请期待...", lastToast());
        assertNull(nextStarted());

        MainActivity.jumpGoTo(main, ad("5", ""));
        assertNotNull(started(TailClearanceActivity.class));
        // With a URL of "4", goType 5 opens the detail instead of the list, and the URL arrives as
        // the title of the passed Data.
        MainActivity.jumpGoTo(main, ad("5", "4"));
        assertEquals("4", ((BaseWebViewData) started(TailClearnceDetailActivity.class).getSerializableExtra("Data")).title);

        String url = ShopServer.start() + "activity/spring";
        MainActivity.jumpGoTo(main, ad("16", url));
        // The ad's name becomes the page title, and the WebView that is the title's last sibling
        // loads the ad's URL.
        Activity web = launch(started(WebViewActivity.class));
        TextView title = web.findViewById(R.id.tv_title);
        assertEquals("春季活动", title.getText().toString());
        ViewGroup page = (ViewGroup) title.getParent();
        assertEquals(url, shadowOf((WebView) page.getChildAt(page.getChildCount() - 1)).getLastLoadedUrl());

        // The shops' own router: goods ads open the goods detail, the task centre needs a login.
        JumpUtils.jumpGoTo(main, ad("5", "4"));
        // Through JumpUtils the same goType 5 ad opens a different detail screen than
        // MainActivity's router opens.
        assertEquals("4", ((BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra("Data")).title);
        JumpUtils.jumpGoTo(main, ad("17", ""));
        assertNotNull(started(AllBrandActivity.class));
        JumpUtils.jumpGoTo(main, ad("20", ""));
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void loginKeepsTheDefaultAreaAndCollectingGoodsEarnsTheTaskReward() {
        String phone = register();
        String token = token(phone);
        // The default address is added on the backend before the app logs in, so the login is what
        // must fetch it.
        post("address/add", "token", token, "userName", "王五", "userPhone", phone, "areaId", "10201", "userAddress", "体育西路1号", "isDefault", "1");
        logIn(phone);
        // Area 10201 comes back named 广东省广州市天河区.
        waitFor("the default area", () -> "10201".equals(AppConstant.addAreaId));
        assertEquals("广东省广州市天河区", AppConstant.addAreaName);

        post("goods/collect", "token", token, "goodsId", "2");
        post("goods/collect", "token", token, "goodsId", "3");
        // Two collections made through the backend alone leave the collect reward at "0".
        assertEquals("0", task(token).get("hasCollectScore").getAsString());
        Activity d = launch(new Intent(app, BoutiqueShopDetailActivity.class).putExtra("Data", new BaseWebViewData("1", "")));
        // The detail shows the area kept at login, before its goods have loaded.
        assertEquals("广东省广州市天河区", ((TextView) d.findViewById(R.id.tv_address)).getText().toString());
        waitFor("the goods detail", () -> byText(d.getWindow().getDecorView(), "法式碎花连衣裙") != null);
        click(d.findViewById(R.id.tv_collection));
        // The collect click in the app is followed by the reward changing from "0", and it then
        // reads 10.
        waitFor("the collect task reward", () -> !"0".equals(task(token).get("hasCollectScore").getAsString()));
        assertEquals("10", task(token).get("hasCollectScore").getAsString());
    }

    @Test
    @Config(qualifiers = "h2000dp") // the spec dialog puts the goods picture above the specs
    public void specPickerNeedsASpecThenAddsItToTheCart() {
        String token = token(register());
        launch(new Intent(app, MainActivity.class));
        // The home is opened and its config cached before the goods detail is opened.
        waitFor("the home config", () -> AppDiskCache.getConfig() != null);
        BaseWebViewData data = new BaseWebViewData("1", "0");
        Activity d = launch(new Intent(app, HehuorenShopDetailActivity.class).putExtra("Data", data).putExtra("hideTuanzhangbar", true));
        waitFor("the goods detail", () -> byText(d.getWindow().getDecorView(), "法式碎花连衣裙") != null);

        click(d.findViewById(R.id.layout_service));
        assertNotNull(byText(screen(d), "七天无理由"));
        click(screen(d).findViewById(R.id.iv_close));

        click(d.findViewById(R.id.layout_spec));
        Dialog spec = ShadowDialog.getLatestDialog();
        assertEquals("请选择 尺码", ((TextView) spec.findViewById(R.id.tv_spec_name)).getText().toString());
        // Buying with no size chosen only shows a toast and leaves the dialog open.
        click(spec.findViewById(R.id.tv_to_buy));
        assertEquals("请选择规格", lastToast());
        assertTrue(spec.isShowing());

        View m = byText(spec.getWindow().getDecorView(), "M码");
        while (!m.hasOnClickListeners()) m = (View) m.getParent();
        // The click goes to the label's nearest ancestor that has a click listener, found by the
        // loop above, since the label itself may not have one.
        click(m);
        // Picking the M size shows that spec's stock, 120.
        assertEquals("库存：120件", ((TextView) spec.findViewById(R.id.tv_goods_num)).getText().toString());
        click(spec.findViewById(R.id.tv_add_shop_car));
        // Adding to the cart closes the dialog at once, before the backend replies.
        assertFalse(spec.isShowing());
        waitFor("the cart reply", () -> "加入购物车成功".equals(lastToast()));
        // The backend's cart now holds spec 1102, the one picked above.
        assertTrue(post("cart/goods", "token", token).toString().contains("\"goodsSpecId\":\"1102\""));
        // Adding to the cart is the day's cart task (one item): its reward is claimed.
        waitFor("the cart task reward", () -> !"0".equals(task(token).get("hasAddCartScore").getAsString()));
    }

    @Test
    public void sessionAndTermsOutliveARestartUntilLogout() {
        // Starts with no stored login.
        assertNull(AppDiskCache.getLogin());
        AppDiskCache.setValue("first_app", "first_app");
        SPUtils.getInstance().put("isFirst", false);
        logIn("13800138000");
        String token = AppDiskCache.getLogin().token;

        // Initialising MMKV again reopens the store as a restarted MyApp would; the token and
        // value read next show they were kept.
        MMKV.initialize(app); // the store as a restarted MyApp opens it again
        assertEquals(token, AppDiskCache.getLogin().token);
        assertEquals("first_app", AppDiskCache.getValue("first_app"));
        // addAreaId is cleared by hand, so only the splash and home can set it again.
        AppConstant.addAreaId = null; // a new process starts without the remembered area
        Activity splash = launchLauncher();
        waitFor("the splash to leave", splash::isFinishing);
        assertNotNull(started(MainActivity.class));
        // After the splash hands off to the home, the area comes back as 10101 for this account.
        waitFor("the default area", () -> "10101".equals(AppConstant.addAreaId));

        AppDiskCache.clearUser();
        MMKV.initialize(app);
        assertNull(AppDiskCache.getLogin());
        // After logout no login is stored, and a key never set reads as "", not null.
        assertEquals("", AppDiskCache.getValue("never_set"));
    }

    private AdsBean ad(String goType, String url) {
        AdsBean bean = new AdsBean();
        bean.setGoType(goType);
        bean.setAdURL(url);
        // The name is fixed because the web page test asserts it as the title.
        bean.setAdName("春季活动");
        return bean;
    }

    /** Logs in on the login screen with the password 123456 and opens the home it goes on to. */
    private void logIn(String phone) {
        Activity login = launch(new Intent(app, LoginActivity.class));
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_pass), "123456");
        click(login.findViewById(R.id.tv_login));
        // The login toast is awaited before the started home is taken, so the home intent is
        // already queued.
        waitFor("the login", () -> "登录成功".equals(lastToast()));
        launch(started(MainActivity.class));
        // Returns only once the home config is cached, so a caller can open screens at once.
        waitFor("the home config", () -> AppDiskCache.getConfig() != null);
    }

    /** A new account (password 123456) on the backend stand-in; returns its phone. */
    private String register() {
        // %04d pads the counter to four digits, so the first account is 17720000001 and the second
        // 17720000002.
        String phone = String.format("1772000%04d", ++users);
        post("regsiter/sms", "userPhone", phone);
        // The code is the one ShopServer last sent to that phone by SMS.
        post("regsiter/sub", "userPhone", phone, "mobileCode", ShopServer.lastCode(phone), "password", "123456", "inviteCode", "");
        return phone;
    }

    /** Logs phone in on the backend and keeps the login as LoginActivity does; returns its token. */
    private String token(String phone) {
        // type "pass" logs in with the password 123456 set at registration.
        JsonObject info = post("login/sub", "userPhone", phone, "type", "pass", "code", "123456").getAsJsonObject("info");
        com.dy.yzjs.ui.password.entity.LoginInfoBean bean = new com.dy.yzjs.ui.password.entity.LoginInfoBean();
        bean.token = info.get("token").getAsString();
        bean.ImId = info.get("ImId").getAsString();
        bean.UserSig = info.get("UserSig").getAsString();
        // Storing the login lets screens opened after it act as this user; the token is returned
        // for backend calls.
        AppDiskCache.setLogin(bean);
        return bean.token;
    }

    private JsonObject task(String token) {
        // The info object holds the task rewards as strings, "0" until one is claimed.
        return post("task/index", "token", token).getAsJsonObject("info");
    }
}
