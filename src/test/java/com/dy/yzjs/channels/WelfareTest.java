/*
 * Drives the equity and welfare screens with Robolectric on top of ChannelsTestBase's helpers, and
 * also calls the server directly through post. Each test logs in first, with a fresh user or a
 * demo account, because the screens and the server calls both use the resulting token. Some tests
 * set AppDiskCache values (config, area, "locinfo") before launching a screen, so the screen
 * starts with those cached values. The checks cover text on screen, toasts, started intents, and
 * server replies.
 */
package com.dy.yzjs.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.welfare.OneTownProductActivity;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.dy.yzjs.ui.welfare.WelfareMapActivity;
import com.dy.yzjs.ui.welfare.WelfareNewDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;

import org.junit.Test;

/** Membership rank, deposit, entity card (apply or call); one-town products and fund; welfare map and news. */
public class WelfareTest extends ChannelsTestBase {

    @Test
    public void rankOneSeesUpgradeProgressAndPaysTheDepositAtTheCashier() {
        Activity a = fromHome(R.id.tv_home_equity, EquityActivity.class);
        // The phone comes from the user/home reply so that setPayPassword can give this same
        // account a known pay password; the cashier later checks typed passwords against it.
        String phone = post("user/home", "token", token).getAsJsonObject("info").get("userPhone").getAsString();
        setPayPassword(token, phone, "246810");
        waitText(a, "满500元");
        click(a.findViewById(R.id.tv_pay));
        // The cashier is expected to show the "EquityRank" deposit at 399.00.
        Activity desk = cashier("EquityRank", "399.00");
        click(desk.findViewById(R.id.lin_account_pay));
        payWithPassword(desk, "111111");
        // A wrong password comes first, so the refusal toast shows the cashier really checks the
        // password.
        waitFor("a refusal", () -> "支付密码错误".equals(lastToast()));
        payWithPassword(desk, "246810");
        // With the right password the toast changes from the password error to "余额不足", which
        // proves the password was accepted and only the balance stopped the payment.
        waitFor("the password taken, the balance short", () -> "余额不足".equals(lastToast()));
    }

    @Test
    public void rankOneSeesUpgradeProgressFullOnceSpendingPassesTheBar() {
        // This demo account has 678.00 of spending, which is past the 500 bar.
        loginDemo("13900139000", "654321");
        home();
        // The screen is built through an ActivityController rather than launch so that the test
        // can destroy it at the end.
        org.robolectric.android.controller.ActivityController<EquityActivity> screen = org.robolectric.Robolectric.buildActivity(EquityActivity.class).setup();
        waitText(screen.get(), "678.00/500");
        android.widget.ProgressBar bar = screen.get().findViewById(R.id.progress_1);
        // Spending is 678 against a bar of 500, so the bar shows max 500 and progress 500 (full),
        // not 678.
        assertEquals(500, bar.getMax());
        assertEquals(500, bar.getProgress());
        screen.destroy(); // a screen left open would take the address picks of the tests after it
    }

    @Test
    public void aVipMemberCanCallAboutTheEntityCard() {
        // The default demo account is the one this test treats as a VIP.
        loginDemo();
        Activity a = launch(new Intent(app, EquityActivity.class));
        // The "立即联系" label sits in the same parent as the layout_upgrade_now button, so the test
        // taps that button and not the label.
        click(((android.view.View) waitText(a, "立即联系").getParent()).findViewById(R.id.layout_upgrade_now));
        Intent call = startedWith(Intent.ACTION_DIAL);
        // The dial intent's data string is a tel URI, so the test checks that it contains the
        // number rather than comparing the whole string.
        assertTrue(call.getDataString().contains("400-800-8867"));
    }

    @Test
    public void aPartnerAppliesForTheEntityCardToAnAddress() {
        loginDemo("13600136000");
        // An address is added first so that pickAddress has one to choose when the card
        // application asks for it.
        addAddress();
        Activity a = launch(new Intent(app, EquityActivity.class));
        click(((android.view.View) waitText(a, "申请领卡").getParent()).findViewById(R.id.layout_upgrade_now));
        pickAddress();
        waitText(a, "已经激活");
        // A second application sent straight to rank/get_card is refused with "您已申请过实体卡", which
        // confirms the screen's application was stored on the server.
        assertEquals("您已申请过实体卡", post("rank/get_card", "token", token, "addressId", "1").get("message").getAsString());
    }

    @Test
    public void oneTownShowsTheFundAndLocalGoodsThenTheWelfareMapAndNews() {
        login();
        Activity main = home();
        putOffUpdate();
        click(main.findViewById(R.id.bt_home_gongyi));
        // The fund is searched in main's whole window because the one-town section is shown inside
        // MainActivity.
        waitFor("the fund", () -> byText(main.getWindow().getDecorView(), "￥52000.00") != null);
        // The parent of iv_map is taken as the one-town section, and the next searches are limited
        // to it.
        android.view.View town = (android.view.View) main.findViewById(R.id.iv_map).getParent();
        waitFor("the local goods", () -> byText(town, "坚果大礼包") != null);
        clickRow(byText(town, "坚果大礼包"));
        assertNotNull(started(OneTownProductDetailActivity.class));
        // The map image must have been laid out with a non-zero height before it is tapped.
        assertTrue(town.findViewById(R.id.iv_map).getHeight() > 0);
        click(town.findViewById(R.id.iv_map));
        Activity map = next(WelfareMapActivity.class);
        waitText(map, "广东");
        clickRow(waitText(map, "宇宙公益走进山区小学"));
        waitText(next(WelfareNewDetailActivity.class), "宇宙公益走进山区小学");
    }

    @Test
    public void theCouponEntryOfAOneTownDetailThatDidNotLoadDoesNothing() {
        login();
        // An empty config and an area are cached before launch so the detail screen starts with
        // these values.
        AppDiskCache.setConfig(new HomeData.InfoBean.ConfigBean());
        SetAreaBean area = new SetAreaBean();
        area.setAreaId = "10101";
        area.setAreaName = "广东省 深圳市 南山区";
        AppDiskCache.setArea(area);
        OverSeasListData.InfoBean.GoodsListBean item = new OverSeasListData.InfoBean.GoodsListBean();
        // Goods id "999" is one the server is expected not to have, so loading fails with the
        // refusal toast.
        item.goodsId = "999";
        Activity detail = launch(new Intent(app, OneTownProductDetailActivity.class).putExtra("Data", item));
        waitFor("the refusal", () -> "商品不存在或已下架".equals(lastToast()));
        click(detail.findViewById(R.id.tv_coupon));
        // Tapping the coupon entry on a detail screen whose data never loaded must leave the
        // activity open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void oneTownShowsTheCityPickedWhenTheLocationMatchedNoArea() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The cached location is a city that the test expects to match no area, so the screen
        // first lists goods from every area.
        AppDiskCache.setValue("locinfo", "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\"}");
        Activity a = launch(new Intent(app, OneTownProductActivity.class));
        // The fund view is taken before any taps so the final check reads the same TextView.
        TextView fund = a.findViewById(R.id.tv_money_all);
        waitFor("every area's goods", () -> byText(a.getWindow().getDecorView(), "厨房多用清洁剂") != null);
        click(a.findViewById(R.id.tv_city));
        clickRow(waitText(a, "广东省"));
        clickRow(waitText(a, "东莞市"));
        // After picking 广东省 and then 东莞市, the fund must read ￥0.00 and the all-area product must
        // be gone; both must hold together.
        waitFor("东莞市's fund and no goods", () -> fund.getText().toString().equals("￥0.00")
                && byText(a.getWindow().getDecorView(), "厨房多用清洁剂") == null);
    }
}
