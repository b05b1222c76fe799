/*
 * Drives the me area's group-buy list and group order detail against the demo buyer's seeded
 * orders. The first test checks one row on each status tab and opens the forming group's order. It
 * then shows and closes that order's group panel and cancels the order with the first reason,
 * checking both the toast and the server record. The second test follows a shipped group order
 * through its parcel list to the second parcel's trace.
 */
package com.dy.yzjs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.ExpressListActivity;
import com.dy.yzjs.ui.me.activity.MeAssembleActivity;
import com.dy.yzjs.ui.me.activity.MeAssembleOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.MeLookLogisticsActivity;

import org.junit.Test;

/** The me area's group buys: my group-buy orders by group status, one group order, leaving a forming group. */
public class GroupBuyOrdersTest extends OrdersTestBase {

    /**
     * Reads the status label of one list row, so the row must be a bound child of the tab's
     * RecyclerView.
     */
    private String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void groupOrdersByStatusAndAFormingOneIsCancelled() {
        demoUser();
        // The balance is read before anything is cancelled, so the refund can be checked later as
        // a difference rather than as a fixed figure.
        double money = Double.parseDouble(me("userMoney"));
        Activity groups = launch(new Intent(app, MeAssembleActivity.class));
        // page() switches the pager to the given tab and waits for at least one row. The seeded
        // data puts a succeeded group on tab 2, a failed one on tab 3 and a forming one on tab 1.
        assertEquals("拼团成功，待收货", status(page(groups, 2, 1).getChildAt(0)));
        assertEquals("拼团失败", status(page(groups, 3, 1).getChildAt(0)));
        View forming = page(groups, 1, 1).getChildAt(0);
        assertEquals("拼团中，还差1人", status(forming));
        TextView cancel = forming.findViewById(R.id.tv_btn_1);
        assertTrue("the forming group's unshipped order offers its cancel button", cancel.isShown());
        assertEquals("取消订单", cancel.getText().toString());
        click(forming);

        Activity detail = next(MeAssembleOrderDetailActivity.class);
        // The detail loads its order after it opens, so the test waits for the status text before
        // reading any other field.
        waitFor("the group order", () -> "拼团中，还差1人".equals(text(detail, R.id.tv_status)));
        assertEquals("拼团中", text(detail, R.id.tv_group_status));
        // Tapping the group strip shows a view titled 我的拼团. It is closed with iv_close so that the
        // order's own buttons can be pressed next.
        click(detail.findViewById(R.id.lin_group));
        assertNotNull(byText(screen(detail), "我的拼团"));
        click(view(detail, R.id.iv_close));

        click(detail.findViewById(R.id.tv_orderdetail_bt1));
        pickReason(detail, 0);
        waitFor("the cancel", detail::isFinishing);
        assertEquals("取消成功", lastToast());
        // Order 11 is the forming group's order in the seeded data, and -1 is the server's
        // cancelled status.
        assertEquals("-1", order("11").get("orderStatus").getAsString());
        // The cancelled order's 69 is expected back in the balance, and the 0.001 delta absorbs
        // double rounding.
        assertEquals(money + 69, Double.parseDouble(me("userMoney")), 0.001);
    }

    @Test
    public void aShippedGroupOrderListsItsTwoParcels() {
        demoUser();
        // launch() passes "12" as the INTENT_DATA extra. The wait on the button text makes sure
        // the shipped order has loaded.
        Activity detail = launch(MeAssembleOrderDetailActivity.class, "12");
        waitFor("the group order", () -> "查看物流".equals(text(detail, R.id.tv_orderdetail_bt1)));
        click(detail.findViewById(R.id.tv_orderdetail_bt1));
        Activity parcels = next(ExpressListActivity.class);
        // list() waits for two parcel rows. Tapping index 1 opens the second parcel's trace.
        click(list(parcels, 2).getChildAt(1));
        Activity second = next(MeLookLogisticsActivity.class);
        waitFor("the trace", () -> "已揽收".equals(text(second, R.id.tv_logistics_state)));
        assertEquals("运单号：73100020240311", text(second, R.id.tv_logistics_no));
    }
}
