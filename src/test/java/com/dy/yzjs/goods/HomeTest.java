/*
 * Covers the home tab and the pages it leads to, driving the real MainActivity in Robolectric
 * after the GoodsTestBase login and home steps. Tests tap banners, tiles, tabs, sort radios and
 * scan results. They then read the intents the app asked to start, the list adapters' data and the
 * server's replies. One test seeds the MMKV home cache and steps the main looper one millisecond
 * at a time to watch the countdown.
 */
package com.dy.yzjs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.GoodScanActivity;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearanceActivity;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.AllCategoryActivity;
import com.dy.yzjs.ui.home.activity.CategoryGoodsActivity;
import com.dy.yzjs.ui.home.activity.LocActy;
import com.dy.yzjs.ui.me.activity.HomeGoodsActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The home page, ad routing, the version notice, category goods, all categories, scanning. */
public class HomeTest extends GoodsTestBase {

    @Test
    public void homeShowsBannerTilesFlashSaleGoodsAndTabs() {
        login();
        Activity main = home();
        View root = main.getWindow().getDecorView();
        // The banner indicator shows the current page and the page count, so this is the first of
        // three banners.
        waitText(main, "1 | 3");
        assertNotNull(byText(root, "新品上市"));
        assertNotNull(byText(root, "59.00"));
        assertNotNull(byText(root, "蓝牙降噪耳机"));
        assertNotNull(byText(root, "数码"));
    }

    @Test
    public void aRefreshStopsTheCachedFlashSaleCountdown() {
        login();
        // These are the hours digits of the flash-sale countdown. The sale ends six hours ahead,
        // so the digits read 05 once less than six hours remain.
        TextView hours = home().findViewById(R.id.tv_time_h);
        waitFor("the 6-hour countdown", () -> "05".equals(hours.getText().toString()));
        // Takes the real home reply and moves its sale end to one hour ahead.
        JsonObject cached = post("index/index", "token", token).getAsJsonObject("info");
        cached.getAsJsonObject("act").addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        // Stores that reply under the cache key, so the refresh first shows a countdown that would
        // read 00 hours.
        MMKV.defaultMMKV().encode("cache", cached.toString());
        View page = hours;
        while (page.findViewById(R.id.refresh_layout) == null) page = (View) page.getParent();
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh());
        // The refresh shows the cached one-hour sale and then the loaded six-hour one, so the wait
        // ends at 05 again.
        waitFor("the cached, then the loaded countdown", () -> "05".equals(hours.getText().toString()));
        // Steps two seconds of main-looper time, one millisecond at a time. Hours must read 05 at
        // every step, so no timer from the cached data still writes to the view.
        for (int ms = 0; ms < 2000; ms++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals("05", hours.getText().toString());
        }
    }

    @Test
    public void bannerAndTilesOpenTheAdvertisedPages() {
        login();
        Activity main = home();
        // The banner's first child is its pager, and the pager's first child is the first banner
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(0));
        // That banner routes to the goods detail, with goods id 1 in the title field.
        assertEquals("1", ((BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra("Data")).title);
        click(main.findViewById(R.id.layout_sale));
        assertNotNull(started(TailClearanceActivity.class));
    }

    @Test
    public void aNewVersionIsOfferedAndCanBePutOff() {
        // No login is done, so the update notice also shows for a logged-out launch.
        launch(new Intent(app, MainActivity.class));
        waitFor("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getTitle().toString().contains("1.0.1"));
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(!d.isShowing());
    }

    @Test
    public void aCategoryTabListsItsGoodsSortedByPrice() {
        login();
        Activity main = home();
        // Taps the tab view that holds the label.
        click((View) byText(main.findViewById(R.id.tab_layout), "食品").getParent());
        View row = waitText(main, "厨房多用清洁剂");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView goods = (RecyclerView) row.getParent();
        View page = goods;
        while (page.findViewById(R.id.radio_price) == null) page = (View) page.getParent();
        assertNotNull(byText(page, "零食"));
        // In the default order the first named goods comes before the second, and sorting by price
        // reverses them.
        assertTrue(texts(goods).indexOf("坚果大礼包") < texts(goods).indexOf("进口纯牛奶整箱"));
        click(page.findViewById(R.id.radio_price));
        waitFor("goods by price", () -> texts(goods).indexOf("进口纯牛奶整箱") < texts(goods).indexOf("坚果大礼包"));
    }

    @Test
    public void sameCityGoodsFollowTheChosenSort() {
        login();
        // The city is set on LocActy's companion before launch, so the goods page can use it.
        LocActy.Companion.setCityName("深圳市");
        LocActy.Companion.setCityCode("101");
        Activity a = launch(new Intent(app, HomeGoodsActivity.class));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The first tab's fragment has a view only after the pager has created it.
        waitFor("the all tab", () -> pager.getAdapter() != null && ((TabLayoutVPAdapter) pager.getAdapter()).getItem(0).getView() != null);
        View page = ((TabLayoutVPAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view_goods);
        waitFor("the goods list", () -> list.getAdapter() != null);
        BaseQuickAdapter<BoutiqueShopData.InfoBean.GoodsListBean, ?> goods = (BaseQuickAdapter) list.getAdapter();
        // The chosen city's shop has four goods, listed first by sales.
        waitFor("the Shenzhen shop's goods by sales",
                () -> goods.getData().size() == 4 && goods.getData().get(0).goodsName.equals("丝绒哑光口红"));
        click(page.findViewById(R.id.radio_price));
        // The price radio toggles order: the first tap sorts cheapest first, the second dearest
        // first.
        waitFor("cheapest first", () -> goods.getData().get(0).goodsName.equals("补水保湿面膜10片"));
        click(page.findViewById(R.id.radio_price));
        waitFor("dearest first", () -> goods.getData().get(0).goodsName.equals("真丝印花衬衫"));
    }

    @Test
    public void allCategoriesLeadToACategorysGoods() {
        login();
        Activity main = home();
        click(main.findViewById(R.id.iv_category));
        Activity all = next(AllCategoryActivity.class);
        waitText(all, "女装");
        clickRow(waitText(all, "连衣裙"));
        Activity goods = next(CategoryGoodsActivity.class);
        waitText(goods, "法式碎花连衣裙");
        assertNull(byText(goods.getWindow().getDecorView(), "蓝牙降噪耳机"));
    }

    @Test
    public void loadingMoreBrandsEndsSoTheGridCanLoadAgain() {
        login();
        Activity main = home();
        click(main.findViewById(R.id.iv_category));
        Activity all = next(AllCategoryActivity.class);
        waitText(all, "连衣裙");
        SmartRefreshLayout layout = all.findViewById(R.id.refresh_layout);
        assertTrue(layout.autoLoadMore());
        // autoLoadMore starts and returns true only when the layout is idle, so a second true
        // shows the first load-more ended.
        waitFor("the load-more to end", layout::autoLoadMore);
    }

    @Test
    public void scanningAGoodsCodeOpensItsDetail() {
        login();
        Activity main = home();
        // Camera permission lets the scan button start the scanner for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoodScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertNotNull(launch(scan.intent).findViewById(R.id.zxing_barcode_scanner));
        // A made-up scan result carrying type and goodsId query parameters, delivered back to
        // MainActivity as the scanner's reply.
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "http://shop/goods?type=2&goodsId=3)");
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // idle runs the posted work that handles the result, so the detail intent exists before it
        // is read.
        idle();
        assertEquals("3", ((BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra("Data")).title);
    }
}
