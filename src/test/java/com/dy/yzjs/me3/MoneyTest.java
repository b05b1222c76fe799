/*
 * Tests the money screens: the income centre, withdrawals of cash and coins and their records, red
 * envelopes, the money flow, and the permit bill. Expected balances are read from the server
 * through me rather than hard-coded, and then compared with the screen or with the state after an
 * action. Records that a test needs are created through post before the screen that lists them is
 * opened, because the lists load when a screen starts.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.CashWithdrawalActivity;
import com.dy.yzjs.ui.me.activity.MeCapitalFlowActivity;
import com.dy.yzjs.ui.me.activity.MeCapitalFlowDetailActivity;
import com.dy.yzjs.ui.me.activity.MeCashBillActivity;
import com.dy.yzjs.ui.me.activity.MeOldRedMoneyActivity;
import com.dy.yzjs.ui.me.activity.MeRedMoneyActivity;
import com.dy.yzjs.ui.me.activity.MeWalletActivity;
import com.dy.yzjs.ui.me.activity.RevenueCenterActivity;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.ui.me.activity.YuzhoutzBillActivity;
import com.dy.yzjs.ui.yztz.YZtongzhenActy;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Income centre, withdrawals and their records, red envelopes, money flow, permit bill. */
public class MoneyTest extends Me3TestBase {

    /** Gives the demo user a bank card ending in 4321 and returns its id. */
    private String addCard() {
        // Binds the card through the base helper and reads the card list back, taking the id of
        // the first entry; the new card is expected to be listed first.
        bindCard("1", "10101", "6222000011114321", "宇宙旅人");
        JsonObject cards = post("card/list", "token", token).getAsJsonObject("info");
        return cards.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void incomeCentreShowsTheFiguresAndOpensWithdrawal() {
        newUser("");
        Activity empty = open(R.id.tv_profit, RevenueCenterActivity.class);
        waitFor("the balance", () -> "0.00".equals(text(empty, R.id.tv_user_money)));
        click(empty.findViewById(R.id.tv_push));
        // With a zero balance, the withdraw button only shows a toast, and it is checked right
        // after the click with no wait.
        assertEquals("暂无可提现金额", lastToast());

        // Logs in the demo user within the same test, so the second income screen shows seeded
        // figures.
        demo();
        Activity income = open(R.id.tv_profit, RevenueCenterActivity.class);
        String money = me("userMoney");
        waitFor("the balance", () -> money.equals(text(income, R.id.tv_user_money)));
        assertEquals("￥20.00", text(income, R.id.tv_red_money));
        assertEquals(me("userScore"), text(income, R.id.tv_coin));
        click(income.findViewById(R.id.tv_push));
        // With a balance, the withdraw button starts a screen for a result with request code 101,
        // rather than showing the toast.
        assertEquals(101, shadowOf(income).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withdrawalChecksTheAmountAndTakesThePayPassword() {
        demo();
        addCard();
        // The balance is taken before the withdrawal, so the test can check that exactly 100
        // leaves it.
        double before = Double.parseDouble(me("userMoney"));
        Activity cash = launch(new Intent(app, CashWithdrawalActivity.class));
        waitFor("the card", () -> text(cash, R.id.tv_bank_card_number).endsWith("4321"));
        waitFor("the rules", () -> text(cash, R.id.tv_remark1).contains("不少于10元"));
        type(cash.findViewById(R.id.et_money), "5");
        click(cash.findViewById(R.id.tv_cash));
        // 5 is below the minimum of 10 stated in the rules, so the screen refuses it locally and
        // shows the toast at once.
        assertEquals("输入金额必须大于最小提现金额", lastToast());
        type(cash.findViewById(R.id.et_money), "100");
        click(cash.findViewById(R.id.tv_cash));
        // The pay-password input is in a dialog, so view, which also searches the shown dialog, is
        // used instead of findViewById.
        waitFor("the pay password", () -> view(cash, R.id.et_pass) != null);
        type(view(cash, R.id.et_pass), "123456");
        click(view(cash, R.id.tv_ok));
        waitFor("the withdrawal", cash::isFinishing);
        // Compares as doubles with a 0.001 tolerance, because the balance is a decimal string.
        assertEquals(before - 100, Double.parseDouble(me("userMoney")), 0.001);
    }

    @Test
    public void withdrawalRecordsListMoneyAndCoins() {
        demo();
        String card = addCard();
        // Creates a cash withdrawal of 20 and a coin withdrawal of 7 on the server before the
        // record screen opens.
        post("user/docash", "token", token, "payPwd", "123456", "accId", card, "money", "20");
        post("user/doScore", "token", token, "payPwd", "123456", "userScore", "7");
        Activity cash = launch(new Intent(app, CashWithdrawalActivity.class));
        click(cash.findViewById(R.id.tv_cash_bill));
        Activity bill = next(MeCashBillActivity.class);
        waitText(bill, "20.00");
        waitText(bill, "待处理");
        // The parent of the "宇宙币" label is the tab that switches to coin records, where the status
        // differs from the cash tab's.
        click((View) shown(bill, "宇宙币").getParent());
        waitText(bill, "提现成功");
    }

    @Test
    public void redEnvelopesAreSplitByUse() {
        demo();
        Activity income = launch(new Intent(app, RevenueCenterActivity.class));
        click(income.findViewById(R.id.rl_red_money));
        Activity red = next(MeRedMoneyActivity.class);
        waitText(red, "签到红包");
        // Current envelopes list the sign-in envelope but not the activity envelope, which only
        // shows up under the expired tab of the old list.
        assertNull(shown(red, "活动红包"));
        click(red.findViewById(R.id.tv_look_old));
        Activity old = next(MeOldRedMoneyActivity.class);
        waitText(old, "下单红包");
        click((View) shown(old, "已过期").getParent());
        waitText(old, "活动红包");
    }

    @Test
    public void moneyFlowFiltersByTypeAndShowsAnEntry() {
        demo();
        Activity tasks = launch(new Intent(app, TaskCenterActivity.class));
        click(tasks.findViewById(R.id.tv_total));
        Activity flow = next(MeCapitalFlowActivity.class);
        waitText(flow, "购物消费");
        // Waits until the list has laid out more than one child, so the filter is applied to a
        // loaded list.
        waitFor("the entries", () -> ((RecyclerView) flow.findViewById(R.id.recycler)).getChildCount() > 1);
        click(flow.findViewById(R.id.tv_screen));
        // Uses Me3TestBase.tapRow because the filter options sit in a flow layout, not a
        // RecyclerView.
        tapRow(flow, R.id.afl_spec, "任务奖励");
        click(flow.findViewById(R.id.tv_ok));
        waitText(flow, "新手任务奖励");
        // After filtering to task rewards, no order-payment entry may remain in the list.
        assertNull(shown(flow, "订单支付"));
        tapRow(flow, R.id.recycler, "新手任务奖励");
        Activity entry = next(MeCapitalFlowDetailActivity.class);
        waitFor("the entry", () -> "T20240101001".equals(text(entry, R.id.tv_no)));
        // The detail shows the entry's number and its signed amount, formatted as "+ ¥8.80".
        assertEquals("+ ¥8.80", text(entry, R.id.tv_money));
    }

    @Test
    public void permitBillShowsTotalsAndRecords() {
        demo();
        Activity permit = launch(new Intent(app, YZtongzhenActy.class));
        click(permit.findViewById(R.id.woyaoduihuan));
        Activity bill = next(YuzhoutzBillActivity.class);
        waitText(bill, "通证充值");
        // The two header totals of the permit bill are read once the record list has shown its
        // top-up entry.
        assertEquals("10.00", text(bill, R.id.txt04));
        assertEquals("0.00", text(bill, R.id.txt02));
    }

    @Test
    public void walletListsMyTransactions() {
        demo();
        Activity wallet = launch(new Intent(app, MeWalletActivity.class));
        waitText(wallet, "新手任务奖励");
    }
}
