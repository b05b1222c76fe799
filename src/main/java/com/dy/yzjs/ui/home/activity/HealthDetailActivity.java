/*
 * Shows one health item's detail page and lets a logged-in user buy it. initView needs a cached
 * login. Without one it shows a toast, finishes and opens LoginActivity; with one it stores the
 * token and reads the item id from the CommonData passed in the intent. getDetailInfo fills in the
 * image, title, prices, rich-text body and feature tags, and it runs again on pull-to-refresh. The
 * buy button opens a confirm dialog whose yes button calls gotoBuy, which passes the purchase data
 * to CashierDeskActivity. Both requests send the token and item id stored by initView.
 */
package com.dy.yzjs.ui.home.activity;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.CommonData;
import com.dy.yzjs.ui.home.data.HealthDetailData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.WebViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HealthDetailActivity extends BaseActivity {
    @BindView(R.id.iv_school_picture)
    ImageView ivSchoolPicture;
    @BindView(R.id.tv_school_describe)
    TextView tvSchoolDescribe;
    @BindView(R.id.afl_school_feature)
    AutoFlowLayout aflSchoolFeature;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_member_return)
    TextView tvMemberReturn;
    @BindView(R.id.wv_university_detail)
    WebView wvUniversityDetail;
    @BindView(R.id.sfresh_university_detail)
    SmartRefreshLayout sfreshUniversityDetail;
    @BindView(R.id.tv_buy_atonce)
    TextView tvBuyAtonce;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    /**
     * Item id from the intent. It is set once in initView and sent with both the detail request
     * and the buy request.
     */
    private String UniversityId;
    /**
     * Login token copied from the disk cache in initView and not read again later.
     */
    private String token;

    @Override
    public void initView() {
        tvTitleName.setText("项目详情");
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~",5);
            finish();
            startAct(this, LoginActivity.class);
            // Returning here skips the id lookup and the first request, because both need a token.
            return;
        } else {
            token = AppDiskCache.getLogin().token;
        }
        // mIntentData must be a CommonData, or this cast fails.
        UniversityId = ((CommonData) mIntentData).getThingId();
        // Only pull-to-refresh is used, so load-more is turned off for this single-item page.
        sfreshUniversityDetail.setEnableLoadMore(false);
        sfreshUniversityDetail.setOnRefreshListener(refreshLayout -> getDetailInfo());
        getDetailInfo();
    }

    @OnClick(R.id.tv_buy_atonce)
    public void onViewClicked() {
        showPromptDialog();
    }

    private void showPromptDialog() {
        // The child-view listener receives the dialog's inflated view and uses it to set the
        // message and wire both buttons. setCancelable(false) is applied to whatever show returns,
        // so the dialog closes only through the two buttons.
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(100, 0, 100, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_confirm_layout)
                .setOnChildViewclickListener((view, viewId) -> {
                    TextView tvConfirmDetail = view.findViewById(R.id.tv_confirm_detail);
                    TextView tvConfirmNo = view.findViewById(R.id.tv_confirm_no);
                    TextView tvConfirmYes = view.findViewById(R.id.tv_confirm_yes);
                    tvConfirmDetail.setText("购买成功后，兑换码会在消息中推送，您可在知识微信公众号中兑换课程进行学习");
                    tvConfirmNo.setOnClickListener(view1 -> DialogUtils.dismiss());
                    tvConfirmYes.setOnClickListener(view1 -> {
                        // The dialog is dismissed first, then the purchase request starts; the No
                        // button only dismisses.
                        DialogUtils.dismiss();
                        gotoBuy();
                    });
                }).show().setCancelable(false);
    }

    //获取详情
    private void getDetailInfo() {
        showLoadingDialog();
        HttpFactory.getInstance().getHealthDetail(token, UniversityId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<HealthDetailData>(data -> {
                    dismissLoadingDialog();
                    // The refresh indicator is stopped before the status check and again in the
                    // error path, so a rejected response or a failure also ends the
                    // pull-to-refresh.
                    sfreshUniversityDetail.finishRefresh();
                    if (data.status.equals("9999")) {
                        Glide.with(getAty()).load(data.getInfo().getCoverImg()).into(ivSchoolPicture);
                        tvSchoolDescribe.setText(data.getInfo().getHealthyTitle());
                        tvShopPrice.setText(data.getInfo().getShopPrice());
                        // The market price gets a currency sign and a strikethrough; the shop
                        // price is shown exactly as returned.
                        tvMarketPrice.setText("¥" + data.getInfo().getMarketPrice());
                        // OR-ing the flag keeps the paint's existing flags and only adds
                        // strikethrough.
                        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // For example, a cash money of 10 and a cash score of 5 produce the text
                        // 现金¥10 + 宇宙币5个.
                        tvMemberReturn.setText("现金¥" + data.getInfo().getCashMoney() + " + 宇宙币" + data.getInfo().getCashScore() + "个");
                        WebViewUtil.setUp(data.getInfo().getHealthyContent(), wvUniversityDetail, this);
                        addFeatures(data.getInfo().getHealthyKey());
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    sfreshUniversityDetail.finishRefresh();
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    //特色小标签的适配器
    private void addFeatures(List<String> list) {
        // Existing tag views are removed before the new adapter is set, so a refresh rebuilds the
        // tags from the new list.
        aflSchoolFeature.removeAllViews();
        aflSchoolFeature.setAdapter(new FlowAdapter(list) {
            // Holds the view from the latest getView call. Each call with a list inflates a fresh
            // tag view and returns it.
            View viewTextFeature;

            @Override
            public View getView(int position) {
                if (list != null) {
                    viewTextFeature = View.inflate(HealthDetailActivity.this, R.layout.item_feature_textview, null);
                    TextView tvFeatures = viewTextFeature.findViewById(R.id.tv_feature);
                    tvFeatures.setText(list.get(position));
                }
                return viewTextFeature;
            }
        });
    }

    //购买，获取购买信息
    private void gotoBuy() {
        showLoadingDialog();
        HttpFactory.getInstance().healthBuy(token, UniversityId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<UniversityBuyData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // The purchase data is tagged with the source string and then passed to
                        // the cashier screen as its intent data.
                        data.setSourceInfo("HealthSteward");
                        startAct(this, CashierDeskActivity.class, data);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_university_detail;
    }
}
