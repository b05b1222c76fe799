/*
 * Exercises the withdrawal screens: the wallet screen, the multi-balance CashWithdrawalActivity2
 * with money, coin, ad-balance and deposit radios, and the me area's own CashWithdrawalActivity.
 * Each successful path ends in withdrawTwenty, which goes through confirmTwenty to type 20 and the
 * pay password, then waits for the screen to close. walletUser has to run first, because it sets
 * that password. Refusals are checked by toast text, and balances by reading ys_money or adBalance
 * from the server before and after.
 */
package com.dy.yzjs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.pay.bean.UserBindingCardListBean;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity2;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.pay.ui.activity.OpenAccountActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Withdraw from the payment wallet, as the task centre opens it, and the open-account prompt. */
public class WithdrawTest extends MeTestBase {

    @Test
    public void walletToCardNeedsAnOpenAccount() {
        newUser("");
        // A new user has no open account, so cashing out raises the prompt, and confirming it must
        // start OpenAccountActivity.
        Activity fresh = launch(new Intent(app, CashWithdrawalActivity.class));
        waitFor("the balances", () -> text(fresh, R.id.tv_wallet_money).equals("¥0.00"));
        click(fresh.findViewById(R.id.tv_cash));
        waitFor("the open-account prompt", () -> screen(fresh).findViewById(R.id.prompt_sure) != null);
        assertEquals("您还未开户，是否去开户？", ((TextView) screen(fresh).findViewById(R.id.prompt_content)).getText().toString());
        click(screen(fresh).findViewById(R.id.prompt_sure));
        // started returns null when no such intent was started, so calling getComponent on it
        // fails the test in that case.
        started(OpenAccountActivity.class).getComponent();

        walletUser();
        double wallet = Double.parseDouble(me("ys_money"));

        Activity a = launch(new Intent(app, CashWithdrawalActivity.class));
        // The label shows the server balance with two decimals, e.g. 120.5 as ¥120.50, and the
        // button reads 立即提现 for this account.
        waitFor("the wallet", () -> text(a, R.id.tv_wallet_money).equals("¥" + String.format("%.2f", wallet)) && text(a, R.id.tv_cash).equals("立即提现"));
        click(a.findViewById(R.id.tv_wallet_money));
        // One more than the whole part of the balance exceeds it, e.g. 120.5 gives 121, which is
        // refused.
        type(a.findViewById(R.id.et_money), String.valueOf((int) wallet + 1));
        click(a.findViewById(R.id.tv_cash));
        waitFor("a refusal", () -> "输入金额必须小于账户余额".equals(lastToast()));
        // A lone decimal point counts as no amount.
        type(a.findViewById(R.id.et_money), ".");
        click(a.findViewById(R.id.tv_cash));
        waitFor("no amount", () -> "请输入提现金额".equals(lastToast()));
        withdrawTwenty(a);
        // ys_money is reduced at once by 20, within 0.001.
        assertEquals(wallet - 20, Double.parseDouble(me("ys_money")), 0.001);
    }

    @Test
    public void aCoinWithdrawalIsCheckedAgainstTheCoinsOwnedAndAWalletOneSendsThePassword() {
        walletUser();
        Activity a = launch(new Intent(app, CashWithdrawalActivity2.class));
        click(a.findViewById(R.id.radio_money));
        type(a.findViewById(R.id.et_money), ".");
        click(a.findViewById(R.id.tv_cash));
        waitFor("no amount", () -> "请输入提现金额".equals(lastToast()));
        click(a.findViewById(R.id.radio_coin)); // the "." stays in the field
        // Coin mode shows 0 coins owned. The leftover point gives the coin-specific empty toast,
        // and 10 coins is refused against the 0 owned.
        waitFor("the coins", () -> text(a, R.id.tv_coin).equals("0个"));
        click(a.findViewById(R.id.tv_cash));
        waitFor("no coins", () -> "请输入提现集市币个数".equals(lastToast()));
        type(a.findViewById(R.id.et_money), "10");
        click(a.findViewById(R.id.tv_cash));
        waitFor("a refusal", () -> "输入集市币个数必须小于当前已拥有集市币数量".equals(lastToast()));

        // Back in money mode, the wallet label must be loaded (starting with ¥) before the 20
        // withdrawal.
        click(a.findViewById(R.id.radio_money));
        waitFor("the wallet", () -> text(a, R.id.tv_money).startsWith("¥"));
        withdrawTwenty(a);
    }

    @Test
    public void aWithdrawalToAPickedCardThatWasSinceUnboundIsRefused() {
        walletUser();
        // A second card is bound for this test. Its cardToken is read from the adapter at index 1,
        // which is the card tapped, so it can be unbound through the API while the screen still
        // shows it.
        bindCard("2", "20101", "6217000010002222", "李四");
        double wallet = Double.parseDouble(me("ys_money"));
        Activity a = launch(new Intent(app, CashWithdrawalActivity2.class));
        click(a.findViewById(R.id.radio_money));
        waitFor("the wallet", () -> text(a, R.id.tv_money).startsWith("¥"));
        click(a.findViewById(R.id.tv_select_bank_card));
        Activity list = next(MeBankListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler);
        waitFor("the two cards", () -> rv.getChildCount() == 2);
        UserBindingCardListBean.InfoBean card = (UserBindingCardListBean.InfoBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(1);
        click(rv.getChildAt(1));
        assertEquals("* * * *   * * * *   * * * *   2222", text(a, R.id.tv_bank_card_number));
        post("pay/unbindbankcard", "token", token, "cardToken", card.getCardToken()); // unbound elsewhere
        // The withdrawal to the unbound card is refused with the choose-a-card toast, and ys_money
        // stays as it was.
        confirmTwenty(a);
        waitFor("the refusal", () -> "请选择银行卡".equals(lastToast()));
        assertEquals(wallet, Double.parseDouble(me("ys_money")), 0.001);
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the amount grid below the other options
    public void anAdBalanceAmountPickedInTheGridIsWithdrawnAfterLookingAtTheCoinsAndTheDeposit() {
        walletUser();
        // The ad balance is read from user/cash first, so both the label and the final balance can
        // be compared with it.
        String ad = post("user/cash", "token", token).getAsJsonObject("info").get("adBalance").getAsString();
        Activity a = launch(new Intent(app, CashWithdrawalActivity2.class));
        waitFor("the ad balance", () -> text(a, R.id.tv_ad_money).equals("¥" + ad));
        // The radios are exclusive: after coin, ad and deposit are tapped, only deposit stays
        // checked. Deposit mode shows et_money for a typed amount.
        click(a.findViewById(R.id.radio_coin));
        click(a.findViewById(R.id.radio_ad_money));
        click(a.findViewById(R.id.radio_deposit));
        assertFalse(((RadioButton) a.findViewById(R.id.radio_ad_money)).isChecked());
        assertTrue(a.findViewById(R.id.et_money).isShown());
        type(a.findViewById(R.id.et_money), ".");
        click(a.findViewById(R.id.tv_cash));
        waitFor("no amount", () -> "请输入提现金额".equals(lastToast()));
        // 20 is refused against the deposit balance, not the wallet.
        type(a.findViewById(R.id.et_money), "20");
        click(a.findViewById(R.id.tv_cash));
        waitFor("the deposit's refusal", () -> "输入金额必须小于保证金余额".equals(lastToast()));
        // Ad mode shows a grid of four amounts. Child 1 is picked, then the shared 20 withdrawal
        // runs, and adBalance must fall by 20.
        click(a.findViewById(R.id.radio_ad_money));
        RecyclerView grid = a.findViewById(R.id.recycler);
        waitFor("the amounts", () -> grid.getChildCount() == 4);
        click(grid.getChildAt(1).findViewById(R.id.tv_money)); // 20元
        withdrawTwenty(a);
        assertEquals(Double.parseDouble(ad) - 20, Double.parseDouble(post("user/cash", "token", token).getAsJsonObject("info").get("adBalance").getAsString()), 0.001);
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() {
        newUser("");
        // Fully qualified because the pay package's CashWithdrawalActivity is imported under the
        // same simple name. The rules text is awaited before the lone point is tried, and this
        // screen refuses it at once.
        Activity a = launch(new Intent(app, com.dy.yzjs.ui.me.activity.CashWithdrawalActivity.class));
        waitFor("the rules", () -> text(a, R.id.tv_remark1).contains("不少于"));
        type(a.findViewById(R.id.et_money), ".");
        click(a.findViewById(R.id.tv_cash));
        assertEquals("请输入提现金额", lastToast());
    }

    /** Logs in as 13900139000 and sets the pay password 246810. */
    private void walletUser() {
        login("13900139000", "654321");
        setPayPassword(token, phone, "246810");
    }

    /** Withdraws 20 from the balance picked on a, confirmed with the pay password; the screen closes on success. */
    private void withdrawTwenty(Activity a) {
        // The success toast is read only after the screen has finished.
        confirmTwenty(a);
        waitFor("the withdrawal", a::isFinishing);
        assertEquals("提现申请已提交", lastToast());
    }

    /** Asks on a to withdraw 20 from the balance picked and confirms it with the pay password. */
    private void confirmTwenty(Activity a) {
        // Relies on walletUser's pay password. The dialog is awaited before typing, since it is
        // not yet up when the click returns.
        type(a.findViewById(R.id.et_money), "20");
        click(a.findViewById(R.id.tv_cash));
        waitFor("the pay-password dialog", () -> screen(a).findViewById(R.id.et_pass) != null);
        type(screen(a).findViewById(R.id.et_pass), "246810");
        click(screen(a).findViewById(R.id.tv_ok));
    }
}
