/*
 * Follows after-sale flows from the me area's order detail: a return on a shipped order, a return
 * on group order 12, and a complaint on a received order. demoUser logs in first, and shippedOrder
 * supplies the order id. Each test drives the request screens and checks their form validation by
 * toast. It then confirms the result both on the server through order() and on the follow-up list
 * and detail screens.
 */
package com.dy.yzjs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.ComplaintActivity;
import com.dy.yzjs.ui.me.activity.MeAssembleOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.MeComplaintActivity;
import com.dy.yzjs.ui.me.activity.MeComplaintDetailActivity;
import com.dy.yzjs.ui.me.activity.MeOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.MeOrderRefundActivity;
import com.dy.yzjs.ui.me.activity.MeOrderRefundInfoActivity;
import com.dy.yzjs.ui.me.activity.RefundMoneyActivity;
import com.dy.yzjs.ui.me.activity.RefundMoneyGroupActivity;
import com.dy.yzjs.ui.me.activity.ServiceTypeActivity;
import com.dy.yzjs.ui.me.activity.ServiceTypeGroupActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The me area's after-sale: a return request and following it, a complaint and following it. */
public class AfterSaleTest extends OrdersTestBase {

    /**
     * Reads a label inside one list row, alongside the inherited Activity form of text.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void returnIsRequestedWithItsParcelAndFollowed() {
        demoUser();
        // While the order is shipped, tv_complaint reads 退款退货, and it leads through the service
        // type screen to the return form.
        String id = shippedOrder("5", "1502", "SF7003");
        Activity detail = launch(MeOrderDetailActivity.class, id);
        waitFor("the detail", () -> "退款退货".equals(text(detail, R.id.tv_complaint)));
        click(detail.findViewById(R.id.tv_complaint));
        Activity type = next(ServiceTypeActivity.class);
        click(type.findViewById(R.id.lin_sales_return));

        Activity refund = next(RefundMoneyActivity.class);
        assertEquals("退款退货", text(refund, R.id.tv_title));
        assertEquals("收货地址：深圳市福田区保税区8号仓", text(refund, R.id.tv_back_add));
        // Submit checks run in order: courier first, then tracking number, then amount. The first
        // two are read at once, but the refusal of 600 as above the paid amount arrives after the
        // click, so it is awaited with waitToast; 519 is then accepted.
        type(refund.findViewById(R.id.et_refund_money), "600");
        click(refund.findViewById(R.id.tv_refund_reason));
        pickReason(refund, 0);
        assertEquals("质量问题", text(refund, R.id.tv_refund_reason));
        click(refund.findViewById(R.id.tv_push));
        assertEquals("请选择物流公司！", lastToast());
        click(refund.findViewById(R.id.tv_logistic_select));
        RecyclerView companies = view(refund, R.id.rv_cancle_cause);
        waitFor("the couriers", () -> companies.getChildCount() == 4);
        click(companies.getChildAt(0));
        click(refund.findViewById(R.id.tv_push));
        assertEquals("请输入物流单号！", lastToast());
        type(refund.findViewById(R.id.et_logistics_no), "SF9001");
        click(refund.findViewById(R.id.tv_push));
        waitToast("退款金额不能超过订单实付金额");
        type(refund.findViewById(R.id.et_refund_money), "519");
        click(refund.findViewById(R.id.tv_push));
        waitFor("the request", refund::isFinishing);
        // The server order marks goods returned (isGoods 1) and stores the typed tracking number.
        JsonObject o = order(id);
        assertEquals("1", o.get("isGoods").getAsString());
        assertEquals("SF9001", o.get("orf_expressNo").getAsString());

        // Tab 1 of the refund list holds the new request as under review. Its second button opens
        // the detail, where the reason name arrives after the other fields and is therefore
        // awaited.
        Activity refunds = launch(new Intent(app, MeOrderRefundActivity.class));
        View row = list(refunds, 1).getChildAt(0);
        assertEquals("退款审核中", text(row, R.id.tv_status));
        assertEquals("服务类型：退款退货", text(row, R.id.tv_order_type));
        click(row.findViewById(R.id.tv_btn_2));
        Activity info = opened(MeOrderRefundInfoActivity.class);
        assertEquals("退款退货详情", text(info, R.id.tv_refund_title));
        assertEquals("等待卖家收到货并同意", text(info, R.id.tv_confirm_status));
        assertEquals("物流单号：SF9001", text(info, R.id.tv_logistics_orderno));
        waitFor("the reason name", () -> "退货原因：质量问题".equals(text(info, R.id.tv_refund_cause)));
    }

    @Test
    public void aShippedGroupOrderIsReturnedWithAReturnReason() {
        demoUser();
        // Group order 12 is shipped for the demo user, shown by its logistics button. Its return
        // goes through the group variants of the type and refund screens, with an amount of 10 and
        // the same courier and number steps.
        Activity detail = launch(MeAssembleOrderDetailActivity.class, "12");
        waitFor("the group order", () -> "查看物流".equals(text(detail, R.id.tv_orderdetail_bt1)));
        click(detail.findViewById(R.id.tv_complaint));
        click(next(ServiceTypeGroupActivity.class).findViewById(R.id.lin_sales_return));
        Activity refund = next(RefundMoneyGroupActivity.class);
        type(refund.findViewById(R.id.et_refund_money), "10");
        click(refund.findViewById(R.id.tv_refund_reason));
        pickReason(refund, 0);
        click(refund.findViewById(R.id.tv_logistic_select));
        RecyclerView companies = view(refund, R.id.rv_cancle_cause);
        waitFor("the couriers", () -> companies.getChildCount() == 4);
        click(companies.getChildAt(0));
        type(refund.findViewById(R.id.et_logistics_no), "SF9002");
        click(refund.findViewById(R.id.tv_push));
        waitFor("the request", refund::isFinishing);
        assertEquals("1", order("12").get("isGoods").getAsString());
    }

    @Test
    public void complaintIsFiledWithAPhotoAndFollowed() {
        demoUser();
        String id = shippedOrder("1", "1101", "SF7004");
        // Once the order is marked received, tv_complaint becomes the complaint entry.
        post("order/receive", "token", token, "orderId", id);
        Activity detail = launch(MeOrderDetailActivity.class, id);
        waitFor("the detail", () -> "我要投诉".equals(text(detail, R.id.tv_complaint)));
        click(detail.findViewById(R.id.tv_complaint));

        Activity form = next(ComplaintActivity.class);
        // The complaint form checks the type before the contact details. Reason index 2 is the
        // type the detail screen shows later.
        click(form.findViewById(R.id.tv_complaint_commit));
        assertEquals("请选择投诉类型！", lastToast());
        click(form.findViewById(R.id.tv_complaint_reason));
        pickReason(form, 2);
        click(form.findViewById(R.id.tv_complaint_commit));
        assertEquals("请填写联系人信息！", lastToast());
        type(form.findViewById(R.id.et_user_name), "张三");
        type(form.findViewById(R.id.et_user_phone), "13800138000");
        type(form.findViewById(R.id.et_complaint_content), "付款三天才发货");
        // A photo is added from the first slot of the upload grid, and the detail later shows it
        // in iv_goods_image1.
        photo(form, ((RecyclerView) form.findViewById(R.id.rc_img_update)).getChildAt(0));
        click(form.findViewById(R.id.tv_complaint_commit));
        waitFor("the complaint", form::isFinishing);
        assertEquals("投诉已提交", lastToast());
        // The server order now has a non-empty complainId.
        assertTrue(order(id).get("complainId").getAsString().length() > 0);

        // Tab 1 of my complaints lists the complaint as pending, and its detail repeats the
        // status, text and type.
        Activity mine = launch(new Intent(app, MeComplaintActivity.class));
        View row = list(mine, 1).getChildAt(0);
        assertEquals("待处理", text(row, R.id.tv_status));
        click(row);
        Activity info = next(MeComplaintDetailActivity.class);
        waitFor("the complaint type", () -> "发货太慢".equals(text(info, R.id.tv_comlain_type)));
        assertEquals("待处理", text(info, R.id.tv_complain_status));
        assertEquals("付款三天才发货", text(info, R.id.tv_comlain_remark));
        assertTrue(info.findViewById(R.id.iv_goods_image1).isShown());
    }
}
