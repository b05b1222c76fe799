/*
 * Shows one points-exchange item and carries out its redemption. The item id arrives as intent
 * data, and getDetail loads the image, name, point price, limit, stock and HTML content. Tapping
 * submit opens a confirmation dialog whose confirm button starts MeAddressListActivity with "3".
 * The exchange request is sent only when an EventBus event keyed SELECT_ADDRESS_INTEGRAL reaches
 * event(), and the event's value becomes the request's second argument. The activity registers
 * with EventBus in initView and unregisters in onDestroy.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.InteRecordActivity;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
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

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    public int intiLayout() {
        return R.layout.activity_integraldetail;
    }

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_numOfInte)
    TextView tv_numOfInte;
    @BindView(R.id.tv_limit_num)
    TextView mTvLimitNum;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Item id taken from the intent; getDetail uses it, and it is the first argument of the
     * exchange request.
     */
    private String mId;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Without intent data, mId stays null, no detail is requested and the progress bar stays
        // as the layout left it.
        if (getIntentData() != null) {
            mId = (String) getIntentData();
            mProgressBar.setVisibility(View.VISIBLE);
            getDetail();

        }
    }

    /**
     * Runs on the main thread; events with any other key are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        Log.i("zxjtest", "111111111");
        if (data.key == Flag.Event.SELECT_ADDRESS_INTEGRAL) {
            getScoreConvert((String) data.value);
        }
    }

    /**
     * Does nothing when no login is cached. On status 9999 it shows a toast, finishes this screen
     * and opens InteRecordActivity; otherwise it only shows the message as a toast.
     */
    private void getScoreConvert(String id) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getIntegralExchange(mId, id)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        beans -> {
                            if (beans.status.equals("9999")) {
                                showToast(beans.message, 5);
                                finish();
                                startAct(this, InteRecordActivity.class);
                            } else {
                                showToast(beans.message, 2);
                            }
                        },
                        throwable -> showToast(throwable.getMessage(), 2)));
    }

    private void getDetail() {
        HttpFactory.getInstance().getGoodsDetail(mId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        beans -> {
                            if (beans.status.equals("9999")) {
                                Glide.with(getAty()).load(beans.info.image).into(mIvImage);
                                mTvName.setText(beans.info.name);
                                tv_numOfInte.setText("积分 " + beans.info.pigMoney);
                                // limitNum must parse as an integer: "2" shows 限兑2件, while "0" or
                                // a negative value hides the view.
                                if (Integer.valueOf(beans.info.limitNum) > 0) {
                                    mTvLimitNum.setText("限兑" + beans.info.limitNum + "件");
                                } else {
                                    mTvLimitNum.setVisibility(View.GONE);
                                }
                                mTvStock.setText("剩余" + beans.info.stock + "件");
                                // Loads the HTML content into the WebView and hands over the
                                // progress bar made visible in initView.
                                WebViewUtil.setUp2(beans.info.content, mWebView, mProgressBar, this);
                            } else {
                                showToast(beans.message, 2);
                            }
                        }, throwable -> {
                            mProgressBar.setVisibility(View.GONE);
                            showToast(throwable.getMessage(), 2);
                        }
                ));
    }

    /**
     * Submit only asks for confirmation; the redemption itself waits for the address event.
     */
    @OnClick({R.id.tv_submit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                showPromptDialog();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
        }
    }

    private void showPromptDialog() {
        DialogUtils.getInstance()
                .with(IntegralDetailActivity.this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((childView, position) -> {
                    TextView tv_title = childView.findViewById(R.id.prompt_title);
                    TextView tv_content = childView.findViewById(R.id.prompt_content);
                    TextView tv_cancel = childView.findViewById(R.id.prompt_cancel);
                    TextView tv_sure = childView.findViewById(R.id.prompt_sure);
                    // With tv_numOfInte showing 积分 100, the text is 您确定要花费 积分 100 积分兑换该商品吗？. start
                    // is 7 and end, the index of 兑换, is 16, so 积分 100 积分 is colored with
                    // main_color.
                    String text = "您确定要花费 " + tv_numOfInte.getText().toString() + " 积分兑换该商品吗？";
                    int start = text.indexOf(tv_numOfInte.getText().toString());
                    int end = text.indexOf("兑换");
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText("提示");
                    tv_content.setText(spannableString);
                    tv_cancel.setOnClickListener(v ->
                    {
                        DialogUtils.dismiss();
                    });
                    // Confirm closes the dialog and opens the address list with intent data 3;
                    // nothing is exchanged until an event arrives in event().
                    tv_sure.setOnClickListener(v ->
                    {
                        DialogUtils.dismiss();
                        startAct(IntegralDetailActivity.this, MeAddressListActivity.class, "3");
                    });
                })
                .show();
    }

    /**
     * Unregistering pairs with the register call in initView, so EventBus stops holding this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
