/*
 * Covers the coin features: sign-in history, the share task, redeeming coins for goods delivered
 * to an address, the exchange record and coin bill, refreshes of the coin shop that fail, and the
 * task centre. Coin counts are read from the server through me, so the reward or cost of each
 * action can be checked as a difference. The refresh test changes the cached login between
 * refreshes and uses the boolean result of autoRefresh to see whether the previous refresh has
 * ended.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.CheckRecordActivity;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.me.activity.MeMissionActivity;
import com.dy.yzjs.ui.me.activity.MePigMoneyActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.me.activity.PigMoneyBillActivity;
import com.dy.yzjs.ui.me.activity.PigMoneyExchangeActivity;
import com.dy.yzjs.ui.me.activity.PigMoneyGoodsActivity;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Sign-in history, redeeming coins for goods, coin exchanges and bill, the task centre. */
public class TaskCoinTest extends Me3TestBase {

    @Test
    public void signInHistoryListsTheSignIn() {
        newUser("");
        Activity mission = open(R.id.tv_sign_in, MeMissionActivity.class);
        waitFor("the sign-in button", () -> "立即签到".equals(text(mission, R.id.tv_sign)));
        click(mission.findViewById(R.id.tv_sign));
        // The sign-in's 5 coins must reach the server before the history is opened, so that the
        // entry exists when it loads.
        waitFor("the coins", () -> me("userScore").equals("5"));
        click(mission.findViewById(R.id.tv_sign_in_bill));
        Activity history = next(CheckRecordActivity.class);
        waitText(history, "+5");
    }

    @Test
    public void theShareTaskPaysItsCoinsWhenClaimed() {
        newUser("");
        Activity mission = open(R.id.tv_sign_in, MeMissionActivity.class);
        // A fresh user's share task starts as claimable, and claiming it pays 5 coins before the
        // label changes to claimed.
        waitFor("the share claim", () -> "领取".equals(text(mission, R.id.tv_share_status)));
        click(mission.findViewById(R.id.tv_share_status));
        waitFor("the coins", () -> me("userScore").equals("5"));
        waitFor("the claimed label", () -> "已领取".equals(text(mission, R.id.tv_share_status)));
    }

    @Test
    public void coinsBuyGoodsDeliveredToAnAddress() {
        demo();
        // The starting coins are read from the server, so the cost of the goods is checked as a
        // difference.
        long coins = Long.parseLong(me("userScore"));
        Activity mission = open(R.id.tv_sign_in, MeMissionActivity.class);
        click(mission.findViewById(R.id.tv_pig_money_shopping));
        Activity shop = next(MePigMoneyActivity.class);
        waitFor("my coins", () -> String.valueOf(coins).equals(text(shop, R.id.tv_user_score)));
        tapRow(shop, R.id.recycler_hot_goods, "宇宙保温杯");
        Activity goods = next(PigMoneyGoodsActivity.class);
        waitFor("the goods", () -> "剩余20件".equals(text(goods, R.id.tv_stock)));
        click(goods.findViewById(R.id.tv_submit));
        // Confirming the prompt opens the address list; picking an address there finishes the
        // exchange.
        click(view(goods, R.id.prompt_sure));
        Activity pick = next(MeAddressListActivity.class);
        tapRow(pick, R.id.recycler, "科技园南区1栋101");
        waitFor("the exchange", goods::isFinishing);
        assertNotNull(started(PigMoneyExchangeActivity.class));
        // The goods cost 300 coins, taken from the balance read at the start.
        assertEquals(String.valueOf(coins - 300), me("userScore"));
    }

    @Test
    public void exchangesShowTheCourierAndTheBillTheSpending() {
        demo();
        Activity shop = launch(new Intent(app, MePigMoneyActivity.class));
        click(shop.findViewById(R.id.tv_exchange_record));
        Activity exchanges = next(PigMoneyExchangeActivity.class);
        waitText(exchanges, "星空雨伞");
        assertNotNull(shown(exchanges, "顺丰速运    物流单号：SF1001"));
        // Clicks the bill button on the coin shop screen, which stays alive under the exchange
        // record.
        click(shop.findViewById(R.id.tv_pig_money_bill));
        Activity bill = next(PigMoneyBillActivity.class);
        waitText(bill, "兑换星空雨伞");
        assertNotNull(shown(bill, "-800"));
    }

    @Test
    public void refreshingTheCoinShopEndsWhenTheLoginIsRefusedOrGone() {
        demo();
        Activity shop = launch(new Intent(app, MePigMoneyActivity.class));
        waitFor("my coins", () -> me("userScore").equals(text(shop, R.id.tv_user_score)));
        LoginInfoBean stale = AppDiskCache.getLogin();
        stale.token = "expired";
        // Stores a login with an invalid token, so the next refresh's request is refused by the
        // server.
        AppDiskCache.setLogin(stale);
        SmartRefreshLayout layout = shop.findViewById(R.id.refresh_layout);
        // autoRefresh returns true only when it can start a refresh, so this first call starts one
        // with the expired token.
        assertTrue(layout.autoRefresh());
        // Polling autoRefresh until it is true shows that the refused refresh has ended; that true
        // call also starts a new refresh.
        waitFor("the refused refresh to end", layout::autoRefresh); // and starts another
        // With the user cleared, the refresh started above runs logged out once the looper idles.
        AppDiskCache.clearUser();
        idle(); // which runs logged out
        // A further true result means the logged-out refresh also ended, so the layout is not left
        // stuck refreshing.
        assertTrue("the logged-out refresh ended", layout.autoRefresh());
    }

    @Test
    public void taskCentreShowsTotalsRuleAndOpensATask() {
        newUser("");
        Activity tasks = launch(new Intent(app, TaskCenterActivity.class));
        waitFor("the totals", () -> "0.00".equals(text(tasks, R.id.tv_get)));
        click(tasks.findViewById(R.id.tv_desc));
        // Tapping the description shows the rule in a dialog, found through view, whose text
        // begins with the cash-reward sentence.
        waitFor("the rule", () -> ((TextView) view(tasks, R.id.tv_desc)).getText().toString().startsWith("完成任务可获得现金奖励"));
        click(view(tasks, R.id.iv_close));
        waitText(tasks, "每日邀请好友");
        // The first "去完成" button belongs to the invitation task, and it starts the invite screen.
        click(shown(tasks, "去完成"));
        assertNotNull(started(MeRecommendActivity.class));
    }
}
