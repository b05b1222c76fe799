/*
 * Walks through the home page's channel screens, most of them reached by fromHome, which logs in,
 * opens the home tab, dismisses the start-up dialogs and taps a tile. List screens are checked by
 * waiting for a known item's text. Outbound items are checked by the ACTION_VIEW intent the app
 * asks to start. Paid items end at cashier(), which checks the order's source label and the amount
 * due on the cashier screen. Some screens are launched directly with an empty Data extra instead
 * of through a tile.
 */
package com.dy.yzjs.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.activity.CarryGoodsExclusivelyActivity;
import com.dy.yzjs.ui.home.activity.CosmicShopActivity;
import com.dy.yzjs.ui.home.activity.HealthDetailActivity;
import com.dy.yzjs.ui.home.activity.HealthStewardActivity;
import com.dy.yzjs.ui.home.activity.PinDuoDuoGoodsListActivity;
import com.dy.yzjs.ui.home.activity.PriviteBankActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeDetailActivity;
import com.dy.yzjs.ui.home.activity.SmartUniversityActivity;
import com.dy.yzjs.ui.home.activity.TaobaoGoodsListActivity;
import com.dy.yzjs.ui.home.activity.UniversityDetailActivity;
import com.dy.yzjs.ui.home.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Carry-goods, Taobao list, cosmic shop, smart life, smart university, health steward, finance. */
public class ChannelsTest extends ChannelsTestBase {

    @Test
    public void carryGoodsExclusiveListsItsGoods() {
        Activity a = fromHome(R.id.tv_home_member_goods, CarryGoodsExclusivelyActivity.class);
        waitText(a, "补水保湿面膜10片");
        assertNotNull(byText(screen(a), "真丝印花衬衫"));
    }

    @Test
    public void aTaobaoItemOpensItsCouponLink() {
        Activity a = fromHome(R.id.tv_home_taobao, TaobaoGoodsListActivity.class);
        waitText(a, "淘宝雪纺长裙");
        clickRow(byText(screen(a), "淘宝雪纺长裙"));
        // startedWith skips other start requests until it reaches one with ACTION_VIEW, whose data
        // is the coupon link.
        Intent view = startedWith(Intent.ACTION_VIEW);
        assertTrue(view.getDataString().endsWith("s.click.taobao.com/t1"));
    }

    @Test
    public void aPinduoduoItemShowsItsPriceLessTheCouponAndOpensItsPage() {
        Activity a = fromHome(R.id.tv_home_pinduoduo, PinDuoDuoGoodsListActivity.class);
        waitText(a, "拼多多收纳盒");
        // 11.90 is the price shown with the coupon taken off.
        assertNotNull(byText(screen(a), "11.90"));
        clickRow(byText(screen(a), "拼多多收纳盒"));
        assertTrue(startedWith(Intent.ACTION_VIEW).getDataString().endsWith("goods_id=810001"));
    }

    @Test
    public void theCosmicShopHasATabPerCategory() {
        Activity a = fromHome(R.id.bt_home_shop, CosmicShopActivity.class);
        waitText(a, "宇宙优选馆");
        click(byText(screen(a), "宇宙家居"));
        waitText(a, "星空家居");
    }

    @Test
    public void theCosmicShopTabsKeepTheirCategoryWhenTheScreenIsRecreated() {
        login();
        Activity main = home();
        putOffUpdate();
        click(main.findViewById(R.id.bt_home_shop));
        // The tile's start request is launched through an ActivityController so the screen can be
        // recreated below.
        ActivityController<CosmicShopActivity> c = Robolectric.buildActivity(CosmicShopActivity.class, started(CosmicShopActivity.class)).setup();
        waitText(c.get(), "宇宙优选馆");
        // recreate() destroys and rebuilds the activity as on a configuration change, restoring
        // the pager's fragments from saved state.
        c.recreate();
        FragmentManager fm = c.get().getSupportFragmentManager();
        // The restored 宇宙家居 page (the pager's second) lists its own category's shop.
        waitFor("星空家居 on the restored 宇宙家居 page", () -> {
            // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so
            // position 1 is the second tab.
            Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.vp_smartlife_list + ":1");
            return f != null && f.getView() != null && byText(f.getView(), "星空家居") != null;
        });
    }

    @Test
    public void aSmartLifeTicketIsBoughtAtTheCashier() {
        login();
        Activity a = launch(new Intent(app, SmartLifeActivity.class).putExtra("Data", ""));
        clickRow(waitText(a, "星河咖啡"));
        Activity d = next(SmartLifeDetailActivity.class);
        waitText(d, "拿铁咖啡兑换券");
        // Raises the quantity by one before buying; the cashier must then show 36.00 under source
        // SmartLife.
        click(d.findViewById(R.id.iv_plus_button));
        click(d.findViewById(R.id.tv_buy_atonce));
        cashier("SmartLife", "36.00");
    }

    @Test
    public void aBrandWithoutTicketsTakesNoQuantityOrPurchase() {
        login();
        com.dy.yzjs.ui.home.data.SmartLifeData.InfoBean.BrandsListBean brand = new com.dy.yzjs.ui.home.data.SmartLifeData.InfoBean.BrandsListBean();
        brand.brandId = "b4"; // a brand with no tickets
        brand.brandName = "宇宙优选馆";
        // The brand is built by hand and passed as the Data extra, so no tile or list is involved.
        Activity d = launch(new Intent(app, SmartLifeDetailActivity.class).putExtra("Data", brand));
        // The loading dialog closing marks that the empty ticket list has arrived.
        waitFor("the empty ticket list", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(d.findViewById(R.id.iv_plus_button));
        click(d.findViewById(R.id.tv_buy_atonce));
        // With no tickets, plus and buy leave the quantity empty and start no cashier.
        assertEquals("", ((android.widget.TextView) d.findViewById(R.id.tv_buynum_set)).getText().toString());
        org.junit.Assert.assertNull(started(com.dy.yzjs.CashierDeskActivity.class));
    }

    @Test
    public void aCourseIsBoughtAfterConfirming() {
        login();
        Activity a = launch(new Intent(app, SmartUniversityActivity.class).putExtra("Data", ""));
        clickRow(waitText(a, "短视频剪辑实战"));
        Activity d = next(UniversityDetailActivity.class);
        waitText(d, "159.00");
        click(d.findViewById(R.id.tv_buy_atonce));
        // Buying first asks for confirmation in a dialog, whose button is found in the dialog's
        // window through screen(d).
        click(screen(d).findViewById(R.id.tv_confirm_yes));
        cashier("SmartUniversity", "159.00");
    }

    @Test
    public void aHealthItemIsBoughtAfterConfirming() {
        login();
        Activity a = launch(new Intent(app, HealthStewardActivity.class).putExtra("Data", ""));
        clickRow(waitText(a, "全身体检套餐"));
        Activity d = next(HealthDetailActivity.class);
        waitText(d, "399.00");
        click(d.findViewById(R.id.tv_buy_atonce));
        click(screen(d).findViewById(R.id.tv_confirm_yes));
        cashier("HealthSteward", "399.00");
    }

    @Test
    public void aFinanceOfferOpensItsPageOrItsApp() {
        Activity a = fromHome(R.id.bt_home_jinrong, PriviteBankActivity.class);
        clickRow(waitText(a, "宇宙理财"));
        // One finance offer opens a web page; the other only has to produce some toast.
        assertNotNull(started(WebViewActivity.class));
        clickRow(byText(screen(a), "畅通卡申请"));
        assertNotNull(lastToast());
    }
}
