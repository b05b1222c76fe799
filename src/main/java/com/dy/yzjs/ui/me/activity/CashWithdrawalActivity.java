/*
 * Runs the withdrawal screen, where the user cashes out either account balance or coins to a bank
 * card. On start it fetches the card list and the cash info independently: the first card fills
 * the card panel, and info holds the balances, minimums and fees. Until info arrives, the mode
 * buttons and the cash button do nothing. A cash tap checks the entry against the current mode's
 * minimum and the shown balance, then asks the server whether a pay password exists. It then
 * either opens a password dialog or sends the user to set a password, and the withdrawal goes to
 * the endpoint that matches the checked mode.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.ui.me.entity.CardListData;
import com.dy.yzjs.ui.me.entity.CashInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity listens to both mode buttons itself, so checking one unchecks the other and the
 * pair behaves like a radio group.
 */
public class CashWithdrawalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_empty_bank)
    TextView mTvEmptyBank;
    @BindView(R.id.iv_image)
    RoundedImageView mIvImage;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_card_number)
    TextView mTvBankCardNumber;
    @BindView(R.id.lin_bank_card)
    LinearLayout mLinBankCard;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_remark1)
    TextView mTvRemark1;
    @BindView(R.id.tv_remark2)
    TextView mTvRemark2;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.radio_money)
    CompoundButton checkBoxMoney;
    @BindView(R.id.radio_coin)
    CompoundButton checkBoxCoin;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coin_price)
    TextView tvCoinPrice;
    /**
     * Id of the card the withdrawal goes to. It is set from the first listed card or from a
     * SELECT_BANK_CARD event, and it must be non-empty before the password step.
     */
    private String mCardId;
    /**
     * Server cash info, null until getCash succeeds. Both onCheckedChanged and the cash button
     * return early while it is null.
     */
    private CashInfoData.InfoBean info;

    @Override
    public void initView() {
        DrawableUtil.setTextStrokeTheme(tvCash, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
        // Registered here and unregistered in onDestroy, so card-selection events reach event()
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        checkBoxMoney.setOnCheckedChangeListener(this);
        checkBoxCoin.setOnCheckedChangeListener(this);
        // The two requests run independently and fill different fields (mCardId versus info), so
        // the order in which they finish does not matter.
        getCard();
        getCash();
    }

    /**
     * EventBus delivers this on the main thread, so the card views can be updated directly. A
     * SELECT_BANK_CARD event replaces whatever card getCard displayed; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        LogUtils.e(data);
        if (data.key == Flag.Event.SELECT_BANK_CARD) {
            CardListData.ListBean value = (CardListData.ListBean) data.value;
            if (value != null) {
                mCardId = value.id;
                mTvEmptyBank.setVisibility(View.GONE);
                mLinBankCard.setVisibility(View.VISIBLE);
                mTvBankName.setText(value.bankName);
                Glide.with(getAty()).load(value.bankLogo).apply(new RequestOptions().centerCrop()).into(mIvImage);
                // Only the last four digits are shown: for accNo "6222021234567890" the label
                // reads three masked groups followed by "7890".
                mTvBankCardNumber.setText("* * * *   * * * *   * * * *   " + value.accNo.substring(value.accNo.length() - 4));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void getCash() {
        // No request is made without a stored login, because the token comes from it.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().getCashInfo(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(CashWithdrawalActivity.this))
                .as(HttpObserver.life(CashWithdrawalActivity.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            // A status of "9999" counts as success; any other status shows the
                            // server's message instead.
                            if (data.status.equals("9999")) {
                                info = data.info;
                                // The balance label keeps a leading "¥", which the cash check
                                // strips again with substring(1): "¥120.50" is read back as 120.5.
                                mTvMoney.setText("¥" + info.userMoney);
                                // The count carries the suffix 个, which the coin check removes
                                // again before comparing.
                                tvCoin.setText(info.userScore + "个");
                                tvCoinPrice.setText("¥" + info.userScore_money);
                                // info is assigned first so the listener fired here passes its
                                // null guard and fills the money-mode hint and remarks.
                                // CompoundButton only notifies on a real change, so if money was
                                // already checked the labels stay as they were.
                                checkBoxMoney.setChecked(true);
                            } else {
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void getCard() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().getCardList(AppDiskCache.getLogin().token, "1")
                .compose(HttpObserver.schedulers(CashWithdrawalActivity.this))
                .as(HttpObserver.life(CashWithdrawalActivity.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    return;
                                }
                                if (data.info.list == null) {
                                    return;
                                }
                                // An empty list leaves the empty-bank prompt visible and mCardId
                                // unset, and the cash button then stops at the card check.
                                if (data.info.list.size() > 0) {
                                    mCardId = data.info.list.get(0).id;
                                    mTvEmptyBank.setVisibility(View.GONE);
                                    mLinBankCard.setVisibility(View.VISIBLE);
                                    mTvBankName.setText(data.info.list.get(0).bankName);
                                    Glide.with(getAty()).load(data.info.list.get(0).bankLogo).apply(new RequestOptions().centerCrop()).into(mIvImage);
                                    mTvBankCardNumber.setText("* * * *   * * * *   * * * *   " + data.info.list.get(0).accNo.substring(data.info.list.get(0).accNo.length() - 4));
                                }
                            } else {
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @OnClick({R.id.tv_cash_bill, R.id.tv_empty_bank, R.id.tv_select_bank_card, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_bill:
                startAct(this, MeCashBillActivity.class);
                break;
            case R.id.tv_empty_bank:
            case R.id.tv_select_bank_card:
                startAct(this, MeBankListActivity.class, 1);
                break;
            case R.id.tv_cash:
                // Ignored until the cash info has loaded.
                if (info == null) {
                    return;
                }
                // An empty field or text that is no number, such as a lone ".", is refused in both
                // modes; the field keeps its text when the mode changes.
                try {
                    Double.parseDouble(mEtMoney.getText().toString());
                } catch (NumberFormatException e) {
                    showToast(checkBoxMoney.isChecked() ? "请输入提现金额" : "请输入提现宇宙币个数", 4);
                    return;
                }
                if (checkBoxMoney.isChecked()) {
                    if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                        showToast("请输入提现金额", 4);
                        return;
                    }
                    // An entry equal to the minimum passes: with minMoney "100", 100 is accepted
                    // and 99.99 is refused.
                    if (Double.valueOf(mEtMoney.getText().toString()) < Double.parseDouble(info.minMoney)) {
                        showToast("输入金额必须大于最小提现金额", 4);
                        return;
                    }

                    // Compares against the displayed balance rather than info.userMoney, reading
                    // it back from the label without its "¥".
                    if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(mTvMoney.getText().toString().substring(1))) {
                        showToast("输入金额必须小于账户余额", 4);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                        showToast("请输入提现宇宙币个数", 4);
                        return;
                    }
                    // Coin mode uses info.CashScore as the minimum count, with the same rule that
                    // the minimum itself passes.
                    if (Double.valueOf(mEtMoney.getText().toString()) < Double.parseDouble(info.CashScore)) {
                        showToast("输入宇宙币个数必须大于最小宇宙币提现个数", 4);
                        return;
                    }

                    // Owned coins come from the label text with 个 stripped: "300个" allows an entry
                    // of up to 300.
                    if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(tvCoin.getText().toString().replace("个", ""))) {
                        showToast("输入宇宙币个数必须小于当前已拥有宇宙币数量", 4);
                        return;
                    }
                }
                // The card check comes after the amount checks, so a wrong amount is reported
                // first.
                if (TextUtils.isEmpty(mCardId)) {
                    showToast("请选择提现银行卡", 4);
                    return;
                }
                // Whether a pay password exists is decided by the user record, fetched fresh on
                // every valid tap.
                checkPayPass();
                break;
            default:
                break;
        }
    }

    private void checkPayPass() {
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                // When payPwd is "1" the password dialog opens. Any other value
                                // opens ChangePass1Activity titled 支付密码, and that title makes it
                                // use the modPaypass type.
                                if (data.info.payPwd.equals("1")) {
                                    showPassDialog();
                                } else {
                                    startAct(getAty(), ChangePass1Activity.class, "支付密码");
                                }
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void showPassDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_pass)
                .setOnChildViewclickListener((view, position) -> {
                    // The child views are looked up in the dialog_pass root handed to this
                    // callback.
                    TextView tvOk = view.findViewById(R.id.tv_ok);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    EditText mEtPass = view.findViewById(R.id.et_pass);
                    ivClose.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });

                    tvOk.setOnClickListener(v -> {
                        // An empty password keeps the dialog open and shows a prompt.
                        if (TextUtils.isEmpty(mEtPass.getText().toString())) {
                            showToast("请输入密码", 2);
                            return;
                        }
                        // cash only starts the request, so the dialog is dismissed at once without
                        // waiting for the result.
                        cash(mEtPass.getText().toString());
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    private void cash(String payPass) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // ConcurrentHashMap rejects null values. The token, password and mCardId are non-null here
        // because of the login guard below and the checks in onViewClicked and the dialog.
        Map<String, Object> map = new ConcurrentHashMap<>(4);
        map.put("token", AppDiskCache.getLogin().token);
        map.put("payPwd", payPass);
        map.put("accId", mCardId);
        // The same entry is sent under both "money" and "userScore"; the endpoint chosen below
        // decides which one is used.
        map.put("money", mEtMoney.getText().toString());
        map.put("userScore", mEtMoney.getText().toString());
        // The mode is read again at send time, so switching modes while the dialog is open sends
        // the entry to the other endpoint.
        if (checkBoxMoney.isChecked()) {
            HttpFactory.getInstance().getDoCash(map).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(CashWithdrawalActivity.this))
                    .subscribe(new HttpObserver<>(
                            data -> {
                                if (data.status.equals("9999")) {
                                    showToast(data.message, 1);
                                    getCash();
                                    // The result is set before leaving, so the caller that started
                                    // this activity receives RESULT_OK.
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                } else {
                                    showToast(data.message, 2);
                                }
                            }, e -> {
                        showToast(e.getMessage(), 2);
                    }));

        } else {
            HttpFactory.getInstance().userDoScore(map).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(CashWithdrawalActivity.this))
                    .subscribe(new HttpObserver<>(
                            data -> {
                                if (data.status.equals("9999")) {
                                    showToast(data.message, 1);
                                    getCash();
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                } else {
                                    showToast(data.message, 2);
                                }
                            }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (info == null) {
            return;
        }
        // Unchecking the other button below re-enters this method with isChecked false; this
        // return stops that call from undoing the switch.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.radio_coin:
                checkBoxMoney.setChecked(false);
                // Coin mode accepts whole numbers only, while money mode adds the decimal flag for
                // amounts like 12.50.
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("0");
                tvTip.setText("请输入提现宇宙币个数");
                mTvRemark1.setText("温馨提示：1.每笔宇宙币提现不少于" + info.CashScore + "个");
                // The fee is shown with two decimals: a ScoreCashFee of "2" appears as ¥2.00, and
                // a feeMoney of "1.5" appears as ¥1.50.
                mTvRemark2.setText("2.每笔宇宙币提现需收取手续费¥" + String.format("%.2f", Double.parseDouble(info.ScoreCashFee)));
                break;
            case R.id.radio_money:
                checkBoxCoin.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMoney.setHint("¥0.00");
                tvTip.setText("请输入提现金额");
                mTvRemark1.setText("温馨提示：1.每笔提现金额不少于" + info.minMoney + "元");
                mTvRemark2.setText("2.每笔提现需收取手续费¥" + String.format("%.2f", Double.parseDouble(info.feeMoney)));
                break;
        }

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_cash_withdrawal;
    }
}
