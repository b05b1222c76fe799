/*
 * A withdrawal screen where the user picks one of four sources (account balance, coins, deposit,
 * ad balance), a bank card and an amount, then confirms with a pay password. initView wires the
 * four radio buttons and the preset-amount grid, then loads the default card and the balances. A
 * card chosen elsewhere replaces the default through the EventBus handler. The confirm tap runs
 * through the PayUtil account check, the local checks in cash(), a user lookup in checkPayPass,
 * the password dialog and finally cash(String), which posts to a different endpoint for each
 * source. The balance views' displayed text is parsed back during validation, so the ¥ prefix and
 * 个 suffix set when loading must stay in step with it.
 */
package com.dy.yzjs.pay.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.PayUtil;
import com.dy.yzjs.pay.bean.MerchantBalanceQueryBean;
import com.dy.yzjs.pay.bean.MerchantWithdrawalBean;
import com.dy.yzjs.ui.me.activity.ChangePass1Activity;
import com.dy.yzjs.ui.me.activity.MeCashBillActivity;
import com.dy.yzjs.ui.me.adapter.BannerMoneyAdapter;
import com.dy.yzjs.ui.me.entity.CardListData;
import com.dy.yzjs.ui.me.entity.CashInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现界面
 */
public class CashWithdrawalActivity2 extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * 输入提现金额
     */
    @BindView(R.id.et_money)
    EditText mEtMoney;

    /**
     * 金额
     */
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * 提现金额备注
     */
    @BindView(R.id.tv_remark1)
    TextView mTvRemark1;
    /**
     * 提现银行卡备注
     */
    @BindView(R.id.tv_remark2)
    TextView mTvRemark2;
    /**
     * 确认提现按钮
     */
    @BindView(R.id.tv_cash)
    TextView tvCash;


    /**
     * 选择提现银行卡
     */
    @BindView(R.id.tv_empty_bank)
    TextView mTvEmptyBank;
    /**
     * 银行卡图标
     */
    @BindView(R.id.iv_image)
    RoundedImageView mIvImage;
    /**
     * 银行名称
     */
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    /**
     * 银行卡号
     */
    @BindView(R.id.tv_bank_card_number)
    TextView mTvBankCardNumber;
    /**
     * 选择银行卡布局
     */
    @BindView(R.id.lin_bank_card)
    LinearLayout mLinBankCard;


    /**
     * 集市币数量
     */
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    /**
     * 集市币价格
     */
    @BindView(R.id.tv_coin_price)
    TextView tvCoinPrice;
    /**
     * 保证金
     */
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;


    /**
     * The four source radios are kept mutually exclusive by hand in onCheckedChanged, not by a
     * RadioGroup.
     */
    @BindView(R.id.radio_money)
    RadioButton checkBoxMoney;
    @BindView(R.id.radio_coin)
    RadioButton checkBoxCoin;
    @BindView(R.id.radio_deposit)
    RadioButton checkDeposit;
    @BindView(R.id.radio_ad_money)
    RadioButton radio_ad_money;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Grid of preset ad-balance amounts, filled from info.cashArray and shown only while the
     * ad-balance radio is checked.
     */
    BannerMoneyAdapter adapter;
    /**
     * Cash settings from getCashInfo; null until that response succeeds, then read by cash() for
     * CashScore, minimum and adBalance.
     */
    private CashInfoData.InfoBean info;
    /**
     * Id of the card to withdraw to, set from the first listed card or from a selection event;
     * cash() refuses to go on while it is empty.
     */
    private String mCardId;
    @BindView(R.id.tv_ad_money)
    TextView tv_ad_money;


    @Override
    public void initView() {
        // Registration is paired with unregister in onDestroy so the handler stops receiving
        // events once the screen is gone.
        EventBus.getDefault().register(this);

        checkBoxMoney.setOnCheckedChangeListener(this);
        checkBoxCoin.setOnCheckedChangeListener(this);
        checkDeposit.setOnCheckedChangeListener(this);
        radio_ad_money.setOnCheckedChangeListener(this);


        adapter = new BannerMoneyAdapter(R.layout.item_banner_money_layout);
        // Only taps on an item's tv_money child with status "1" count. The old item at selectIndex
        // is unflagged before the new one is flagged, e.g. tapping position 2 while selectIndex is
        // 0 clears item 0 and marks item 2. The whole grid is then redrawn.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_money) {
                CashInfoData.CashArrayBean bean = this.adapter.getData().get(position);
                if(bean.status.equals("1")){
                    this.adapter.getData().get(selectIndex).isSelect=false;
                    selectIndex=position;
                    this.adapter.getData().get(selectIndex).isSelect=true;
                    cashArrayBean=bean;
                    this.adapter.notifyDataSetChanged();

                }
            }
        });


        // Four preset amounts per row.
        recycler.setLayoutManager(new GridLayoutManager(this,4));
        recycler.setAdapter(adapter);


    // Both loaders fire their requests at once, so the card and balance responses may arrive in
    // either order.
    getCard();//获取用户的银行卡有卡显示银行卡，没有则显示提醒用户输入银行卡
        getCash();

    }

    /**
     * 选择银行卡之后在这里接收到所选的银行卡
     *
     * @param data 自定的EventBus类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        LogUtils.e(data);
        // Only SELECT_BANK_CARD events are handled; a null value leaves the current card in place.
        if (data.key == Flag.Event.SELECT_BANK_CARD ) {
            CardListData.ListBean value = (CardListData.ListBean) data.value;
            if(value!=null){
                mCardId=value.id;
                mTvEmptyBank.setVisibility(View.GONE);
                mLinBankCard.setVisibility(View.VISIBLE);
                mTvBankName.setText(value.bankName);
                Glide.with(getAty()).load(value.bankLogo).apply(new RequestOptions().centerCrop()).into(mIvImage);
                // Only the last four digits are shown: an account number ending in 5678 displays
                // the fixed mask followed by 5678.
                mTvBankCardNumber.setText("* * * *   * * * *   * * * *   "+value.accNo.substring(value.accNo.length()-4));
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
        EventBus.getDefault().unregister(this);
    }

    private void getCash() {
        // Without a stored login no balance is requested and the views keep their layout text.
        if (AppDiskCache.getLogin() == null) return;

        ((ObservableSubscribeProxy) HttpFactory.getInstance().merchantBalanceQuery(MapBuilder.build().get()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))).subscribe(new HttpObserver<MerchantBalanceQueryBean>(bean -> {

                // "9999" is the success status checked by every response in this screen.
                if(bean.status.equals("9999")){
                    // Scans the account list for the entry whose account_type matches the Chinese
                    // label and shows its amount with a ¥ prefix. If no entry matches, mTvMoney
                    // keeps its old text, which cash() later parses.
                    for(Map map: (List<Map>) bean.getInfo().getAccount_detail()){
                        if(map.get("account_type").equals("一般消费类账户")){
                            mTvMoney.setText("¥"+map.get("account_amount"));
                        }
                    }
                }else{
                    showToast(bean.message,2);
                }


        }, e -> showToast(e.getMessage(), 2)));
        // Second request fills the coin count with a 个 suffix and the deposit and ad balances with
        // a ¥ prefix. cash() strips exactly these marks before comparing amounts.
        HttpFactory.getInstance().getCashInfo().compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData<CashInfoData.InfoBean>>(data -> {
            if(data.status.equals("9999")){
                info=data.info;
                tvCoin.setText(info.userScore+"个");
                tvDeposit.setText("¥"+info.also_money);
                tv_ad_money.setText("¥"+info.adBalance);
                // Replaces the grid items with the preset amounts for the ad-balance source.
                adapter.setNewData(info.cashArray);
            }else{
                showToast(data.message,2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }
    private void getCard() {
        if (AppDiskCache.getLogin() == null) return;

        // Only the first card in the returned list is used as the default.
        HttpFactory.getInstance().getCardList("1").compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if(data.status.equals("9999")){
                // A successful response without info leaves the card views as they are.
                if(data.info==null)return;
                if(data.info.list!=null&&data.info.list.size()>0){
                    mCardId=data.info.list.get(0).id;
                    mTvEmptyBank.setVisibility(View.GONE);
                    mLinBankCard.setVisibility(View.VISIBLE);
                    mTvBankName.setText(data.info.list.get(0).bankName);
                    Glide.with(getAty()).load(data.info.list.get(0).bankLogo).apply(new RequestOptions().centerCrop()).into(mIvImage);
                    mTvBankCardNumber.setText("* * * *   * * * *   * * * *   "+data.info.list.get(0).accNo.substring(data.info.list.get(0).accNo.length()-4));
                }else{
                    // With no card, the prompt to add one is shown instead of the card row.
                    mTvEmptyBank.setVisibility(View.VISIBLE);
                    mLinBankCard.setVisibility(View.GONE);
                }

            }else{
                showToast(data.message,2);
            }


        }, e -> showToast(e.getMessage(), 2)));
    }


    /**
     * Tapping a balance label or its amount selects the matching source radio.
     */
    @OnClick({R.id.tv_cash_bill, R.id.tv_cash, R.id.tv_select_bank_card, R.id.tv_empty_bank, R.id.tv_money,R.id.ad_balance,R.id.tv_ad_money,R.id.account_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.account_balance:
            case R.id.tv_money:
                checkBoxMoney.setChecked(true);
                break;
            case R.id.ad_balance:
            case R.id.tv_ad_money:
                // Going through performClick checks the ad-balance radio, so onCheckedChanged runs
                // just as for a direct tap.
                findViewById(R.id.radio_ad_money).performClick();
                break;
            case R.id.tv_cash_bill://提现记账单
            startAct(this, MeCashBillActivity.class);
            break;
            case R.id.tv_cash://确认提现按钮
                // cash() runs only when PayUtil invokes this callback; its boolean result is
                // ignored here.
                PayUtil.get(PayUtil.class,getAty()).checkopenAccount(new FunCallback(){

                    @Override
                    public void onCallback(Object value0, Object value1) {
                        super.onCallback(value0, value1);
                        cash();
                    }
                });
                break;
            case R.id.tv_select_bank_card://选择银行卡
            case R.id.tv_empty_bank:

                // Opens the bank list with request code 1.
                startAct(this, MeBankListActivity.class,1);
                break;

        }
    }
    /**
     * Checks run in a fixed order: card first, then the checked source. Returns true once a check
     * fails and a toast is shown. Returns false after handing off to checkPayPass. With no source
     * checked it goes straight to checkPayPass.
     */
    private boolean cash() {
        if (TextUtils.isEmpty(mCardId)) {
            showToast("请选择提现银行卡", 4);
            return true;
        }


        if (checkBoxMoney.isChecked()) {
            // A lone "." is rejected because Double.valueOf(".") would throw
            // NumberFormatException.
            if (TextUtils.isEmpty(mEtMoney.getText().toString()) || mEtMoney.getText().toString().equals(".")) {
                showToast("请输入提现金额", 4);
                return true;
            }
            // Compares against mTvMoney with its leading ¥ removed: text "¥120.50" and input "200"
            // gives 200 > 120.5, so it is refused; an equal amount passes.
            if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(mTvMoney.getText().toString().substring(1))) {
                showToast("输入金额必须小于账户余额", 4);
                return true;
            }
        }else if (checkBoxCoin.isChecked()) {
            if (TextUtils.isEmpty(mEtMoney.getText().toString()) || mEtMoney.getText().toString().equals(".")) {
                showToast("请输入提现集市币个数", 4);
                return true;
            }
            // The coin count must reach info.CashScore: with CashScore "100", input 50 is refused
            // and 100 passes.
            if (Double.valueOf(mEtMoney.getText().toString()) < Double.parseDouble(info.CashScore)) {
                showToast("输入集市币个数必须大于最小集市币提现个数", 4);
                return true;
            }
            // The owned count is read back from tvCoin by dropping 个, so "30个" becomes 30.
            if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(tvCoin.getText().toString().replace("个", ""))) {
                showToast("输入集市币个数必须小于当前已拥有集市币数量", 4);
                return true;
            }
        } else if (checkDeposit.isChecked()) {
            if (TextUtils.isEmpty(mEtMoney.getText().toString()) || mEtMoney.getText().toString().equals(".")) {
                showToast("请输入提现金额", 4);
                return true;
            }
            // The deposit amount must reach info.minimum and not exceed the deposit balance shown
            // after its ¥.
            if (Double.valueOf(mEtMoney.getText().toString()) < Double.parseDouble(info.minimum)) {
                showToast("输入金额必须大于最小提现金额", 4);
                return true;
            }
            if (Double.valueOf(mEtMoney.getText().toString()) > Double.valueOf(tvDeposit.getText().toString().substring(1))) {
                showToast("输入金额必须小于保证金余额", 4);
                return true;
            }
        }else if(radio_ad_money.isChecked()){
            // The ad-balance source needs a grid item, not typed text.
            if(cashArrayBean==null){
                showToast("请选择提现金额", 4);
                return true;
            }
            // The chosen preset amount must not exceed adBalance, both parsed with
            // MsStringUtils.str2double.
            if(MsStringUtils.str2double(cashArrayBean.moneyContent)>MsStringUtils.str2double(info.adBalance)){
                showToast("提现余额不足", 4);
                return true;
            }

        }


        // Reached only when every check for the checked source passed.
        checkPayPass();
        return false;
    }
    private void checkPayPass() {
        // payPwd "1" opens the password dialog. Any other value opens ChangePass1Activity labelled
        // 支付密码 and submits nothing this time.
        HttpFactory.getInstance().getUser().compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if(data.status.equals("9999")){
                if(data.info.payPwd.equals("1")){
                    showPassDialog();
                }else{
                    startAct(getAty(), ChangePass1Activity.class,"支付密码");
                }
            }else{
                showToast(data.message,2);
            }


        }, e -> showToast(e.getMessage(), 2)));
    }

    private void showPassDialog() {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(0, 0, 0, 0).setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_pass)
                .setOnChildViewclickListener((view, index) -> {

                    // The dialog views are looked up inside the child-view callback, where the
                    // inflated layout is handed over.
                    TextView okView = view.findViewById(R.id.tv_ok);
                    ImageView closeView = view.findViewById(R.id.iv_close);
                    EditText passEt = view.findViewById(R.id.et_pass);

                    closeView.setOnClickListener(v ->{DialogUtils.dismiss();});
                    // An empty password shows a toast and keeps the dialog open. Otherwise the
                    // request is sent and the dialog closes at once, without waiting for the
                    // response.
                    okView.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(passEt.getText().toString())) {
                            showToast("请输入密码", 2);
                            return;
                        }

                        cash(passEt.getText().toString());


                        DialogUtils.dismiss();

                    });



                }).show();
    }
    /**
     * Builds the shared parameters, then posts to one endpoint chosen by the checked source.
     * total_amount is always the edit text, even for the ad-balance source, where that field is
     * hidden.
     */
    private void cash(String pass) {
        if (AppDiskCache.getLogin() == null) return;
        // ConcurrentHashMap throws on null values, so every value put here must be non-null.
        // mCardId and pass are checked non-empty before this point.
        ConcurrentHashMap map = new ConcurrentHashMap<>(4);
        map.put("subject", "提现");
        map.put("payPwd", pass);
        map.put("accId", mCardId);

        map.put("total_amount", mEtMoney.getText().toString());

        // Account balance goes to merchantWithdrawal. On success it shows the message, asks for
        // fresh balances, returns RESULT_OK and leaves the screen.
        if (checkBoxMoney.isChecked()) {
            ((ObservableSubscribeProxy) HttpFactory.getInstance().merchantWithdrawal(map).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))).subscribe(new HttpObserver<BaseData<MerchantWithdrawalBean>>(bean -> {
                    if(bean.status.equals("9999")){
                        showToast(bean.message, 1);
                        // The refresh is tied to this activity's lifecycle through life(this) and
                        // is issued just before leaving.
                        getCash();
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                    else{
                        showToast(bean.message, 2);
                    }
            }, e -> {
                showToast(e.getMessage(), 2);

            }));
        }else if (checkBoxCoin.isChecked()) {
            // The coin source also sends the typed count as userScore.
            map.put("userScore", mEtMoney.getText().toString());
            ((ObservableSubscribeProxy) HttpFactory.getInstance().userDoScore(map).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))).subscribe(new HttpObserver<BaseData>(data -> {
                if(data.status.equals("9999")){
                    showToast(data.message, 1);
                    getCash();
                    setResult(RESULT_OK);
                    onBackPressed();
                }
                else{
                    showToast(data.message, 2);
                }

            }, e -> {
                showToast(e.getMessage(), 2);

            }));
        }else if (checkDeposit.isChecked()) {
            ((ObservableSubscribeProxy) HttpFactory.getInstance().doCash(map).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))).subscribe(new HttpObserver<BaseData>(data -> {
                // The deposit source posts to doCash with the shared parameters only, and handles
                // success the same way as the other sources.
                if(data.status.equals("9999")){
                    showToast(data.message, 1);
                    getCash();
                    setResult(RESULT_OK);
                    onBackPressed();
                }
                else{
                    showToast(data.message, 2);
                }

            }, e -> {
                showToast(e.getMessage(), 2);

            }));
        }else if(radio_ad_money.isChecked()){
            // The ad-balance source adds the selected preset's id and amount from cashArrayBean.
            map.put("adMoneyId",cashArrayBean.adMoneyId);
            map.put("money",cashArrayBean.moneyContent);
            ((ObservableSubscribeProxy) HttpFactory.getInstance().askcash(map).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))).subscribe(new HttpObserver<BaseData>(data -> {
                if(data.status.equals("9999")){
                    showToast(data.message, 1);
                    getCash();
                    setResult(RESULT_OK);
                    onBackPressed();
                }
                else{
                    showToast(data.message, 2);
                }

            }, e -> {
                showToast(e.getMessage(), 2);

            }));
        }
    }
    /**
     * Selected preset amount; null until a grid item is tapped, which cash() checks.
     */
    CashInfoData.CashArrayBean cashArrayBean;
/**
 * Position of the highlighted grid item; starts at 0, so the first tap always unflags item 0.
 */
int selectIndex=0;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored. Each case unchecks the other three radios, which fires this
        // listener again with false.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.radio_money:
                checkBoxCoin.setChecked(false);
                checkDeposit.setChecked(false);
                radio_ad_money.setChecked(false);
                // Money amounts allow decimals; the coin source below takes whole numbers only.
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMoney.setHint("请输入提现金额");

                tvTip.setText("提现金额");
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_coin:
                checkDeposit.setChecked(false);
                checkBoxMoney.setChecked(false);
                radio_ad_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现集市币个数");
                tvTip.setText("提现集市币个数");
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);

                break;
            case R.id.radio_deposit:
                checkBoxCoin.setChecked(false);
                checkBoxMoney.setChecked(false);
                radio_ad_money.setChecked(false);
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMoney.setHint("请输入提现金额");
                tvTip.setText("提现金额");
                recycler.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);

                break;
            case R.id.radio_ad_money:
                checkDeposit.setChecked(false);
                checkBoxMoney.setChecked(false);
                checkBoxCoin.setChecked(false);
                // The ad-balance source hides the typed-amount row, shows the preset grid and
                // closes the keyboard, since nothing is typed.
                mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtMoney.setHint("请输入提现集市币个数");

                tvTip.setText("请选择提现金额");
                recycler.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);

                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }


    @Override
    public int intiLayout() {
        // Layout that holds every view bound above.
        return R.layout.activity_cash_withdrawal;
    }
}
