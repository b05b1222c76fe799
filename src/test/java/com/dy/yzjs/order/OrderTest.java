/*
 * Takes orders from the confirm screen to the cashier in three ways: a cart checkout by a new
 * user, a buy-now by an existing user with discounts, invoice and balance payment, and a cashier
 * opened on an order submitted through the API. cashier() is the shared hinge: it submits the
 * confirm screen, checks the payload handed to CashierDeskActivity, and launches the cashier from
 * that intent. home() runs before any confirm screen is opened, so the cached config is already
 * present. Amounts are checked on screen labels and against server values such as userMoney and
 * needPay.
 */
package com.dy.yzjs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.PayResultActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.ChangePass1Activity;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Check out (cart / buy now), address, discounts, invoice, and the cashier. */
@Config(qualifiers = "w411dp-h891dp")
public class OrderTest extends MeTestBase {

    /**
     * Submits the confirm screen, waits for it to finish, then reads the intent it started for the
     * cashier. The payload must say OrderList with isBatch 1, the same pair
     * alipayAndWechatAnswerUnpaid builds by hand.
     */
    private Activity cashier(Activity confirm) {
        click(confirm.findViewById(R.id.tv_commit_order));
        waitFor("the cashier", confirm::isFinishing);
        Intent intent = started(CashierDeskActivity.class);
        UniversityBuyData data = (UniversityBuyData) intent.getSerializableExtra(BaseActivity.INTENT_DATA);
        assertEquals("OrderList", data.getSourceInfo());
        assertEquals("1", data.getIsBatch());
        return launch(intent);
    }

    /** The home screen, which loads the config and member ranks the order screens read. */
    private void home() {
        launch(new Intent(app, MainActivity.class));
        // Polls until AppDiskCache holds a config, so order screens opened afterwards find one.
        waitFor("the home config", () -> AppDiskCache.getConfig() != null);
    }

    @Test
    public void cartCheckoutNeedsAnAddressAndAPayPassword() {
        newUser("");
        home();
        // Goods 3, spec 1301, one piece costs ¥69.00 in the cart. The confirm screen prints the
        // same amount with one decimal, as ¥69.0.
        post("cart/add", "token", token, "goodsId", "3", "goodsSpecId", "1301", "buyNum", "1");
        Activity cart = launch(new Intent(app, BuyCarActivity.class));
        waitFor("the cart", () -> text(cart, R.id.tv_total_price).equals("¥69.00"));
        click(cart.findViewById(R.id.tv_pay_atonce));
        Activity confirm = launch(started(ConfirmOrderActivity.class));
        waitFor("the preview", () -> text(confirm, R.id.tv_total_price).equals("¥69.0"));
        // A new user has no address yet, so submitting is stopped with the address toast, read at
        // once after the click.
        click(confirm.findViewById(R.id.tv_commit_order));
        assertEquals("请设置您的收货地址~", lastToast());

        // The address is created through the server, then picked from the list that
        // tv_complete_address opens. Picking the only row fills tv_user_info on the confirm
        // screen, which is still open.
        post("address/add", "token", token, "userName", "王五", "userPhone", phone, "areaId", "10101", "userAddress", "星河路1号");
        click(confirm.findViewById(R.id.tv_complete_address));
        Activity pick = launch(started(MeAddressListActivity.class));
        RecyclerView list = pick.findViewById(R.id.recycler);
        waitFor("my address", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        waitFor("the address", () -> text(confirm, R.id.tv_user_info).startsWith("王五"));
        type(confirm.findViewById(R.id.et_say_toshop), "请周末送");

        Activity desk = cashier(confirm);
        waitFor("the amount", () -> text(desk, R.id.tv_need_pay).equals("实付： ¥69.00"));
        // Paying from the balance needs a pay password, which a new user lacks. The prompt
        // appears, and confirming it starts ChangePass1Activity with the pay-password label as its
        // data.
        click(desk.findViewById(R.id.lin_account_pay));
        click(desk.findViewById(R.id.tv_pay_atonce));
        assertEquals("您还没有设置支付密码？", ((TextView) screen(desk).findViewById(R.id.prompt_content)).getText().toString());
        click(screen(desk).findViewById(R.id.prompt_sure));
        assertEquals("支付密码", started(ChangePass1Activity.class).getSerializableExtra(BaseActivity.INTENT_DATA));
    }

    @Test
    public void buyNowWithDiscountsAndInvoicePaidByBalance() {
        // The balance before paying is kept so the end of the test can check that exactly 44 was
        // taken.
        login("13800138000", "123456");
        double money = Double.parseDouble(me("userMoney"));
        home();

        // Buy-now skips the cart: a quick-type AtOnceBuyData for goods 3, spec 1301, quantity 1
        // goes straight to the confirm screen.
        AtOnceBuyData buy = new AtOnceBuyData();
        buy.setOrderType("quick");
        buy.setGoodSpec("1301");
        buy.setGoodID("3");
        buy.setGoodNum("1");
        Activity confirm = launch(new Intent(app, ConfirmOrderActivity.class).putExtra(BaseActivity.INTENT_DATA, buy));
        waitFor("the preview", () -> text(confirm, R.id.tv_total_price).equals("¥69.0"));
        RecyclerView preview = confirm.findViewById(R.id.rv_confirm_order);
        // The discount rows sit at the end of the list, and a RecyclerView binds only visible
        // positions. The list is therefore scrolled to its last item and left idle before those
        // rows are looked up.
        preview.scrollToPosition(preview.getAdapter().getItemCount() - 1);
        idle();

        // Discount steps, worked through: 69 with the first red packet is 64.00. The shop card is
        // then refused, because the two cannot be combined. Picking the same red packet again
        // clears it, back to 69.00. The first shop card gives 49.00, and the pig-money box takes 5
        // more, to 44.00.
        click(confirm.findViewById(R.id.lin_red_packet));
        click(((RecyclerView) screen(confirm).findViewById(R.id.rc_canuse_info)).getChildAt(0));
        assertEquals("¥64.00", text(confirm, R.id.tv_total_price));
        click(confirm.findViewById(R.id.lin_shop_card));
        assertEquals("红包券与购物卡不可同时使用", lastToast());
        click(confirm.findViewById(R.id.lin_red_packet));
        click(((RecyclerView) screen(confirm).findViewById(R.id.rc_canuse_info)).getChildAt(0));
        assertEquals("¥69.00", text(confirm, R.id.tv_total_price));
        click(confirm.findViewById(R.id.lin_shop_card));
        click(((RecyclerView) screen(confirm).findViewById(R.id.rc_canuse_info)).getChildAt(0));
        assertEquals("¥49.00", text(confirm, R.id.tv_total_price));
        assertTrue(confirm.findViewById(R.id.lin_pig_money).isShown());
        click(confirm.findViewById(R.id.cb_pig_money));
        assertEquals("¥44.00", text(confirm, R.id.tv_total_price));

        // The invoice dialog checks in order: the email format before the company name, so each
        // fix uncovers the next toast. With name and tax code filled, the invoice label reads
        // detail-company.
        click(confirm.findViewById(R.id.lin_invoice_info));
        View d = screen(confirm);
        click(d.findViewById(R.id.tv_invoice_detail));
        click(d.findViewById(R.id.tv_invoice_company));
        type(d.findViewById(R.id.et_receiver_email), "not-a-mail");
        click(d.findViewById(R.id.tv_invoice_confirm));
        assertEquals("请填写有效的邮箱地址！", lastToast());
        type(d.findViewById(R.id.et_receiver_email), "bill@example.com");
        click(d.findViewById(R.id.tv_invoice_confirm));
        assertEquals("请填写有效的单位名称！", lastToast());
        type(d.findViewById(R.id.et_company_name), "宇宙科技有限公司");
        type(d.findViewById(R.id.et_company_code), "91310000MA1K000000");
        click(d.findViewById(R.id.tv_invoice_confirm));
        assertEquals("电子普票(商品明细-公司)", text(confirm, R.id.tv_invoice_info));

        // The cashier must ask for the discounted ¥44.00, now with two decimals.
        Activity desk = cashier(confirm);
        waitFor("the amount", () -> text(desk, R.id.tv_need_pay).equals("实付： ¥44.00"));
        click(desk.findViewById(R.id.lin_account_pay));
        // A wrong pay password is refused and the desk stays open. The right one finishes the desk
        // and starts the result screen.
        payWithPassword(desk, "111111");
        waitFor("a refusal", () -> "支付密码错误".equals(lastToast()));
        payWithPassword(desk, "123456");
        waitFor("the payment", desk::isFinishing);
        Activity result = launch(started(PayResultActivity.class));
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        // The server balance must drop by exactly the 44 paid, within 0.001 for double rounding.
        assertEquals(money - 44, Double.parseDouble(me("userMoney")), 0.001);
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() {
        // A fresh user gets one address and an order submitted straight through order/submit. The
        // cashier is then launched with a hand-built payload shaped like the one cashier() checks.
        newUser("");
        post("address/add", "token", token, "userName", "王五", "userPhone", phone, "areaId", "10101", "userAddress", "星河路1号");
        // addressId of the only address, which order/submit needs.
        String addressId = post("address/list", "token", token).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject().get("addressId").getAsString();
        String unique = post("order/submit", "token", token, "type", "quick", "goodsId", "3", "goodsSpecId", "1301", "buyNum", "1", "addressId", addressId)
                .getAsJsonObject("info").get("orderunique").getAsString();
        UniversityBuyData data = new UniversityBuyData();
        data.setSourceInfo("OrderList");
        data.setIsBatch("1");
        data.setInfo(new UniversityBuyData.InfoBean(unique));
        Activity desk = launch(new Intent(app, CashierDeskActivity.class).putExtra(BaseActivity.INTENT_DATA, data));
        waitFor("the amount", () -> text(desk, R.id.tv_need_pay).equals("实付： ¥69.00"));

        // The lin_alipay option answers with a failure toast. The lin_wechat_pay option leaves the
        // desk open without starting the result screen. Afterwards the server still wants the full
        // 69.00, so neither attempt paid anything.
        click(desk.findViewById(R.id.lin_alipay));
        click(desk.findViewById(R.id.tv_pay_atonce));
        waitFor("Alipay's answer", () -> lastToast() != null && lastToast().startsWith("支付失败"));
        click(desk.findViewById(R.id.lin_wechat_pay));
        click(desk.findViewById(R.id.tv_pay_atonce));
        idle();
        assertTrue(!desk.isFinishing() && started(PayResultActivity.class) == null);
        assertEquals("69.00", post("order/payments", "token", token, "orderNo", unique, "isBatch", "1").getAsJsonObject("info").get("needPay").getAsString());
    }
}
