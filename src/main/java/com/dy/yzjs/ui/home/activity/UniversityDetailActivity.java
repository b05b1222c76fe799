/*
 * Shows one university course's detail and lets a logged-in user start buying it. The course id
 * comes from the launch intent's CommonData and the token from the disk-cached login; both are
 * read once in initView and reused by both requests. getDetailInfo fills the header, the prices,
 * the HTML body and the feature tags, and it runs again on each pull-to-refresh. The buy button
 * opens a confirm dialog, and only its Yes button calls gotoBuy. A successful order is passed on
 * to the cashier screen and this screen closes.
 */
package com.dy.yzjs.ui.home.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.CommonData;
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

public class UniversityDetailActivity extends BaseActivity {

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
    /**
     * Bearer token for both requests; it stays null if initView returned early for a logged-out
     * user.
     */
    private String token;
    /**
     * Course id read from the intent's CommonData and sent with both the detail and the buy
     * request.
     */
    private String UniversityId;

    @Override
    public void initView() {
        // Login is checked before reading the token; when not logged in, the screen closes.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            finish();
            startAct(UniversityDetailActivity.this, LoginActivity.class);
            return;
        } else {
            token= AppDiskCache.getLogin().token;
        }
        // The cast assumes the launching screen put a CommonData in the intent data.
        UniversityId = ((CommonData)mIntentData).getThingId();
        // The detail is a single page, so only pull-to-refresh is enabled and the load-more
        // gesture is turned off.
        sfreshUniversityDetail.setEnableLoadMore(false);
        sfreshUniversityDetail.setOnRefreshListener(refreshLayout -> getDetailInfo());
        getDetailInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_university_detail;
    }

    @OnClick(R.id.tv_buy_atonce)
    public void onViewClicked() {
        showPromptDialog();
    }

    /**
     * The dialog text and buttons are wired in the child-view callback because its views exist
     * only after the layout is inflated. Cancel only dismisses the dialog, while confirm dismisses
     * it first and then places the order.
     */
    private void showPromptDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(100, 0, 100, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_confirm_layout)
                .setOnChildViewclickListener((view, position) -> {
                    TextView tvConfirmDetail = view.findViewById(R.id.tv_confirm_detail);
                    TextView tvConfirmNo = view.findViewById(R.id.tv_confirm_no);
                    TextView tvConfirmYes = view.findViewById(R.id.tv_confirm_yes);
                    tvConfirmDetail.setText("购买成功后，兑换码会在消息中推送，您可在知识微信公众号中兑换课程进行学习");
                    tvConfirmNo.setOnClickListener(v -> DialogUtils.dismiss());
                    tvConfirmYes.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        gotoBuy();
                    });
                }).show().setCancelable(false);
    }

    /**
     * Login is checked again here because refresh can fire later; unlike initView, this path opens
     * login without finishing the screen.
     */
    private void getDetailInfo() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(UniversityDetailActivity.this, LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getUniversityDetail(token,UniversityId)
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The loading dialog and the refresh spinner are both stopped in the success
                    // and the error branch, so neither stays on screen whatever the result.
                    dismissLoadingDialog();
                    sfreshUniversityDetail.finishRefresh();
                    // Only status "9999" counts as success; any other status shows the server's
                    // message and leaves the old content in place.
                    if (data.status.equals("9999")) {
                        Glide.with(getAty()).load(data.getInfo().getCoverImg()).into(ivSchoolPicture);
                        tvSchoolDescribe.setText(data.getInfo().getUniversityTitle());
                        tvShopPrice.setText(data.getInfo().getShopPrice());
                        tvMarketPrice.setText("¥" + data.getInfo().getMarketPrice());
                        // The strike-through flag is OR'ed into the current paint flags so the
                        // flags already set on the paint are kept.
                        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置画中线
                        // Builds the return line from two values; for example, cash 10 and score 5
                        // give "现金¥10 + 宇宙币5个".
                        tvMemberReturn.setText("现金¥" + data.getInfo().getCashMoney() + " + 宇宙币" + data.getInfo().getCashScore() + "个");
                        WebViewUtil.setUp(data.getInfo().getUniversityContent(), wvUniversityDetail, this);
                        addFeatures(data.getInfo().getUniversityKey());
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    sfreshUniversityDetail.finishRefresh();
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Clearing the layout first stops each refresh from adding a second set of tags after the
     * first.
     */
    private void addFeatures(List<String> list) {
        aflSchoolFeature.removeAllViews();
        aflSchoolFeature.setAdapter(new FlowAdapter(list) {
            View viewTextFeature;

            @Override
            public View getView(int position) {
                if (list != null) {
                    // A new item view is inflated for each position and filled with the string at
                    // that index.
                    viewTextFeature = View.inflate(UniversityDetailActivity.this, R.layout.item_feature_textview, null);
                    TextView tvFeature = viewTextFeature.findViewById(R.id.tv_feature);
                    tvFeature.setText(list.get(position));
                }
                return viewTextFeature;
            }
        });
    }

    /**
     * On success the response is tagged with source "SmartUniversity" and handed to the cashier
     * screen, and this screen then finishes. On failure only a toast is shown and the user stays
     * here.
     */
    private void gotoBuy() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(UniversityDetailActivity.this, LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().universityBuy(token,this.UniversityId)
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        data.setSourceInfo("SmartUniversity");
                        startAct(UniversityDetailActivity.this, CashierDeskActivity.class, data);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }
}
