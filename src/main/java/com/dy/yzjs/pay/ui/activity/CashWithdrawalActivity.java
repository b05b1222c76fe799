/*
 * Runs a withdrawal screen. It loads the user's balances, the withdrawal options and the first
 * bank card from the server, lets the user pick one balance source, checks the amount, and then
 * asks for the payment password before posting the request to the endpoint for that source. The
 * radio buttons are kept mutually exclusive by hand in onCheckedChanged, which also swaps the
 * input hints, fee remark and button text. Several fields carry state between the steps: info is
 * the server snapshot, cashArrayBean is the tapped fixed amount and mCardId is the chosen card.
 * initView fetches the data, selects the wallet option 200 ms later, and listens for an
 * "updateTixian" broadcast that triggers a delayed refresh.
 */
package com.dy.yzjs.pay.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.PayUtil;
import com.dy.yzjs.pay.bean.AdvTransferAccountBean;
import com.dy.yzjs.pay.bean.MerchantWithdrawalBean;
import com.dy.yzjs.pay.bean.ScpayCreateOrderBean;
import com.dy.yzjs.ui.me.activity.ChangePass1Activity;
import com.dy.yzjs.ui.me.activity.MeCashBillActivity;
import com.dy.yzjs.ui.me.adapter.BannerMoneyAdapter;
import com.dy.yzjs.ui.me.entity.CardListData;
import com.dy.yzjs.ui.me.entity.CashInfoData;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCheckedChangeListener itself, so one callback, onCheckedChanged, handles every
 * balance-source radio button registered in initView.
 */
public class CashWithdrawalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_card_number)
    TextView mTvBankCardNumber;
    @BindView(R.id.radio_money)
    RadioButton checkBoxMoney;
    @BindView(R.id.radio_coin)
    RadioButton checkBoxCoin;
    @BindView(R.id.radio_sc_money)
    RadioButton radio_sc_money;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.radio_wallet)
    RadioButton radio_wallet;
    @BindView(R.id.radio_ad_money)
    RadioButton radio_ad_money;
    @BindView(R.id.iv_image)
    RoundedImageView mIvImage;
    @BindView(R.id.lin_bank_card)
    LinearLayout mLinBankCard;
    @BindView(R.id.tv_empty_bank)
    TextView mTvEmptyBank;
    @BindView(R.id.radio_deposit)
    RadioButton checkDeposit;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coin_price)
    TextView tvCoinPrice;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.tv_yzfh_money)
    TextView tvYzfhMoney;
    @BindView(R.id.tv_ad_money)
    TextView tv_ad_money;

    @BindView(R.id.radio_yzfh)
    RadioButton radio_yzfh;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_remark1)
    TextView mTvRemark1;
    @BindView(R.id.tv_remark2)
    TextView mTvRemark2;

    private RadioGroup radiogroup;
    BannerMoneyAdapter adapter;

    /**
     * Server snapshot from getCashInfo that holds balances, fee percentages and the fixed-amount
     * list. It stays null until the first reply with status "9999", and onCheckedChanged does
     * nothing while it is null.
     */
    private CashInfoData.InfoBean info;
    /**
     * Bank card id for the request. It is set from the first card returned by getCard, or replaced
     * by a card chosen through the SELECT_BANK_CARD event.
     */
    private String mCardId;
    /**
     * Position of the grid item currently flagged isSelect. It starts at 0, so the first valid tap
     * clears item 0's flag before flagging the tapped item.
     */
    int selectIndex = 0;
    /**
     * Fixed amount tapped in the grid. It stays null until a tap on an item whose status is "1",
     * and cash() refuses the ad-balance option while it is null.
     */
    CashInfoData.CashArrayBean cashArrayBean;
    int clickViewId = -1;


    @Override
    public void initView() {
        // Registration is balanced by the unregister in onDestroy. The event method below relies
        // on it to receive the card picked on the bank list screen.
        EventBus.getDefault().register(this);
        checkBoxMoney.setOnCheckedChangeListener(this);
        checkBoxCoin.setOnCheckedChangeListener(this);
        checkDeposit.setOnCheckedChangeListener(this);

        radio_ad_money.setOnCheckedChangeListener(this);
        radio_yzfh.setOnCheckedChangeListener(this);
        radio_wallet.setOnCheckedChangeListener(this);
        radio_sc_money.setOnCheckedChangeListener(this);
        adapter = new BannerMoneyAdapter(R.layout.item_banner_money_layout);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the amount text react, and only items with status "1" can be
                // chosen. For example, with selectIndex 0, tapping position 2 clears item 0's
                // flag, sets item 2's flag, stores item 2 in cashArrayBean and redraws the whole
                // grid.
                if (view.getId() == R.id.tv_money) {
                    CashInfoData.CashArrayBean bean = (CashInfoData.CashArrayBean) adapter.getData().get(position);
                    if (bean.status.equals("1")) {
                        CashWithdrawalActivity.this.adapter.getData().get(selectIndex).isSelect = false;
                        selectIndex = position;
                        CashWithdrawalActivity.this.adapter.getData().get(selectIndex).isSelect = true;
                        cashArrayBean = bean;
                        CashWithdrawalActivity.this.adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // Shows the fixed amounts four per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
        // Both loads run at once without the 2 s delay. The card and balance requests are
        // independent and neither waits for the other.
        getCard();
        getCash(false);


        // Any "updateTixian" broadcast refreshes the balances through the delayed getCash(). The
        // receiver is removed again in onDestroy.
        BroadcastBuilder.build().receive("updateTixian", "", getAty(), new FunCallback() {
            @Override
            public void onCallback(Object first, Object second) {
                super.onCallback(first, second);
                getCash();

            }
        });

        // The handler runs on the main looper. After 200 ms it clicks the wallet option, which
        // makes wallet the default choice. If info has not arrived yet, onCheckedChanged returns
        // early, so only the button's checked state changes and the layout is left as it was.
        Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                findViewById(R.id.radio_wallet).performClick();
                return false;
            }
        });
        mHandler.sendEmptyMessageDelayed(0, 200);

    }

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
                // Masks all but the last four characters. An accNo of "12345678" is shown as the
                // three star groups followed by "5678", which requires accNo to hold at least four
                // characters.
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
        // Undoes the two registrations made in initView, so the EventBus and the broadcast
        // receiver no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        BroadcastBuilder.remove("updateTixian", getAty());

    }

    /**
     * Public entry used after broadcasts and successful withdrawals. It waits 2 s before
     * reloading, so the server has time to reflect the change.
     */
    public void getCash() {
        getCash(true);
    }

    private void getCash(boolean isDelay) {
        if (isDelay) {
            // The no-argument Handler posts to the looper of the calling thread. All callers shown
            // here run on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCashInner();
                }
            }, 2000);
            return;
        }
        getCashInner();
    }

    /**
     * Does nothing when no login is cached. Otherwise it fires two separate requests whose replies
     * may arrive in either order.
     */
    private void getCashInner() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .getUser()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    if (data.status.equals("9999")) {
                        String yz_money = data.info.getYz_money();
                        String ys_money = data.info.getYs_money();
                        // An empty balance string is shown as "0", so an empty ys_money is
                        // displayed as "¥0". cash() later strips this leading "¥" and parses the
                        // rest, so the "¥"-prefixed format must be kept.
                        String ysMoney = ys_money.isEmpty() ? "0" : ys_money;
                        String yzMoney = yz_money.isEmpty() ? "0" : yz_money;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvWalletMoney.setText("¥" + ysMoney);
                                tvYzfhMoney.setText("¥" + yzMoney);
                            }
                        });

                    }
                }, e -> {
                }));

        HttpFactory.getInstance()
                .getCashInfo().compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData<CashInfoData.InfoBean>>(data -> {
                    if (data.status.equals("9999")) {
                        // Storing info before applying the selected option matters. The calls
                        // below fire onCheckedChanged, which returns early while info is null.
                        info = data.info;
                        mTvMoney.setText("¥" + info.userMoney);
                        tvCoin.setText(info.userScore + "个");
                        tvCoinPrice.setText("¥" + info.userScore_money);
                        // Runs the layout branch of the option already checked, or checks the
                        // wallet option when none is. A later click on another option replaces it.
                        CompoundButton current = radio_yzfh.isChecked() ? radio_yzfh
                                : radio_ad_money.isChecked() ? radio_ad_money
                                : radio_sc_money.isChecked() ? radio_sc_money
                                : checkBoxMoney.isChecked() ? checkBoxMoney : radio_wallet;
                        if (current.isChecked()) {
                            onCheckedChanged(current, true);
                        } else {
                            current.setChecked(true);
                        }
                        tvDeposit.setText("¥" + info.also_money);
                        if (info.adBalance != null) {
                            tv_ad_money.setText("¥" + info.adBalance);
                        }
                        // The grid is only replaced when the server sends a non-empty list. An
                        // empty or missing list keeps whatever the adapter already showed.
                        if (info.cashArray != null && info.cashArray.size() > 0) {
                            adapter.setNewData(info.cashArray);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }


    /**
     * Asks for the card list with argument "1" and shows the first card, or shows the empty-card
     * prompt when the list is empty or missing. A null info in a "9999" reply leaves both views
     * untouched.
     */
    private void getCard() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .getCardList("1").compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<CardListData>(data -> {
                    if (data.status.equals("9999")) {
                        if (data.info == null) return;
                        if (data.info.list != null && data.info.list.size() > 0) {
                            mCardId = data.info.list.get(0).id;
                            mTvEmptyBank.setVisibility(View.GONE);
                            mLinBankCard.setVisibility(View.VISIBLE);
                            mTvBankName.setText(data.info.list.get(0).bankName);
                            Glide.with(getAty()).load(data.info.list.get(0).bankLogo).apply(new RequestOptions().centerCrop()).into(mIvImage);
                            mTvBankCardNumber.setText("* * * *   * * * *   * * * *   " + data.info.list.get(0).accNo.substring(data.info.list.get(0).accNo.length() - 4));
                        } else {
                            mTvEmptyBank.setVisibility(View.VISIBLE);
                            mLinBankCard.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Taps on a balance's label or amount are forwarded to that option's radio button with
     * performClick, so the selection logic lives only in onCheckedChanged.
     */
    @OnClick({R.id.tv_money, R.id.tv_ad_money, R.id.tv_wallet_money, R.id.ad_yzfh_txt, R.id.tv_yzfh_money, R.id.account_balance, R.id.ad_balance, R.id.sc_balance, R.id.ad_wallet_txt, R.id.tv_cash, R.id.tv_cash_bill, R.id.tv_empty_bank, R.id.tv_select_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_balance:
            case R.id.tv_money:
                findViewById(R.id.radio_money).performClick();
                break;
            case R.id.ad_balance:
            case R.id.tv_ad_money:
                findViewById(R.id.radio_ad_money).performClick();
                break;
            case R.id.ad_yzfh_txt:
            case R.id.tv_yzfh_money:
                findViewById(R.id.radio_yzfh).performClick();
                break;
            case R.id.ad_wallet_txt:
            case R.id.tv_wallet_money:
                findViewById(R.id.radio_wallet).performClick();
                break;
            case R.id.sc_balance:
            case R.id.tv_sc_money:
                findViewById(R.id.radio_sc_money).performClick();
                break;
            case R.id.tv_cash:
                // PayUtil.checkopenAccount runs the callback before withdrawing. The withdrawal
                // flow starts only when that callback fires.
                PayUtil.get(PayUtil.class, getAty()).checkopenAccount(new FunCallback() {
                    @Override
                    public void onCallback(Object first, Object second) {
                        super.onCallback(first, second);
                        cash();
                    }
                });
                break;
            case R.id.tv_cash_bill:
                //记录
                startAct(CashWithdrawalActivity.this, MeCashBillActivity.class);
                break;
            case R.id.tv_empty_bank:
            case R.id.tv_select_bank_card:
                // Opens the bank list with the extra argument 1. The card picked there reaches
                // this screen through the SELECT_BANK_CARD event handled above.
                startAct(CashWithdrawalActivity.this, MeBankListActivity.class, 1);
                break;
        }
    }

    /**
     * 提现
     */
    private boolean cash() {
        // Checks the input before asking for the password. It returns true when it stops with a
        // toast and false when it goes on to checkPayPass. Only the wallet, yzfh and ad-balance
        // options pass the first check. The caller ignores the result.
        if (!(radio_wallet.isChecked() || radio_yzfh.isChecked() || radio_ad_money.isChecked())) {
            showToast("请选择一个提现选项", 4);
            return true;
        }
        // The amount field must hold a number in the wallet and yzfh modes: a lone "." is none.
        if (!radio_ad_money.isChecked()) {
            try {
                Double.parseDouble(mEtMoney.getText().toString());
            } catch (NumberFormatException e) {
                showToast("请输入提现金额", 4);
                return true;
            }
        }

        if (radio_wallet.isChecked()) {
            if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                showToast("请输入提现金额", 4);
                return true;
            }
            // Strips the leading "¥" from the displayed balance before comparing. For example,
            // input "100" against "¥120.50" compares 100 with 120.5 and goes on. An amount equal
            // to the balance also passes, because only a strictly larger amount stops here.
            if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(tvWalletMoney.getText().toString().substring(1))) {
                showToast("输入金额必须小于账户余额", 4);
                return true;
            }
        } else if (radio_ad_money.isChecked()) {
            if (cashArrayBean == null) {
                showToast("请选择提现金额", 4);
                return true;
            }
            // For the ad balance the amount comes from the tapped grid item, not the text field.
            // It is compared with info.adBalance through MsStringUtils.str2double.
            if (MsStringUtils.str2double(cashArrayBean.moneyContent) > MsStringUtils.str2double(info.adBalance)) {
                showToast("提现余额不足", 4);
                return true;
            }

        } else if (radio_yzfh.isChecked()) {
            if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                showToast("请输入提现金额", 4);
                return true;
            }
            if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(tvYzfhMoney.getText().toString().substring(1))) {
                showToast("输入金额必须小于账户余额", 4);
                return true;
            }
        }
        checkPayPass();
        return false;
    }

    /**
     * Fetches the user again to learn whether a payment password is set. payPwd "1" opens the
     * password dialog, and any other value opens ChangePass1Activity with the extra "支付密码" so one
     * can be created. The loading dialog is dismissed when the reply or the error arrives.
     */
    private void checkPayPass() {
        showLoadingDialog();
        HttpFactory.getInstance()
                .getUser()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (data.info.payPwd.equals("1")) {
                            showPassDialog();
                        } else {
                            startAct(getAty(), ChangePass1Activity.class, "支付密码");
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Builds a centred dialog from dialog_pass. The close icon dismisses it without acting. OK
     * with an empty field shows a toast and leaves the dialog open, and otherwise it starts the
     * request and then dismisses the dialog.
     */
    private void showPassDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_pass)
                .setOnChildViewclickListener((dialogView, data) -> {
                    TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                    ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                    EditText et_pass = dialogView.findViewById(R.id.et_pass);
                    iv_close.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    tvOk.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(et_pass.getText().toString())) {
                            showToast("请输入密码", 2);
                            return;
                        }
                        cash(et_pass.getText().toString());
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    /**
     * Sends the withdrawal for whichever option is checked. The branches are tested in order yzfh,
     * money, wallet, coin, deposit, ad balance, so the first checked one wins. Every reply with
     * status "9999" shows the message, schedules a balance refresh in 2 s and sets RESULT_OK.
     */
    private void cash(String payPwd) {
        if (AppDiskCache.getLogin() == null) return;
        // ConcurrentHashMap rejects null keys and values, so every value put in the branches below
        // must be non-null when the put runs.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>(4);

        // The yzfh withdrawal sends the password and the typed amount to scpayCreateOrder, and
        // closes the screen on success.
        if (radio_yzfh.isChecked()) {
            params.put("payPwd", payPwd);
            params.put("amount", mEtMoney.getText().toString());
            HttpFactory.getInstance().scpayCreateOrder(params)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData<ScpayCreateOrderBean>>(bean -> {
                        dismissLoadingDialog();
                        if (bean.status.equals("9999")) {
                            showToast(bean.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                    finish();
                                }
                            });
                            setResult(RESULT_OK);
                        } else {
                            showToast(bean.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        } else if (checkBoxMoney.isChecked()) {
            // The same typed text is sent as both money and userScore, together with the selected
            // card id and the password. On success the screen stays open with the field cleared.
            params.put("accId", mCardId);
            params.put("money", mEtMoney.getText().toString());
            params.put("userScore", mEtMoney.getText().toString());
            params.put("payPwd", payPwd);


            HttpFactory.getInstance()
                    .getDoCash(params).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                }
                            });
                            setResult(RESULT_OK);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        } else if (radio_wallet.isChecked()) {
            // The wallet withdrawal sends a fixed subject, the password and the typed amount as
            // total_amount to merchantWithdrawal, and closes the screen on success.
            params.put("subject", "钱包余额提现");
            params.put("payPwd", payPwd);
            params.put("total_amount", mEtMoney.getText().toString());
            HttpFactory.getInstance().merchantWithdrawal(params)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData<MerchantWithdrawalBean>>(bean -> {
                        dismissLoadingDialog();
                        if (bean.status.equals("9999")) {
                            showToast(bean.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                    finish();
                                }
                            });
                            setResult(RESULT_OK);
                        } else {
                            showToast(bean.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        } else if (checkBoxCoin.isChecked()) {
            // No keys are put into the map in this branch, so userDoScore receives it as built. On
            // success the screen leaves through onBackPressed.
            HttpFactory.getInstance()
                    .userDoScore(params).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                }
                            });
                            setResult(RESULT_OK);
                            onBackPressed();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        } else if (checkDeposit.isChecked()) {
            // This branch also posts the map as built, here to doCash, and leaves through
            // onBackPressed on success.
            HttpFactory.getInstance()
                    .doCash(params).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData<Object>>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                }
                            });
                            setResult(RESULT_OK);
                            onBackPressed();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        } else if (radio_ad_money.isChecked()) {
            // The ad-balance transfer sends the tapped grid amount, not the text field, which is
            // why cash() refuses this option while cashArrayBean is null.
            params.put("payPwd", payPwd);
            params.put("amount", cashArrayBean.moneyContent);
            HttpFactory.getInstance().advTransferAccount(params)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData<AdvTransferAccountBean>>(bean -> {
                        dismissLoadingDialog();
                        if (bean.status.equals("9999")) {
                            showToast(bean.message, 1);
                            getCash();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mEtMoney.setText("");
                                    finish();
                                }
                            });
                            setResult(RESULT_OK);
                        } else {
                            showToast(bean.message, 2);
                        }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While info is null, checks change only the buttons themselves, because the fee remarks
        // below read info. Unchecks are ignored, which also stops the nested callbacks fired by
        // the setChecked(false) calls below from looping back.
        if (info == null) return;
        if (!isChecked) return;

        // The buttons do not share a group, so each case unchecks all the others by hand. A new
        // option must be added to every case, or two options could stay checked at once.
        switch (buttonView.getId()) {
            case R.id.radio_money:
                checkBoxCoin.setChecked(false);
                checkDeposit.setChecked(false);
                radio_ad_money.setChecked(false);
                radio_yzfh.setChecked(false);
                radio_wallet.setChecked(false);
                radio_sc_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMoney.setHint("请输入提现金额");
                tvTip.setText("提现金额");
                // The remark shows info.feeMoney as a percent. For example, feeMoney "0.6" gives
                // the text with 0.6 followed by "%手续费".
                mTvRemark1.setText("每笔提现需要收取" + info.feeMoney + "%手续费");
                mTvRemark1.setVisibility(View.VISIBLE);
                mTvRemark2.setText("2.每笔提现需收取手续费" + info.feeMoney + "%");
                mTvRemark2.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                tvCash.setText("立即提现");
                tvCash.setBackgroundResource(R.drawable.btn_select_ff4c08);
                tvCash.setEnabled(true);
                break;
            // The grid is shown and then hidden again within the same call, so the amount field
            // ends up visible and the grid hidden.
            case R.id.radio_sc_money:
                checkDeposit.setChecked(false);
                checkBoxCoin.setChecked(false);
                checkBoxMoney.setChecked(false);
                radio_yzfh.setChecked(false);
                radio_wallet.setChecked(false);
                radio_ad_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现金额");
                ll_money.setVisibility(View.GONE);
                tvTip.setText("提现金额");
                mTvRemark1.setText("每笔提现需要收取" + info.feeMoney + "%手续费");
                mTvRemark1.setVisibility(View.VISIBLE);
                mTvRemark2.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(this);
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                tvCash.setText("立即提现");
                tvCash.setBackgroundResource(R.drawable.btn_select_ff4c08);
                tvCash.setEnabled(true);
                break;
            case R.id.radio_wallet:
                checkDeposit.setChecked(false);
                checkBoxCoin.setChecked(false);
                checkBoxMoney.setChecked(false);
                radio_yzfh.setChecked(false);
                checkDeposit.setChecked(false);
                radio_ad_money.setChecked(false);
                radio_sc_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现金额");
                ll_money.setVisibility(View.GONE);
                tvTip.setText("提现金额");
                mTvRemark1.setText("每笔提现需要收取" + info.feeMoney + "%手续费");
                mTvRemark1.setVisibility(View.VISIBLE);
                mTvRemark2.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(this);
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                tvCash.setText("立即提现");
                tvCash.setBackgroundResource(R.drawable.btn_select_ff4c08);
                tvCash.setEnabled(true);
                break;
            // The ad-balance option uses the separate adFeeMoney percentage and leaves the
            // fixed-amount grid visible. Its button text changes to "转账到钱包余额", and the amount is
            // taken from the grid tap.
            case R.id.radio_ad_money:
                checkDeposit.setChecked(false);
                checkBoxCoin.setChecked(false);
                checkBoxMoney.setChecked(false);
                radio_yzfh.setChecked(false);
                radio_wallet.setChecked(false);
                radio_sc_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现集市币个数");
                ll_money.setVisibility(View.GONE);
                tvTip.setText("请选择提现金额");
                mTvRemark1.setText("每笔提现需要收取" + info.adFeeMoney + "%手续费");
                mTvRemark1.setVisibility(View.VISIBLE);
                mTvRemark2.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(this);
                tvCash.setText("转账到钱包余额");
                tvCash.setBackgroundResource(R.drawable.btn_select_ff4c08);
                tvCash.setEnabled(true);
                break;
            // Unlike the other cases, this one leaves the cash button's background and enabled
            // state as the previous option set them.
            case R.id.radio_yzfh:
                checkBoxMoney.setChecked(false);
                radio_wallet.setChecked(false);
                checkDeposit.setChecked(false);
                checkBoxCoin.setChecked(false);
                radio_ad_money.setChecked(false);
                radio_sc_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现金额");
                ll_money.setVisibility(View.GONE);
                tvTip.setText("提现金额");
                mTvRemark1.setText("每笔提现需要收取" + info.feeMoney + "%手续费");
                mTvRemark1.setVisibility(View.VISIBLE);
                mTvRemark2.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(this);
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                tvCash.setText("立即提现");
                break;
        }
    }

    @Override
    public int intiLayout() {
        // Layout inflated by BaseActivity, whose views the @BindView fields above refer to.
        return R.layout.activity_cash_withdrawal;
    }
}
