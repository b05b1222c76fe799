/*
 * Drives the me area's order list and order detail against the test server. Each test first builds
 * its data through post calls or the OrdersTestBase helpers, then checks both the screen text and
 * the server's order record. An unpaid order placed for a fresh user is sent to the cashier and
 * then cancelled, and the cancel needs a reason. A demo-user order that is paid and shipped is
 * tracked and then received. Seeded order 4's parcel list and goods row are opened as well.
 */
package com.dy.yzjs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.ExpressListActivity;
import com.dy.yzjs.ui.me.activity.MeLookLogisticsActivity;
import com.dy.yzjs.ui.me.activity.MeOrderActivity;
import com.dy.yzjs.ui.me.activity.MeOrderDetailActivity;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The me area's orders: my orders by status, one order's detail, paying, cancelling, receiving, tracking. */
public class MyOrdersTest extends OrdersTestBase {

    /**
     * Overload for a list row: it reads a TextView inside the row instead of inside an activity.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderGoesToTheCashierOrIsCancelledWithAReason() {
        newUser("");
        // A fresh user has no addresses, so one is added here and its id is read back from the
        // first page of address/list for the quick buy.
        post("address/add", "token", token, "userName", "王五", "userPhone", phone, "areaId", "10101", "userAddress", "星河路1号");
        String addressId = post("address/list", "token", token, "page", "1").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject().get("addressId").getAsString();
        // placeOrder submits a quick buy of one unit of goods 3, spec 1301, and returns the first
        // row the server lists with status -2 (unpaid).
        JsonObject order = placeOrder("3", "1301", addressId);

        Activity main = meTab();
        click(main.findViewById(R.id.lin_wait_pay));
        Activity orders = next(MeOrderActivity.class);
        // Tab 1 of the order screen is the unpaid tab, reached here through the me tab's wait-pay
        // entry.
        RecyclerView rv = page(orders, 1, 1);
        View row = rv.getChildAt(0);
        assertEquals("待付款", text(row, R.id.tv_status));
        assertEquals("¥ 69.00", text(row, R.id.tv_order_money));

        click(row.findViewById(R.id.tv_btn_2));
        // The cashier intent is checked for the same order number before the test launches it by
        // hand to read the amount.
        Intent pay = started(CashierDeskActivity.class);
        UniversityBuyData data = (UniversityBuyData) pay.getSerializableExtra(BaseActivity.INTENT_DATA);
        assertEquals(order.get("orderNo").getAsString(), data.getInfo().getOrderNo());
        Activity desk = launch(pay);
        waitFor("the amount", () -> "实付： ¥69.00".equals(text(desk, R.id.tv_need_pay)));

        // The row's first button opens the cancel dialog. Confirming with no reason picked must
        // only give a toast. After that, pickReason picks row 0 and confirms.
        click(row.findViewById(R.id.tv_btn_1));
        click(view(orders, R.id.tv_cancel_confirm));
        assertEquals("请选择原因！", lastToast());
        pickReason(orders, 0);
        waitToast("取消成功");
        // -1 is the server's cancelled status.
        assertEquals("-1", order(order.get("orderId").getAsString()).get("orderStatus").getAsString());
        // rv still points at the tab-1 list, so an empty adapter shows that the cancelled order
        // has left the unpaid tab.
        waitFor("the empty tab", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
    }

    @Test
    public void shippedOrderDetailTracksItsParcelsAndIsReceived() {
        demoUser();
        // shippedOrder buys goods 5, spec 1501, to address 1, pays from the balance with password
        // 123456, and has the server deliver it with SF and waybill SF7001. It returns the order
        // id.
        String id = shippedOrder("5", "1501", "SF7001");
        // The tab index 3 goes in as the intent data, and page() reads the same tab, where a
        // shipped row offers tracking and receiving.
        Activity orders = launch(MeOrderActivity.class, 3);
        View row = page(orders, 3, 1).getChildAt(0);
        assertEquals("查看物流", text(row, R.id.tv_btn_1));
        assertEquals("确认收货", text(row, R.id.tv_btn_2));
        click(row);

        Activity detail = next(MeOrderDetailActivity.class);
        waitFor("the detail", () -> "卖家已发货".equals(text(detail, R.id.tv_status)));
        // Only the end of the address text is checked.
        assertTrue(text(detail, R.id.tv_address).endsWith("科技园南区1栋101"));
        assertNotNull(byText(screen(detail), "快递单号：SF7001"));
        assertEquals("支付方式：在线支付 （余额支付)", text(detail, R.id.tv_pay_type));

        // After the trace screen is checked, the test goes on pressing buttons on the detail
        // activity it already holds.
        click(detail.findViewById(R.id.tv_orderdetail_bt1));
        Activity track = next(MeLookLogisticsActivity.class);
        waitFor("the trace", () -> byText(screen(track), "商家已发货，顺丰速运已揽收") != null);
        assertEquals("已揽收", text(track, R.id.tv_logistics_state));
        assertEquals("运单号：SF7001", text(track, R.id.tv_logistics_no));

        click(detail.findViewById(R.id.tv_orderdetail_bt2));
        // prompt_sure confirms receipt. The server then reports status 2, shown as awaiting
        // review.
        click(view(detail, R.id.prompt_sure));
        waitFor("received", () -> "订单待评价".equals(text(detail, R.id.tv_status)));
        assertEquals("2", order(id).get("orderStatus").getAsString());

        // Seeded order 4 has two parcels, so the tracking button opens the parcel list and not a
        // single trace.
        Activity twoParcels = launch(MeOrderDetailActivity.class, "4");
        waitFor("the detail", () -> "查看物流".equals(text(twoParcels, R.id.tv_orderdetail_bt1)));
        click(twoParcels.findViewById(R.id.tv_orderdetail_bt1));
        Activity parcels = next(ExpressListActivity.class);
        click(list(parcels, 2).getChildAt(1));
        Activity second = next(MeLookLogisticsActivity.class);
        waitFor("the trace", () -> "已揽收".equals(text(second, R.id.tv_logistics_state)));
        assertEquals("运单号：SF1400202403102", text(second, R.id.tv_logistics_no));
    }

    @Test
    public void anOverseasGoodsRowOpensItsOneTownDetail() {
        demoUser();
        // A blank config and the area 10101 are put into the disk cache before launching, so the
        // goods detail opened from the row starts with both present.
        AppDiskCache.setConfig(new HomeData.InfoBean.ConfigBean());
        SetAreaBean area = new SetAreaBean();
        area.setAreaId = "10101";
        area.setAreaName = "广东省深圳市南山区";
        AppDiskCache.setArea(area);
        Activity detail = launch(MeOrderDetailActivity.class, "4");
        LinearLayout goods = detail.findViewById(R.id.lin_order_goods);
        // Goods rows are added to the LinearLayout once the detail loads, so the test waits for
        // both before tapping the first.
        waitFor("the goods", () -> goods.getChildCount() == 2);
        click(goods.getChildAt(0));
        Activity item = next(OneTownProductDetailActivity.class);
        waitFor("the goods detail", () -> "蓝牙降噪耳机".equals(text(item, R.id.tv_goods_name)));
    }
}
