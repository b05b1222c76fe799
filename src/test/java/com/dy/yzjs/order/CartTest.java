/*
 * Drives the shopping cart screen against the shop server. Cart lines are seeded through post
 * calls, then rows are tapped to tick, change quantity, claim a shop coupon, change spec and
 * delete. Each step waits for the server's cart, read through cart() and line(), to reach the
 * expected total or field. Only then does it assert what the screen shows, so the label is checked
 * after the server has taken the change. Rows of rv_buycar match entries of the carts array, one
 * per shop, and row() reaches a view inside one by index.
 */
package com.dy.yzjs.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The cart from a goods screen's cart icon: select, quantity, delete, shop coupon. */
@Config(qualifiers = "w411dp-h891dp")
public class CartTest extends MeTestBase {

    /**
     * Returns the info object of cart/goods for the current token. Tests poll it inside waitFor
     * until a field such as goodsTotalMoney matches.
     */
    private JsonObject cart() {
        return post("cart/goods", "token", token).getAsJsonObject("info");
    }

    /**
     * Looks up id inside the i-th attached child of rv. getChildAt counts only attached children,
     * so this works only for rows already laid out on screen.
     */
    private View row(RecyclerView rv, int i, int id) {
        return rv.getChildAt(i).findViewById(id);
    }

    @Test
    public void selectChangeDeleteAndClaim() {
        newUser("");
        // Two lines in two shops: goods 2 at quantity 1 and goods 4 at quantity 2, together
        // ¥265.00. The later steps show that the first costs 89 and the second 2 × 88.
        post("cart/add", "token", token, "goodsId", "2", "goodsSpecId", "1201", "buyNum", "1");
        post("cart/add", "token", token, "goodsId", "4", "goodsSpecId", "1401", "buyNum", "2");
        Activity a = launch(new Intent(app, BuyCarActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_buycar);
        TextView total = a.findViewById(R.id.tv_total_price);
        waitFor("the cart", () -> rv.getChildCount() == 2 && total.getText().toString().equals("¥265.00"));

        // Unticking row 1 drops the goods-4 line, leaving 89.00. The server total is awaited
        // first, and the label then has to agree.
        click(row(rv, 1, R.id.lin_good_select));
        waitFor("unticked on the server", () -> cart().get("goodsTotalMoney").getAsString().equals("89.00"));
        assertEquals("¥89.00", total.getText().toString());
        // Raising row 0 from 1 to 2 doubles its line to 178.00, while row 1 is still unticked.
        click(row(rv, 0, R.id.tv_goodnum_increase));
        waitFor("quantity 2 on the server", () -> cart().get("goodsTotalMoney").getAsString().equals("178.00"));
        assertEquals("¥178.00", total.getText().toString());
        // Ticking all adds row 1 back: 178 + 176 = 354.00.
        click(a.findViewById(R.id.cb_total_select));
        waitFor("all ticked", () -> cart().get("goodsTotalMoney").getAsString().equals("354.00"));

        // The shop's coupon dialog lists one coupon. Claiming it once shows the success toast, and
        // claiming it again from a reopened dialog shows the no-repeat refusal.
        click(row(rv, 0, R.id.tv_shop_ticket));
        RecyclerView coupons = screen(a).findViewById(R.id.rv_shop_coupon);
        waitFor("the shop's coupons", () -> coupons.getChildCount() == 1);
        click(coupons.getChildAt(0).findViewById(R.id.tv_coupon_get));
        waitFor("claimed", () -> "领取成功".equals(lastToast()));
        click(row(rv, 0, R.id.tv_shop_ticket));
        RecyclerView again = screen(a).findViewById(R.id.rv_shop_coupon);
        waitFor("the shop's coupons", () -> again.getChildCount() == 1);
        click(again.getChildAt(0).findViewById(R.id.tv_coupon_get));
        waitFor("refused twice", () -> "不能重复领取哦~".equals(lastToast()));

        // In edit mode, row 0's tick is toggled, then the pay button and its confirmed prompt
        // remove one shop. That leaves one carts entry and one row, and its goods name is checked.
        click(a.findViewById(R.id.edite_buycar_tv));
        click(row(rv, 0, R.id.lin_good_select));
        click(a.findViewById(R.id.tv_pay_atonce));
        click(screen(a).findViewById(R.id.prompt_sure));
        waitFor("one line left", () -> cart().getAsJsonArray("carts").size() == 1 && rv.getChildCount() == 1);
        assertEquals("丝绒哑光口红", ((TextView) row(rv, 0, R.id.tv_good_name)).getText().toString());
    }

    @Test
    public void quantityChangeKeepsAShopUnticked() {
        newUser("");
        post("cart/add", "token", token, "goodsId", "2", "goodsSpecId", "1201", "buyNum", "1");
        Activity a = launch(new Intent(app, BuyCarActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_buycar);
        TextView total = a.findViewById(R.id.tv_total_price);
        waitFor("the cart", () -> rv.getChildCount() == 1 && total.getText().toString().equals("¥89.00"));

        // Unticking the whole shop brings the server total to 0.00.
        click(row(rv, 0, R.id.lin_shop_select));
        waitFor("the shop unticked on the server", () -> cart().get("goodsTotalMoney").getAsString().equals("0.00"));
        // The quantity change must not re-tick the line. cartNum becomes 2 while isCheck stays 0
        // and the total stays 0.00.
        click(row(rv, 0, R.id.tv_goodnum_increase));
        waitFor("quantity 2 on the server", () -> line().get("cartNum").getAsString().equals("2"));
        assertEquals("0", line().get("isCheck").getAsString());
        assertEquals("0.00", cart().get("goodsTotalMoney").getAsString());
    }

    @Test
    public void anotherShopsGoodsChangesToOneOfItsOwnSpecs() {
        newUser("");
        post("cart/add", "token", token, "goodsId", "4", "goodsSpecId", "1401", "buyNum", "1");
        Activity a = launch(new Intent(app, BuyCarActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_buycar);
        waitFor("the cart", () -> rv.getChildCount() == 1);
        // The spec dialog for goods 4 lists spec groups. The second chip of the first group is the
        // 2kg pack, and confirming it moves the cart line from spec 1401 to 1402.
        click(row(rv, 0, R.id.tv_good_attribute));
        // A one-slot array lets the waitFor lambda keep the list it found, since a lambda cannot
        // assign a local variable.
        RecyclerView[] groups = new RecyclerView[1];
        waitFor("the specs", () -> (groups[0] = screen(a).findViewById(R.id.recycler_view)) != null && groups[0].getChildCount() > 0);
        View pack = ((ViewGroup) groups[0].getChildAt(0).findViewById(R.id.spec_flow)).getChildAt(1);
        assertEquals("2kg装", ((TextView) pack.findViewById(R.id.tv_name)).getText().toString());
        click(pack);
        click(screen(a).findViewById(R.id.tv_sure));
        waitFor("the 2kg pack in the cart", () -> line().get("goodsSpecId").getAsString().equals("1402"));
    }

    /**
     * First goods line of the first shop in the server cart. The tests using it hold a single
     * line, so index 0 at both levels is that line.
     */
    private JsonObject line() {
        return cart().getAsJsonArray("carts").get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
    }
}
