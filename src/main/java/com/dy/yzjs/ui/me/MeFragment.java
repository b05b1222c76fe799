/*
 * Shows the signed-in user's account page: it fetches the user profile over HTTP and fills in
 * balances, order-status badges, the message icon and a next-membership panel, then sends taps on
 * to other screens. getUserInfo runs when the view is created, on pull-to-refresh and whenever the
 * fragment becomes visible again; with no cached login it opens the login screen instead of making
 * a request. A successful fetch is kept in infoBean, which the goods-share, shop and
 * advisor-dialog handlers read. Screens started with request code 101 or 102 that finish with
 * RESULT_OK make the host MainActivity switch to tab 0.
 */
package com.dy.yzjs.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.find.activity.CityLordActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.me.activity.FeedBackActivity;
import com.dy.yzjs.ui.me.activity.GoodsShareActivity;
import com.dy.yzjs.ui.me.activity.MeAssembleActivity;
import com.dy.yzjs.ui.me.activity.MeBusinessSchoolActivity;
import com.dy.yzjs.ui.me.activity.MeCollectionActivity;
import com.dy.yzjs.ui.me.activity.MeCouponActivity;
import com.dy.yzjs.ui.me.activity.MeEvaluatedActivity;
import com.dy.yzjs.ui.me.activity.MeInfoActivity;
import com.dy.yzjs.ui.me.activity.MeJoinActivity;
import com.dy.yzjs.ui.me.activity.MeMissionActivity;
import com.dy.yzjs.ui.me.activity.MeOrderActivity;
import com.dy.yzjs.ui.me.activity.MeOrderRefundActivity;
import com.dy.yzjs.ui.me.activity.MeQuestionTypeActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendBillActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.dy.yzjs.ui.me.activity.MeSmartLifeActivity;
import com.dy.yzjs.ui.me.activity.MeWalletActivity;
import com.dy.yzjs.ui.me.activity.MessageActivity;
import com.dy.yzjs.ui.me.activity.MyShopCardActivity;
import com.dy.yzjs.ui.me.activity.RegionalAgentActivity;
import com.dy.yzjs.ui.me.activity.RevenueCenterActivity;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PermissionInterface;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {

    /**
     * Icon for the next membership rank, set only by detailMember; the current rank's icon is
     * ivLevel.
     */
    @BindView(R.id.iv_member_level)
    ImageView imgLevel;

    @BindView(R.id.tv_city_lord)
    TextView tvCityLord;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    /**
     * Next-membership panel, shown while nextRank carries data and hidden (GONE) otherwise.
     */
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;

    /**
     * Null until the first fetch that returns status "9999", then replaced on each such fetch;
     * click handlers and the advisor dialog check it before reading.
     */
    private MeData.InfoBean infoBean;

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_photo)
    RoundedImageView mIvPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_buycar_num)
    TextView mTvBuyCarNum;
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.tv_invitation_num)
    TextView mTvInvitationNum;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.tv_wait_pay_num)
    TextView mTvWaitPayNum;
    @BindView(R.id.tv_shipped_num)
    TextView mTvShippedNum;
    @BindView(R.id.tv_received_num)
    TextView mTvReceivedNum;
    @BindView(R.id.tv_evaluated_num)
    TextView mTvEvaluatedNum;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.fl_wait_pay_num)
    FrameLayout flWaitPayNum;
    @BindView(R.id.fl_evaluated_num)
    FrameLayout flEvaluatedNum;
    @BindView(R.id.fl_received_num)
    FrameLayout flReceivedNum;
    @BindView(R.id.fl_shipped_num)
    FrameLayout flShippedNum;
    @BindView(R.id.tv_refund_num)
    TextView mTvRefundNum;
    @BindView(R.id.fl_refund_num)
    FrameLayout flRefundNum;
    @BindView(R.id.lin_follow)
    LinearLayout linFollow;
    @BindView(R.id.lin_invitation)
    LinearLayout linInvitation;
    /**
     * Current rank image, loaded from the URL or resource ThirdTools.getRankImg gives for
     * info.rankId.
     */
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Pull-to-refresh container; every fetch callback calls finishRefresh so the spinner stops on
     * success and on error.
     */
    @BindView(R.id.srl_me)
    SmartRefreshLayout srlMe;
    @BindView(R.id.tv_cash_return)
    TextView tvCashReturn;
    @BindView(R.id.tv_red_envelopes)
    TextView tvRedEnvelopes;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_new_people)
    TextView tvNewPeople;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Load-more is turned off because the page is one profile rather than a paged list; both the
     * refresh gesture and the first display go through getUserInfo.
     */
    @Override
    protected void onViewReallyCreated(View view) {
        //禁用上拉加载功能
        srlMe.setEnableLoadMore(false);
        srlMe.setOnRefreshListener(refreshLayout -> {
            getUserInfo();
        });
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a city found after the page was built still shows; an empty
        // AppConstant.mCity shows the location-failed text instead.
        mTvCity.setText(TextUtils.isEmpty(AppConstant.mCity) ? "定位失败" : AppConstant.mCity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again with hide/show does not call onResume, so the profile is
        // re-fetched here, and only when it becomes visible, not when it is hidden.
        if (!hidden) {
            getUserInfo();
        }
    }

    /**
     * Loads the profile for the cached login token and pushes every field into the views; when no
     * login is cached it shows a toast, opens LoginActivity and makes no request.
     */
    private void getUserInfo() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        if (AppDiskCache.getLogin() != null) {
            // The loading dialog opened here is dismissed in both the success and the error
            // callback.
            showLoadingDialog();
            // The request uses the cached token, runs through the shared schedulers and is bound
            // to this fragment's lifecycle through HttpObserver.life.
            HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<MeData>(data -> {
                        srlMe.finishRefresh();
                        dismissLoadingDialog();
                        // Only status "9999" updates the page; any other status stops the spinner
                        // and dialog but leaves every view and infoBean as they were, with no
                        // message.
                        if (data.status.equals("9999")) {
                            Glide.with(getFragment())
                                    .load(data.info.userPhoto)
                                    .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                                    .into(mIvPhoto);
                            // Kept so later taps (goods share, shop, advisor dialog) can use the
                            // latest profile without a new request.
                            infoBean = data.info;
                            tvCashReturn.setText(data.info.backMoney);
                            tvRedEnvelopes.setText(data.info.redMoney);
                            tvCityLord.setText(data.info.cityMoney + "");
                            tvNewPeople.setText(data.info.recommendMoney + "");
                            tvMoney.setText(data.info.userMoney + "");
                            // An empty or null score is written back as "0", so the coin label
                            // shows 0 rather than blank.
                            data.info.userScore = TextUtils.isEmpty(data.info.userScore) ? "0" : data.info.userScore;
                            tvCoin.setText(data.info.userScore + "");
                            mTvName.setText(data.info.userName);
                            mTvId.setText("ID：" + data.info.ID);
                            // msgNum arrives as text; for example "3" gives 3 > 0 and shows the
                            // unread-message icon, while "0" shows the plain one.
                            if (Integer.valueOf(data.info.msgNum) > 0) {
                                mIvMessage.setImageResource(R.mipmap.ic_newsblackyd);
                            } else {
                                mIvMessage.setImageResource(R.mipmap.ic_newsblack);
                            }
                            Glide.with(getActivity()).load(ThirdTools.getRankImg(data.info.rankId)).into(ivLevel);
                            mTvBuyCarNum.setText(data.info.cartNum + "");
                            mTvFollowNum.setText(data.info.shopsNum + "");
                            mTvCouponNum.setText(data.info.coupon_count + "");
                            mTvInvitationNum.setText(data.info.inviteNum);
                            // Each order-status badge follows one rule: a count below 1 makes its
                            // frame INVISIBLE, which keeps its space in the layout, and otherwise
                            // shows it with the count text; for example waitPay "0" hides the
                            // badge and "2" shows "2".
                            if (Integer.parseInt(data.info.waitPay) < 1) {
                                flWaitPayNum.setVisibility(View.INVISIBLE);
                            } else {
                                flWaitPayNum.setVisibility(View.VISIBLE);
                                mTvWaitPayNum.setText(data.info.waitPay);
                            }

                            // waitcomment and waitservice are null-checked, unlike the other
                            // counts; when null, those badges keep whatever visibility and text
                            // they already had.
                            if (data.info.waitcomment != null) {
                                if (Integer.parseInt(data.info.waitcomment) < 1) {
                                    flEvaluatedNum.setVisibility(View.INVISIBLE);
                                } else {
                                    flEvaluatedNum.setVisibility(View.VISIBLE);
                                    mTvEvaluatedNum.setText(data.info.waitcomment);
                                }
                            }

                            if (data.info.waitservice != null) {
                                if (Integer.parseInt(data.info.waitservice) < 1) {
                                    flRefundNum.setVisibility(View.INVISIBLE);
                                } else {
                                    flRefundNum.setVisibility(View.VISIBLE);
                                    mTvRefundNum.setText(data.info.waitservice);
                                }
                            }

                            if (Integer.parseInt(data.info.waitDelivery) < 1) {
                                flShippedNum.setVisibility(View.INVISIBLE);
                            } else {
                                flShippedNum.setVisibility(View.VISIBLE);
                                mTvShippedNum.setText(data.info.waitDelivery);
                            }

                            if (Integer.parseInt(data.info.delivered) < 1) {
                                flReceivedNum.setVisibility(View.INVISIBLE);
                            } else {
                                flReceivedNum.setVisibility(View.VISIBLE);
                                mTvReceivedNum.setText(data.info.delivered);
                            }
                            // nextRank is judged by the length of its trimmed text: a value of at
                            // most two characters, such as an empty "{}" or "[]", hides the panel,
                            // while anything longer is serialized with Gson and handed to
                            // detailMember.
                            if (data.info.nextRank.toString().trim().length() > 2) {
                                detailMember(new Gson().toJson(data.info.nextRank));
                            } else {
                                layoutVip.setVisibility(View.GONE);
                            }
                        }

                    }, e -> {
                        // On a failed request the spinner and loading dialog are cleared and the
                        // error message is shown; the views keep their previous values.
                        srlMe.finishRefresh();
                        dismissLoadingDialog();
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    /**
     * Parses the next-rank JSON for rankId and rankName and shows the name and a matching icon in
     * the VIP panel. The panel is made visible before parsing, so it stays visible even when a
     * missing key throws JSONException, which is only printed.
     */
    private void detailMember(String content) {
        try {
            layoutVip.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject(content);
            String rankId = object.getString("rankId");
            String rankName = object.getString("rankName");
            tvMemberName.setText(rankName);
            // Icons run one below the id: rankId "2" gives ic_v1 up to "5" giving ic_v4; any other
            // id leaves imgLevel showing its previous image.
            switch (rankId) {
                case "2": {
                    imgLevel.setImageResource(R.mipmap.ic_v1);
                    break;
                }
                case "3": {
                    imgLevel.setImageResource(R.mipmap.ic_v2);
                    break;
                }
                case "4": {
                    imgLevel.setImageResource(R.mipmap.ic_v3);
                    break;
                }
                case "5": {
                    imgLevel.setImageResource(R.mipmap.ic_v4);
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every tappable item on the page with one switch on the view id; most cases only
     * start an activity, some with an extra argument or a request code.
     */
    @OnClick({R.id.iv_set, R.id.tv_scenic_spot, R.id.tv_hotel_reservation, R.id.tv_ticket, R.id.lin_invitation, R.id.tv_taxi_record, R.id.tv_my_card, R.id.tv_goods_share, R.id.iv_message, R.id.tv_profit, R.id.tv_leader, R.id.tv_problem, R.id.tv_feed_back, R.id.tv_join, R.id.tv_business_school, R.id.tv_life, R.id.tv_assemble, R.id.tv_shop, R.id.tv_wallet, R.id.lin_wait_pay, R.id.lin_shipped, R.id.lin_received, R.id.lin_evaluated, R.id.tv_look_all_order, R.id.lin_refund, R.id.lin_follow, R.id.lin_coupon, R.id.tv_sign_in, R.id.iv_photo, R.id.lin_info, R.id.tv_city_load, R.id.tv_upgrade, R.id.tv_recommend, R.id.lin_buycar, R.id.tv_evaluated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The taxi, ticket, hotel and scenic-spot entries only show a "coming soon" toast.
            case R.id.tv_taxi_record: {
                showToast("敬请期待...", 5);
                break;
            }
            case R.id.tv_ticket: {
                showToast("敬请期待...", 5);
                break;
            }
            case R.id.tv_hotel_reservation: {
                showToast("敬请期待...", 5);
                break;
            }
            case R.id.tv_scenic_spot: {
                showToast("敬请期待...", 5);
                break;
            }
            // The avatar and the info row both open the profile editor.
            case R.id.iv_photo:
            case R.id.lin_info: {
                startAct(getFragment(), MeInfoActivity.class);
                break;
            }
            case R.id.tv_upgrade: {
                startAct(getFragment(), EquityActivity.class);
                break;
            }

            // Started with request code 102 so that a RESULT_OK return switches the main tab in
            // onActivityResult.
            case R.id.iv_set: {
                startAct(getFragment(), MeSetActivity.class, null, 102);
                break;
            }
            case R.id.tv_recommend: {
                startAct(getFragment(), MeRecommendActivity.class);
                break;
            }
            case R.id.tv_life: {
                startAct(getFragment(), MeSmartLifeActivity.class);
                break;
            }
            case R.id.tv_my_card: {
                startAct(getFragment(), MyShopCardActivity.class);
                break;
            }
            // Needs the profile: if none is loaded yet, the tap only starts a fetch and the user
            // must tap again. rankId "1" gets the buy-equity dialog, and any other rank opens the
            // share screen.
            case R.id.tv_goods_share: {
                if (infoBean == null) {
                    getUserInfo();
                    return;
                }
                if (TextUtils.equals(infoBean.rankId, "1")) {
                    showUpDialog();
                } else {
                    startAct(getFragment(), GoodsShareActivity.class);
                }
                break;
            }
            case R.id.tv_shop: {
                if (infoBean == null) {
                    getUserInfo();
                    return;
                }
                // With no shopId the user is sent to the join screen; otherwise the shop's id is
                // passed as a string to the merchant detail screen.
                if (TextUtils.isEmpty(infoBean.shopId))
                    startAct(getFragment(), MeJoinActivity.class);
                else
                    startAct(getFragment(), MerchantDetailActivity.class, "" + infoBean.shopId);
                break;
            }
            // Wallet, coupons and sign-in all use request code 101, which onActivityResult handles
            // the same way as 102.
            case R.id.tv_wallet: {
                startAct(getFragment(), MeWalletActivity.class, null, 101);
                break;
            }
            // The order screen gets a status index: 1 for wait-pay, 2 for shipped, 3 for received,
            // 4 for to-evaluate, and 0 for all orders.
            case R.id.lin_wait_pay: {
                startAct(getFragment(), MeOrderActivity.class, 1);
                break;
            }
            case R.id.lin_shipped: {
                startAct(getFragment(), MeOrderActivity.class, 2);
                break;
            }
            case R.id.lin_received: {
                startAct(getFragment(), MeOrderActivity.class, 3);
                break;
            }
            case R.id.lin_evaluated: {
                startAct(getFragment(), MeOrderActivity.class, 4);
                break;
            }
            case R.id.tv_evaluated: {
                startAct(getFragment(), MeEvaluatedActivity.class);
                break;
            }
            case R.id.tv_look_all_order: {
                startAct(getFragment(), MeOrderActivity.class, 0);
                break;
            }
            case R.id.tv_assemble: {
                startAct(getFragment(), MeAssembleActivity.class);
                break;
            }
            case R.id.lin_refund: {
                startAct(getFragment(), MeOrderRefundActivity.class);
                break;
            }
            // The collection screen is opened with argument 1.
            case R.id.lin_follow: {
                startAct(getFragment(), MeCollectionActivity.class, 1);
                break;
            }
            case R.id.lin_coupon: {
                startAct(getFragment(), MeCouponActivity.class, null, 101);
                break;
            }
            case R.id.lin_invitation: {
                startAct(getFragment(), MeRecommendBillActivity.class);
                break;
            }
            case R.id.lin_buycar: {
                startAct(getFragment(), BuyCarActivity.class);
                break;
            }
            case R.id.tv_sign_in: {
                startAct(getFragment(), MeMissionActivity.class, null, 101);
                break;
            }
            case R.id.iv_message: {
                startAct(getFragment(), MessageActivity.class);
                break;
            }
            case R.id.tv_problem: {
                startAct(getFragment(), MeQuestionTypeActivity.class);
                break;
            }
            case R.id.tv_feed_back: {
                startAct(getFragment(), FeedBackActivity.class);
                break;
            }
            // The advisor dialog does nothing while no profile is loaded; unlike the share and
            // shop entries, it does not start a fetch.
            case R.id.tv_leader: { //导师
                showLeaderDialog();
                break;
            }

            case R.id.tv_join: { //招商加盟
                // The screen receives its title text as the argument.
                startAct(getFragment(), RegionalAgentActivity.class, "招商加盟");
                break;
            }
            case R.id.tv_business_school: { //商学校
                startAct(getFragment(), MeBusinessSchoolActivity.class);
                break;
            }
            case R.id.tv_profit: { //收益中心
                startAct(getFragment(), RevenueCenterActivity.class);
                break;
            }

            case R.id.tv_city_load: { //城市领主
                startAct(getFragment(), CityLordActivity.class);
                break;
            }
        }
    }

    /**
     * Builds a centered confirm dialog asking the user to buy equity goods. The texts and
     * listeners are filled in when DialogUtils hands over the inflated view. "No" only dismisses,
     * "go buy" dismisses and opens the membership goods screen, and the dialog is non-cancelable
     * so it closes through these buttons.
     */
    private void showUpDialog() {
        DialogUtils.getInstance()
                .with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(80, 0, 80, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirm_layout)
                .setOnChildViewclickListener((view, position) -> {
                    ((TextView) view.findViewById(R.id.tv_confirm_detail)).setText("您尚未购买权益商品？");
                    view.findViewById(R.id.tv_confirm_no).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismiss();
                        }
                    });
                    TextView tvGo = (TextView) view.findViewById(R.id.tv_confirm_yes);
                    tvGo.setText("去购买");
                    tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismiss();
                            startAct(getFragment(), MembershipExclusiveActivity.class);
                        }
                    });

                }).show().setCancelable(false);
    }

    /**
     * Shows the advisor contact dialog in one of two modes: the first entry of
     * infoBean.advisorInfo when that list is non-empty, or else the app-wide service contact from
     * AppConstant with the name row hidden.
     */
    private void showLeaderDialog() {
        if (infoBean == null) {
            return;
        }
        // 50dp is converted to pixels for the side padding; for example, on a density-3 screen
        // this is 150px. The bottom padding of 60 is passed as a raw number.
        int v50 = ConvertUtils.dp2px(50);
        DialogUtils.getInstance()
                .with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(v50, 0, v50, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_leader)
                .setOnChildViewclickListener((view, position) -> {
                    LinearLayout layoutName = view.findViewById(R.id.layout_name);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    RoundedImageView ivPhoto = view.findViewById(R.id.iv_photo);
                    TextView tvDesc = view.findViewById(R.id.tv_desc);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
                    ImageView ivCall = view.findViewById(R.id.iv_call);
                    LinearLayout layoutWx = view.findViewById(R.id.layout_wx);
                    TextView tvWxNumber = view.findViewById(R.id.tv_wx_number);
                    TextView tvCopy = view.findViewById(R.id.tv_copy);
                    ImageView ivWxCode = view.findViewById(R.id.iv_wx_code);
                    TextView tvSave = view.findViewById(R.id.tv_save);

                    TextView tvPhoneTitle = view.findViewById(R.id.tv_phone_title);
                    TextView tvWxTitle = view.findViewById(R.id.tv_wx_title);
                    // Only the first advisor in the list is shown, even if the list holds more
                    // than one.
                    if (infoBean.advisorInfo.size() > 0) {
                        tvPhoneTitle.setText("手机号");
                        tvWxTitle.setText("微信号");
                        layoutName.setVisibility(View.VISIBLE);
                        MeData.InfoBean.AdvisorInfo advisorInfo = infoBean.advisorInfo.get(0);
                        Glide.with(getActivity())
                                .load(advisorInfo.userPhoto)
                                .circleCrop()
                                .error(R.drawable.pic_default_gray)
                                .into(ivPhoto);
                        tvDesc.setText(advisorInfo.desc + "");
                        tv_name.setText(advisorInfo.nick + "");
                        tvPhoneNumber.setText(advisorInfo.userPhone);
                        // An empty WeChat id hides the whole WeChat row, and an empty QR image
                        // hides both the QR code and its save button, so neither can act on blank
                        // data.
                        if (TextUtils.isEmpty(advisorInfo.advisorInfo)) {
                            layoutWx.setVisibility(View.GONE);
                        } else {
                            tvWxNumber.setText(advisorInfo.advisorInfo + "");
                        }

                        if (TextUtils.isEmpty(advisorInfo.advisorImage)) {
                            ivWxCode.setVisibility(View.GONE);
                            tvSave.setVisibility(View.GONE);
                        } else {
                            Glide.with(mContext)
                                    .load(advisorInfo.advisorImage)
                                    .error(R.drawable.pic_default_white)
                                    .into(ivWxCode);
                        }

                    } else {
                        layoutName.setVisibility(View.GONE);
                        tvPhoneTitle.setText("导师电话");
                        tvWxTitle.setText("导师微信");
                        tvPhoneNumber.setText(AppConstant.serviceTel + "");
                        tvWxNumber.setText(AppConstant.serviceWx + "");
                        tvDesc.setText(AppConstant.advisorInfo + "");
                        Glide.with(mContext)
                                .load(AppConstant.weiImage + "")
                                .error(R.drawable.pic_default_white)
                                .into(ivWxCode);

                    }


                    ivClose.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });

                    // Dials whatever number the label shows, so the same listener serves the
                    // advisor's phone and the service phone.
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ThirdTools.callPhone(getActivity(), tvPhoneNumber.getText().toString() + "");
                        }
                    });

                    // Copies the WeChat id exactly as displayed, in either mode.
                    tvCopy.setOnClickListener(v -> {
                        ThirdTools.copyLabel(getActivity(), tvWxNumber.getText().toString());

                    });
                    // Saving first asks for the storage permissions. On grant, the QR ImageView is
                    // rendered to a bitmap and saved under a name built from the WeChat id; for
                    // example, id "abc" gives "宇宙集市导师_abc_微信二维码.png". The toast reports whether
                    // saveImg returned true.
                    tvSave.setOnClickListener(v -> {
                        BaseToolsUtil.askPermissions(getActivity(), new PermissionInterface() {
                            @Override
                            public void ok() {
                                if (ThirdTools.saveImg(ImageUtils.view2Bitmap(ivWxCode), "宇宙集市导师_" + tvWxNumber.getText().toString() + "_微信二维码.png", getActivity())) {
                                    showToast("保存成功", 1);
                                } else {
                                    showToast("保存失败", 2);
                                }
                            }

                            @Override
                            public void error() {
                                // Shown when storage permission is refused, telling the user to
                                // enable it in system settings.
                                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    });
                })
                .show()
                .setCancelable(false);
    }


    /**
     * For request codes 101 (wallet, coupons, sign-in) and 102 (settings), a RESULT_OK return
     * switches the host to tab 0. Other codes and results are ignored. The cast needs this
     * fragment to be hosted by MainActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    MainActivity aty = (MainActivity) getActivity();
                    aty.switchTab(0);
                    break;
            }
        }

    }


}
