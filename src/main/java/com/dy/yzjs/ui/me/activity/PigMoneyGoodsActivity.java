/*
 * Shows one item priced in pig money and runs its exchange. initView stores the item id passed in
 * the intent and loads the item's details into the bound views. The submit button opens a
 * confirmation dialog, and its confirm button opens MeAddressListActivity with the argument "1".
 * The exchange request is sent only when a SELECT_ADDRESS event reaches this activity on the main
 * thread carrying the chosen address id, so the activity stays registered on EventBus from
 * initView until onDestroy. The detail request and the exchange request both use the item id in
 * mId.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.PigMoneyGoodsInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.WebViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PigMoneyGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_pig_money)
    TextView mTvPigMoney;
    @BindView(R.id.tv_limit_num)
    TextView mTvLimitNum;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Item id taken from the intent data. It stays null when no intent data was passed, and then
     * no detail is loaded.
     */
    private String mId;


    @Override
    public int intiLayout() {
        return R.layout.activity_pig_money_goods;
    }

    @Override
    public void initView() {
        // Registered before any request so that a SELECT_ADDRESS event posted while the address
        // list is open can still be delivered here.
        EventBus.getDefault().register(this);
        if (getIntentData() != null) {
            mId = (String) getIntentData();
            getDetail();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        Log.i("zxjtest","111111111");
        // Events with any other key are ignored. For this key the value must be a String address
        // id, or the cast throws ClassCastException.
        if (data.key == Flag.Event.SELECT_ADDRESS) {
            String addressId = (String) data.value;
            getScoreConvert(addressId);
        }
    }

    private void getScoreConvert(String addressId) {
        // Without a stored login no request is sent and nothing is shown to the user.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getScoreConvert(AppDiskCache.getLogin().token, mId, addressId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    // On status "9999" the server message is shown, this screen closes and
                    // PigMoneyExchangeActivity opens. Any other status only shows the message and
                    // keeps the user on this screen.
                    if (data.status.equals("9999")) {
                        showToast(data.message, 5);
                        finish();
                        startAct(this, PigMoneyExchangeActivity.class);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

        /**
         * Unregistering here pairs with the register call in initView, so the bus no longer holds
         * this activity after it is destroyed.
         */
        @Override
        protected void onDestroy () {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

    private void getDetail() {
        HttpFactory.getInstance().getPigMoneyGoodsInfo(mId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<PigMoneyGoodsInfoData>(data -> {
                    if (data.status.equals("9999")) {
                        Glide.with(getAty()).load(data.info.image).into(mIvImage);
                        mTvName.setText(data.info.name);
                        mTvPigMoney.setText(data.info.pigMoney);
                        // limitNum must be a whole-number string. For example "3" shows the limit
                        // line, while "0" or a negative value hides that line.
                        if (Integer.valueOf(data.info.limitNum).intValue() > 0) {
                            mTvLimitNum.setText("限兑" + data.info.limitNum + "件");
                        } else {
                            mTvLimitNum.setVisibility(View.GONE);
                        }
                        mTvStock.setText("剩余" + data.info.stock + "件");
                        WebViewUtil.setUp(data.info.content, mWebView, this);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                }));
    }


    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                showPromptDialog();
                break;
        }
    }

    private void showPromptDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((mDialogView, i) -> {
                    TextView title = (TextView) mDialogView.findViewById(R.id.prompt_title);
                    TextView content = (TextView) mDialogView.findViewById(R.id.prompt_content);
                    TextView cancel = (TextView) mDialogView.findViewById(R.id.prompt_cancel);
                    TextView sure = (TextView) mDialogView.findViewById(R.id.prompt_sure);
                    // The price is read back from mTvPigMoney, so the dialog shows whatever the
                    // detail request last wrote there.
                    String contentStr= "您确定要花费 " + mTvPigMoney.getText().toString() + " 宇宙币兑换该商品吗？";
                    // The coloured span runs from the first occurrence of the price up to the
                    // start of "兑换", so it covers the price and the currency word after it. For a
                    // price of "100", seven characters come before it, so the span is [7, 14).
                    int foregroundStart = contentStr.indexOf(mTvPigMoney.getText().toString());
                    int foregroundEnd = contentStr.indexOf("兑换");
                    SpannableString spannableString = new SpannableString(contentStr);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)), foregroundStart, foregroundEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title.setText("提示");
                    content.setText(spannableString);
                    cancel.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                        // Confirming does not exchange anything yet. It opens the address list
                        // with "1", and the exchange starts when the address comes back as a
                        // SELECT_ADDRESS event.
                        startAct(this, MeAddressListActivity.class, "1");
                    });
                }).show();
    }
}
