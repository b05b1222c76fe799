/*
 * Drives the coupon, follow and invitation screens of the me tab. Each test logs in a seeded or
 * fresh user, taps through screens with the shared helpers, and then checks both what the screen
 * shows and what the server returns for the same token. Server state is set up or read through
 * post calls. Invitees are registered before the record screen opens, because that screen loads
 * its figures when it starts. Text and toasts are polled for, because lists and requests finish
 * asynchronously.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.me.activity.CouponCenterActivity;
import com.dy.yzjs.ui.me.activity.MeCollectionActivity;
import com.dy.yzjs.ui.me.activity.MeCouponActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendBillActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import yzjs.server.ShopServer;

/** My coupons, the coupon centre, favourites and follows, the invitation record. */
public class CouponFavTest extends Me3TestBase {

    @Test
    public void usingACouponGoesToTheHomeTab() {
        // Only the seeded demo user has coupons on file; a fresh user's coupon list would be
        // empty.
        demo();
        Activity main = meTab();
        click(main.findViewById(R.id.lin_coupon));
        Activity coupons = next(MeCouponActivity.class);
        waitText(coupons, "满100元可用");
        assertTrue(shown(coupons, "有效期至：2030-12-31") != null);
        // Tapping the row's use button closes the coupon screen and selects the home radio on the
        // main screen, which was kept from meTab.
        tapRow(coupons, R.id.recycler, "立即使用");
        assertTrue(coupons.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.radio_home)).isChecked());
    }

    @Test
    public void theCouponCentreHandsOutACouponOnce() {
        // A fresh user owns no coupons, so a list of exactly one afterwards shows that the tap on
        // the centre stored the claim.
        newUser("");
        Activity coupons = open(R.id.lin_coupon, MeCouponActivity.class);
        click(coupons.findViewById(R.id.tv_refund));
        Activity centre = next(CouponCenterActivity.class);
        waitText(centre, "仅限宇宙自营旗舰店");
        View row = shown(centre, "仅限宇宙自营旗舰店");
        while (row.findViewById(R.id.tv_receive) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.tv_receive));
        waitFor("the coupon", () -> "领取成功".equals(lastToast()));
        // Reads the user's coupons straight from the server rather than from a screen, to prove
        // the claim was saved.
        JsonObject mine = post("user/coupon", "token", token, "type", "1", "page", "1").getAsJsonObject("info");
        assertEquals(1, mine.getAsJsonArray("list").size());
        // A second claim of the same coupon through the API is refused with the already-received
        // message, so each user gets the coupon once.
        assertEquals("您已领取过该优惠券", post("coupon/get_coupon", "token", token, "couponId", "1").get("message").getAsString());
    }

    @Test
    public void followedShopsOpenTheShop() {
        demo();
        Activity follows = open(R.id.lin_follow, MeCollectionActivity.class);
        tapRow(follows, R.id.recycler, "星河优品尾货店");
        // started only reads the launch intent; the shop id arrives as the serializable "Data"
        // extra, which is "2" for the followed demo shop.
        Intent shop = started(MerchantDetailActivity.class);
        assertEquals("2", shop.getSerializableExtra("Data"));
    }

    @Test
    public void invitationRecordListsMyInvitees() {
        String code = newUser("").get("inviteCode").getAsString();
        // Swaps the first four digits of the test phone for "1778" to get a distinct number of the
        // same length: 13812345678 becomes 17782345678.
        String friend = "1778" + phone.substring(4);
        post("regsiter/sms", "userPhone", friend);
        // Registers the friend with the SMS code that ShopServer recorded for that number and with
        // this user's invite code, which links the two.
        post("regsiter/sub", "userPhone", friend, "mobileCode", ShopServer.lastCode(friend), "password", "123456", "inviteCode", code);
        Activity record = open(R.id.lin_invitation, MeRecommendBillActivity.class);
        // The count is polled because the record loads after the screen opens; the money total is
        // checked only once the count has arrived.
        waitFor("the count", () -> "1".equals(text(record, R.id.tv_people_num)));
        assertEquals("50", text(record, R.id.tv_money_all));
        // Invitees are shown as "用户" plus the last four digits; substring(7) of an 11-digit number
        // keeps exactly those.
        waitText(record, "用户" + friend.substring(7));
    }

    @Test
    public void invitationRecordLoadsTheNextPageAtTheEnd() {
        String code = newUser("").get("inviteCode").getAsString();
        String friend = "";
        for (int i = 1; i <= 11; i++) {
            // The number is "1779", then digits 6 to 10 of the phone, then a two-digit index,
            // which gives 11 digits: for 13812345678 and i = 3 it is 17794567803.
            friend = "1779" + phone.substring(6) + String.format("%02d", i);
            post("regsiter/sms", "userPhone", friend);
            post("regsiter/sub", "userPhone", friend, "mobileCode", ShopServer.lastCode(friend), "password", "123456", "inviteCode", code);
        }
        Activity record = open(R.id.lin_invitation, MeRecommendBillActivity.class);
        RecyclerView list = record.findViewById(R.id.recycler);
        // A page holds ten rows, so eleven invitees leave exactly one for the second page.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the bottom of the list, which triggers the load of
        // the next page.
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        // Brings the eleventh row, the last friend kept from the loop, into the laid-out views so
        // that the text search can find it.
        list.scrollToPosition(10);
        waitText(record, "用户" + friend.substring(7));
    }
}
