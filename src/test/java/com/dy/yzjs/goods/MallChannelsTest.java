/*
 * Drives the app from the home page into each shopping channel under Robolectric. Each test clicks
 * list rows and checks which detail activity was started and what its "Data" extra carries. Every
 * test logs in, either directly or through groupBuyDetail, then moves between screens with the
 * GoodsTestBase helpers click, next, started and waitText. The group-buy tests call groupBuyDetail
 * before joinFirstGroup, because joining uses the detail's list of open groups. Extras are read
 * either as a BaseWebViewData through data or as a bare string for the brand list.
 */
package com.dy.yzjs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.goods.activity.AllBrandActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.BrandGoodsListActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearanceActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.example.mybase.entity.BaseWebViewData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The boutique, factory-direct, group-buy, tail-clearance and member channels, and group buy. */
public class MallChannelsTest extends GoodsTestBase {

    /**
     * A started activity that got a different payload type fails here with a ClassCastException,
     * not at the assertion.
     */
    private static BaseWebViewData data(Intent i) {
        return (BaseWebViewData) i.getSerializableExtra("Data");
    }

    @Test
    public void theZeroYuanMallListsItsGoodsForItsDetail() {
        login();
        click(home().findViewById(R.id.tv_home_lingyuan));
        Activity mall = next(BoutiqueShopActivity.class);
        clickRow(waitText(mall, "丝绒哑光口红"));
        // The zero-yuan list must not contain goods of another channel, so this item must be
        // absent from the whole window.
        assertNull(byText(mall.getWindow().getDecorView(), "法式碎花连衣裙"));
        BaseWebViewData d = data(started(BoutiqueShopDetailActivity.class));
        assertEquals("2", d.title);
        assertEquals("1", d.content);
    }

    @Test
    public void theFactoryDirectMallLeadsToBrandsAndGoods() {
        login();
        click(home().findViewById(R.id.tv_home_factory));
        Activity mall = next(OverseasShopActivity.class);
        View hotSale = mall.findViewById(R.id.recycler_view_hot_sale);
        // The hot-sale list fills in after the activity starts, so the row is polled for before
        // the click; clicking at once could find no view.
        waitFor("the hot-sale goods", () -> byText(hotSale, "蓝牙降噪耳机") != null);
        clickRow(byText(hotSale, "蓝牙降噪耳机"));
        assertEquals("5", data(started(OverseasShopDetailActivity.class)).title);
        clickRow(waitText(mall, "环球声学"));
        // The brand list gets a bare string id as its extra, not a BaseWebViewData, so it is
        // compared directly.
        assertEquals("3", started(BrandGoodsListActivity.class).getSerializableExtra("Data"));
    }

    @Test
    public void theGroupBuyMallOpensAGroupToJoin() {
        Activity d = groupBuyDetail("丝绒哑光口红");
        joinFirstGroup(d);
        // The members view appears only after the join click, so the test polls the topmost screen
        // for it before asserting on the member name.
        waitFor("the group's members", () -> screen(d).findViewById(R.id.tv_group_info) != null);
        assertNotNull(byText(screen(d), "星河"));
        click(screen(d).findViewById(R.id.tv_group));
        // Confirming in the latest dialog must start the order confirmation with order type
        // groupbuy and the joined group's order id.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AtOnceBuyData buy = (AtOnceBuyData) started(ConfirmOrderActivity.class).getSerializableExtra("Data");
        assertEquals("groupbuy", buy.getOrderType());
        assertEquals("1", buy.getGrouponOrderId());
    }

    @Test
    public void aFullGroupCannotBeJoined() {
        // This goods item's first open group is full, so the join ends in a toast and no members
        // view opens.
        joinFirstGroup(groupBuyDetail("坚果大礼包"));
        assertEquals("拼单已满员", lastToast());
    }

    @Test
    public void theGroupBuyAddToCartSheetAddsToTheCartWithACountRetyped() {
        Activity d = groupBuyDetail("丝绒哑光口红");
        waitText(d, "丝绒哑光口红");
        click(d.findViewById(R.id.tv_add_shop_car));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The count is emptied and then raised once with tv_add; the field must read 1 afterwards.
        type(sheet.findViewById(R.id.edit_num), "");
        click(sheet.findViewById(R.id.tv_add));
        assertEquals("1", ((TextView) sheet.findViewById(R.id.edit_num)).getText().toString());
        click(sheet.findViewById(R.id.tv_sure));
        waitFor("the cart reply", () -> "加入购物车成功".equals(lastToast()));
        // Adding to the cart must keep the user on the detail, so no order confirmation may have
        // been started.
        assertNull(started(ConfirmOrderActivity.class));
    }

    /** The detail of a goods item of the group-buy mall, opened from the home page. */
    private Activity groupBuyDetail(String name) {
        // Logs in itself, so tests that use this helper do not log in on their own.
        login();
        click(home().findViewById(R.id.tv_home_seas));
        clickRow(waitText(next(RemoveBrandGoodsActivity.class), name));
        return next(RemoveBrandGoodsDetailActivity.class);
    }

    private void joinFirstGroup(Activity d) {
        RecyclerView list = d.findViewById(R.id.recycler_view_list);
        // Waits for an adapter, at least one item and a bound holder at position 0. Without the
        // last check, the holder lookup below could return null while the list is still laying
        // out.
        waitFor("the open groups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_group));
    }

    @Test
    public void theTailClearanceMallLeadsToBrandsAndGoods() {
        login();
        click(home().findViewById(R.id.layout_sale));
        Activity mall = next(TailClearanceActivity.class);
        clickRow(waitText(mall, "坚果大礼包"));
        assertEquals("4", data(started(TailClearnceDetailActivity.class)).title);
        clickRow(waitText(mall, "星河优选"));
        assertEquals("1", started(BrandGoodsListActivity.class).getSerializableExtra("Data"));
        // Tapping position 9 of the brand strip must open the full brand list instead of a single
        // brand's goods.
        clickItem(mall, R.id.recycler_view_brand, 9);
        assertNotNull(started(AllBrandActivity.class));
    }

    @Test
    public void theMemberMallListsMemberGoods() {
        login();
        // The member mall is launched directly by intent rather than from a home page entry.
        Activity mall = launch(new Intent(app, MembershipExclusiveActivity.class));
        clickRow(waitText(mall, "补水保湿面膜10片"));
        assertNotNull(started(MembershipExclusiveDetailActivity.class));
        assertNull(byText(mall.getWindow().getDecorView(), "丝绒哑光口红"));
    }
}
