/*
 * Covers the home page's prize features against ShopServer. The one-yuan raffle test joins a draw,
 * picks an address, pays at the cashier, and then checks the records and the full and ended states
 * of other goods. The wheel tests log in as the demo user, spin, and compare the screen with
 * lucky/info and lucky/log. ShopServer.seedDraws fixes the next draw's outcome so that a physical
 * prize can be claimed to an address. The red-packet test grabs once and confirms through
 * pigmoney/get that a second grab in the same round is refused.
 */
package com.dy.yzjs.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.activity.LuckyPrizeRecordActivity;
import com.dy.yzjs.ui.home.activity.LuckyWheelActivity;
import com.dy.yzjs.ui.home.activity.OneYuanDetailActivity;
import com.dy.yzjs.ui.home.activity.OneYuanDrawActivity;
import com.dy.yzjs.ui.home.activity.OneYuanRecordsActivity;
import com.dy.yzjs.ui.home.activity.RedPacketActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import yzjs.server.ShopServer;

/** One-yuan raffles (goods, join, records), the lucky wheel (spin, claim, prizes) and the pig red packet. */
public class RaffleTest extends ChannelsTestBase {

    @Test
    public void aRaffleIsJoinedPaidAtTheCashierAndListedInTheRecords() {
        Activity draw = fromHome(R.id.lin_home_oneyuan, OneYuanDrawActivity.class);
        // An address must exist before joining, because pickAddress takes the first row.
        addAddress();
        clickRow(waitText(draw, "蓝牙降噪耳机"));
        Activity d = next(OneYuanDetailActivity.class);
        click(waitText(d, "马上抢购"));
        pickAddress();
        cashier("OrderListOneYuan", "1.00");
        // edite_buycar_tv on the draw screen opens the records list.
        click(draw.findViewById(R.id.edite_buycar_tv));
        waitText(next(OneYuanRecordsActivity.class), "蓝牙降噪耳机");
        clickRow(byText(screen(draw), "进口纯牛奶整箱"));
        // These two goods are only checked for their full and ended labels.
        waitText(next(OneYuanDetailActivity.class), "已满员");
        clickRow(byText(screen(draw), "丝绒哑光口红"));
        waitText(next(OneYuanDetailActivity.class), "已结束");
    }

    @Test
    public void theWheelSpinsForCoinsAndListsMyPrizes() {
        loginDemo();
        Activity w = launch(new android.content.Intent(app, LuckyWheelActivity.class));
        waitText(w, "今日剩余 3 次抽奖机会");
        click(w.findViewById(R.id.iv_lucky_begin));
        waitFor("the prize dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject info = post("lucky/info", "token", token).getAsJsonObject("info");
        // One spin uses one of the three daily chances, leaving 2.
        assertEquals("2", info.get("canDayNum").getAsString());
        JsonArray mine = post("lucky/log", "token", token).getAsJsonObject("info").getAsJsonArray("list");
        ShadowDialog.getLatestDialog().dismiss();
        click(w.findViewById(R.id.tv_self_record));
        Activity records = next(LuckyPrizeRecordActivity.class);
        // The records check runs only when the server's log has an entry.
        if (mine.size() > 0) waitText(records, mine.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aPhysicalWheelPrizeIsClaimedToMyAddress() {
        loginDemo();
        addAddress();
        ShopServer.seedDraws(76); // the next draw is the 蓝牙耳机
        Activity w = launch(new android.content.Intent(app, LuckyWheelActivity.class));
        waitText(w, "今日剩余");
        click(w.findViewById(R.id.iv_lucky_begin));
        // Claiming a physical prize opens the address list on top of the still-open prize dialog.
        click(waitText(w, "立即领取"));
        Dialog prize = ShadowDialog.getLatestDialog();
        // the prize dialog stays open over the address list, so the row is found in the list's own window
        androidx.recyclerview.widget.RecyclerView rows = next(com.dy.yzjs.ui.me.activity.MeAddressListActivity.class).findViewById(R.id.recycler);
        waitFor("the addresses", () -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Selecting an address submits the claim, which closes the prize dialog.
        waitFor("the claim", () -> !prize.isShowing());
        JsonObject log = post("lucky/log", "token", token).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("蓝牙耳机", log.get("title").getAsString());
        // The newest log entry is the claimed prize, and its status must be 1 after the claim.
        assertEquals("1", log.get("status").getAsString());
    }

    @Test
    public void aDrawAppearsOnceInTheWheelLog() {
        loginDemo();
        ShopServer.seedDraws(76); // the next draw is the 蓝牙耳机
        Activity w = launch(new android.content.Intent(app, LuckyWheelActivity.class));
        waitText(w, "今日剩余");
        click(w.findViewById(R.id.iv_lucky_begin));
        waitText(w, "抽中蓝牙耳机");
        click(screen(w).findViewById(R.id.tv_prize_cancle)); // closing the prize dialog reloads the wheel page
        // A one-second wall-clock wait covers the reload, since nothing on screen marks its end.
        long reloaded = System.currentTimeMillis() + 1000;
        waitFor("the reload", () -> System.currentTimeMillis() > reloaded);
        int shown = ((androidx.recyclerview.widget.RecyclerView) w.findViewById(R.id.rc_prize_list)).getAdapter().getItemCount();
        // The list shown must be as long as the server's luckyLog, so the new draw appears only
        // once.
        assertEquals(post("lucky/info", "token", token).getAsJsonObject("info").getAsJsonArray("luckyLog").size(), shown);
    }

    @Test
    public void aWheelSpinWithoutCoinsIsRefused() {
        Activity w = fromHome(R.id.lin_home_wheelsurf, LuckyWheelActivity.class);
        waitText(w, "今日剩余 3 次抽奖机会");
        click(w.findViewById(R.id.iv_lucky_begin));
        // The fromHome login, unlike the demo user, is refused the spin by toast.
        waitFor("the refusal", () -> "您的宇宙币余额不足~".equals(lastToast()));
    }

    @Test
    public void aPigRedPacketIsGrabbedOncePerRound() {
        Activity a = fromHome(R.id.lin_home_redpacket, RedPacketActivity.class);
        View rob = a.findViewById(R.id.iv_redpacket_rob);
        // The packet is ready when the rob button shows and no robbed amount is displayed yet.
        waitFor("the armed packet", () -> rob.isShown() && !a.findViewById(R.id.lin_robed_money).isShown());
        click(rob);
        android.widget.TextView robbed = a.findViewById(R.id.tv_rob_money);
        waitFor("the robbed amount", () -> robbed.isShown() && robbed.length() > 0);
        String money = robbed.getText().toString();
        assertTrue(Double.parseDouble(money) > 0);
        // A second grab through the API in the same round is refused with this message.
        assertEquals("本轮红包您已抢过", post("pigmoney/get", "token", token).get("message").getAsString());
    }
}
