/*
 * Builds the signed-in user's profile page and sends each tap on it to the matching screen.
 * getUserInfo() fetches a MeData response whenever the page is resumed, shown again or pulled to
 * refresh. On a successful reply it fills the balances, order badges and membership views and
 * writes several values to AppDiskCache and SPUtils. It also keeps the reply's info object in
 * infoBean, the one piece of state that onClick and showLeaderDialog read afterwards. Taps reach
 * onClick by view id, and taps that need infoBean before it has loaded start a new fetch instead
 * of navigating.
 */
package com.dy.yzjs.ui.me;

import android.Manifest;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.me.activity.DepositActivity;
import com.dy.yzjs.ui.me.activity.LiveEarnActivity;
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
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendBillActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.dy.yzjs.ui.me.activity.MeWalletActivity;
import com.dy.yzjs.ui.me.activity.MyShopCardActivity;
import com.dy.yzjs.ui.me.activity.RegionalAgentActivity;
import com.dy.yzjs.ui.me.activity.RevenueCenterActivity;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.welfare.OneTownProductActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.SPUtils;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves as the click listener for every tappable view bound in initView, so onClick
 * dispatches by view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    TextView      tvUserId;
    ImageView     ivSet;
    RoundedImageView ivPhoto;
    ImageView     ivLevel;
    TextView      tvName;
    TextView      tvHomepage;
    LinearLayout  linBuycar;
    LinearLayout  linFollow;
    LinearLayout  linCoupon;
    LinearLayout linInvitation;
    TextView      tvCarNum;
    TextView      tvFollowNum;
    TextView      tvCouponNum;
    TextView      tvInvitationNum;
    ImageView     ivMemberLevel;
    ImageView     ivDesc;
    TextView      tvMemberName;
    TextView      tvUpgrade;
    TextView      tvMoney;
    TextView      tvTixian;
    TextView      tvGetMoney;
    TextView      tvCoin;
    LinearLayout  llArrival;
    LinearLayout  llCoin;
    LinearLayout  llGetCoin;
    TextView      tvGetCoin;
    TextView      tvLookAllOrder;
    LinearLayout  linWaitPay;
    LinearLayout  linShipped;
    LinearLayout  linReceived;
    LinearLayout  linEvaluated;
    LinearLayout  linRefund;
    TextView      tvWaitPayNum;
    TextView      tvShippedNum;
    TextView      tvReceivedNum;
    TextView      tvEvaluatedNum;
    TextView      tvRefundNum;
    ImageView     ivJoin;
    TextView      tvWallet;
    TextView      tvProfit;
    TextView      tvShop;
    TextView      tvLive;
    TextView      tvTask;
    TextView      tvAssemble;
    TextView      tvEvaluated;
    TextView tvLeader;
    TextView tvRecommend;
    TextView tvBusinessSchool;
    TextView   tvSignIn;
    TextView   tvMyCard;
    SmartRefreshLayout refreshLayout;

    /**
     * Null until the first reply whose status is "9999", then replaced by each later successful
     * reply; the homepage, shop, user-id, wallet and leader-dialog actions all read it.
     */
    private MeData.InfoBean infoBean;
    /**
     * Tapping this area opens the same wallet screen with the same argument as tvWallet.
     */
    LinearLayout txt_kuaijie_bg;
    /**
     * Shown together with mIvBelong only when the reply carries a non-empty company_cn, and hidden
     * together with it otherwise.
     */
    private TextView mTvBelong;
    View mIvBelong;
    private View tvGongyi;


    /**
     * Only binds the views and puts up the loading dialog; it sends no request itself, and the
     * dialog is dismissed only by one of the two callbacks in getUserInfo.
     */
    @Override
    protected void onViewReallyCreated(View view) {
        initView(view);

        showLoadingDialog();
    }


    /**
     * A fragment switched with hide/show gets no onResume when it reappears, so the data is
     * fetched again here each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initToolBar(false);
            getUserInfo();
        }
    }

    /**
     * Fetches again on every resume, so balances and badges reflect changes made in any activity
     * opened from this page.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Does nothing when AppDiskCache.getLogin() returns null. Otherwise it requests the user
     * through HttpFactory, using HttpObserver's schedulers and lifecycle helpers with this
     * fragment as owner, and handles the result in the success or error lambda.
     */
    private void getUserInfo() {
        if (AppDiskCache.getLogin() != null) {
            HttpFactory.getInstance().getUser().compose(HttpObserver.<MeData>schedulers()).as(HttpObserver.<MeData>life(this)).subscribe(new HttpObserver<MeData>(
                    data -> {
                        // Both callbacks stop the pull-to-refresh spinner and close the loading
                        // dialog first, so neither stays on screen even when the status check
                        // below fails.
                        refreshLayout.finishRefresh();
                        dismissLoadingDialog();
                        // Only this status updates anything; any other status leaves every view,
                        // infoBean and the cached values as they were from the previous load.
                        if (data.status.equals("9999")) {
                            AppDiskCache.setValue("permitExchangeScore", data.info.permitExchangeScore);
                            // An empty ys_money is shown as "0" instead of a blank label.
                            String money = data.info.getYs_money().isEmpty() ? "0" : data.info.getYs_money();

                            tvMoney.setText(money);
                            tvUserId.setText("ID："+data.info.ID);

                            // The photo URL is cached under "userPhoto" before Glide loads it; the
                            // launcher icon is shown if the load fails.
                            AppDiskCache.setValue("userPhoto",data.info.userPhoto);

                            Glide.with(getFragment()).load(data.info.userPhoto).apply(new RequestOptions().error(R.mipmap.ic_launcher)).into(ivPhoto);

                            // infoBean and data.info are the same object, so the userScore
                            // write-back below is also visible through infoBean.
                            infoBean = data.info;
                            //将bean对象转为json；
                            Gson gson=new Gson();
                            String userJson=gson.toJson(infoBean);
                            // The JSON stored under "userbean" is taken before userScore is
                            // normalised, so it keeps the reply's original value, while infoBean
                            // ends up with "0" in that case.
                            SPUtils.put(getContext(),"userbean",userJson);

                            tvGetMoney.setText(data.info.backMoney);
                            // An empty or null userScore becomes "0" and is written back into the
                            // bean, so the coin label never shows blank.
                            String score;
                            if (!TextUtils.isEmpty(data.info.userScore)) {
                                score = data.info.userScore;
                            }
                            else {
                                score = "0";
                            }
                            data.info.userScore = score;
                            tvCoin.setText(""+data.info.userScore);
                            tvName.setText(data.info.userName);

                            AppDiskCache.setValue("userName", data.info.userName);

                            // The company label and its icon are toggled as a pair; GONE removes
                            // both from the layout so the row closes up.
                            if (!TextUtils.isEmpty(data.info.company_cn)) {
                                mTvBelong.setText(data.info.company_cn);
                                mTvBelong.setVisibility(View.VISIBLE);
                                mIvBelong.setVisibility(View.VISIBLE);
                            }
                            else {
                                mTvBelong.setVisibility(View.GONE);
                                mIvBelong.setVisibility(View.GONE);
                            }

                            // also_money is parsed with MsStringUtils.str2double and the number is
                            // turned back into text by concatenation, so a value such as "12" is
                            // displayed as "12.0".
                            tvGetCoin.setText(""+MsStringUtils.str2double(data.info.also_money));
                            // The rank badge image comes from ThirdTools.getRankImg, keyed by
                            // rankId.
                            Glide.with(getActivity()).load(ThirdTools.getRankImg(data.info.rankId)).into(ivLevel);
                            tvCarNum.setText(""+data.info.cartNum);
                            tvFollowNum.setText(""+data.info.shopsNum);
                            tvCouponNum.setText(""+data.info.coupon_count);
                            // inviteNum is set as received, while the three counts above are
                            // turned into text by concatenation.
                            tvInvitationNum.setText(data.info.inviteNum);


                            // Each order badge follows one rule: str2int of the count below 1
                            // makes it INVISIBLE, which keeps its space in the row; otherwise it
                            // shows the raw string. For example, waitPay "3" shows 3 and "0" hides
                            // the badge.
                            if(MsStringUtils.str2int(data.info.waitPay)<1){tvWaitPayNum.setVisibility(View.INVISIBLE);}else{tvWaitPayNum.setVisibility(View.VISIBLE);tvWaitPayNum.setText(data.info.waitPay);}

                            if(MsStringUtils.str2int(data.info.waitcomment)<1){tvEvaluatedNum.setVisibility(View.INVISIBLE);}
                            else{tvEvaluatedNum.setVisibility(View.VISIBLE);tvEvaluatedNum.setText(data.info.waitcomment);}

                            if(MsStringUtils.str2int(data.info.waitservice)<1){tvRefundNum.setVisibility(View.INVISIBLE);}
                            else{tvRefundNum.setVisibility(View.VISIBLE);tvRefundNum.setText(data.info.waitservice);}

                            if(MsStringUtils.str2int(data.info.waitDelivery)<1){tvShippedNum.setVisibility(View.INVISIBLE);}
                            else{tvShippedNum.setVisibility(View.VISIBLE);tvShippedNum.setText(data.info.waitDelivery);}

                            if(MsStringUtils.str2int(data.info.delivered)<1){tvReceivedNum.setVisibility(View.INVISIBLE);}
                            else{tvReceivedNum.setVisibility(View.VISIBLE);tvReceivedNum.setText(data.info.delivered);}

                            // rankId "2" or "3" selects the vip3 icon; any other rankId gets the
                            // vip2 icon.
                            if (data.info.rankId.equals("2") || data.info.rankId.equals("3")) {
                                ivMemberLevel.setImageResource(R.mipmap.ic_user_vip3);
                            }
                            else {
                                ivMemberLevel.setImageResource(R.mipmap.ic_user_vip2);
                            }

                            // Displays bz_money inside a fixed Chinese sentence, with no
                            // formatting of the amount.
                            tvMemberName.setText("店铺保证金" + data.info.bz_money + "元");

                            // The button text is reset on every load, so a previous "去查看" does not
                            // stick. It changes only when rankId is "3" and v3_status is 1; both
                            // labels open EquityActivity.
                            tvUpgrade.setText("去支付");
                            if (data.info.rankId.equals("3")) {
                                if (data.info.v3_status == 1) {
                                    tvUpgrade.setText("去查看");
                                }
                            }
                         }

                    }, e -> {

                // On failure the views keep their last values and the error message is shown as a
                // toast of type 2.
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                showToast(e.getMessage(), 2);

            }

            ));

        }

    }

    /**
     * Binds every view by id and registers this fragment as the click listener for each one.
     * Pull-to-refresh is routed to getUserInfo, so a refresh, a resume and showing the fragment
     * again all go through the same load path.
     */
    private void initView(View view) {
        tvGongyi = view.findViewById(R.id.tv_gongyi);
        tvUserId = (TextView) view.findViewById(R.id.tv_user_id);
        ivSet = (ImageView) view.findViewById(R.id.iv_set);
        ivPhoto = (RoundedImageView) view.findViewById(R.id.iv_photo);
        ivLevel = (ImageView) view.findViewById(R.id.iv_level);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvHomepage = (TextView) view.findViewById(R.id.tv_homepage);
        linBuycar = (LinearLayout) view.findViewById(R.id.lin_buycar);
        linFollow = (LinearLayout) view.findViewById(R.id.lin_follow);
        linCoupon = (LinearLayout) view.findViewById(R.id.lin_coupon);
        linInvitation = (LinearLayout) view.findViewById(R.id.lin_invitation);
        tvCarNum = (TextView) view.findViewById(R.id.tv_buycar_num);
        tvFollowNum = (TextView) view.findViewById(R.id.tv_follow_num);
        tvCouponNum = (TextView) view.findViewById(R.id.tv_coupon_num);
        tvInvitationNum = (TextView) view.findViewById(R.id.tv_invitation_num);
        ivMemberLevel = (ImageView) view.findViewById(R.id.iv_member_level);
        ivDesc = (ImageView) view.findViewById(R.id.iv_desc);
        tvMemberName = (TextView) view.findViewById(R.id.tv_member_name);
        tvUpgrade = (TextView) view.findViewById(R.id.tv_upgrade);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvTixian = (TextView) view.findViewById(R.id.tv_tixian);
        tvGetMoney = (TextView) view.findViewById(R.id.tv_get_money);
        tvCoin = (TextView) view.findViewById(R.id.tv_coin);
        llArrival = (LinearLayout) view.findViewById(R.id.ll_arrival);
        llCoin = (LinearLayout) view.findViewById(R.id.ll_coin);
        llGetCoin = (LinearLayout) view.findViewById(R.id.ll_get_coin);
        tvGetCoin = (TextView) view.findViewById(R.id.tv_get_coin);
        tvLookAllOrder = (TextView) view.findViewById(R.id.tv_look_all_order);
        linWaitPay = (LinearLayout) view.findViewById(R.id.lin_wait_pay);
        linShipped = (LinearLayout) view.findViewById(R.id.lin_shipped);
        linReceived = (LinearLayout) view.findViewById(R.id.lin_received);
        linEvaluated = (LinearLayout) view.findViewById(R.id.lin_evaluated);
        linRefund = (LinearLayout) view.findViewById(R.id.lin_refund);
        tvWaitPayNum = (TextView) view.findViewById(R.id.tv_wait_pay_num);
        tvShippedNum = (TextView) view.findViewById(R.id.tv_shipped_num);
        tvReceivedNum = (TextView) view.findViewById(R.id.tv_received_num);
        tvEvaluatedNum = (TextView) view.findViewById(R.id.tv_evaluated_num);
        tvRefundNum = (TextView) view.findViewById(R.id.tv_refund_num);
        ivJoin = (ImageView) view.findViewById(R.id.iv_join);
        tvWallet = (TextView) view.findViewById(R.id.tv_wallet);
        tvProfit = (TextView) view.findViewById(R.id.tv_profit);
        tvShop = (TextView) view.findViewById(R.id.tv_shop);
        tvLive = (TextView) view.findViewById(R.id.tv_live);
        tvSignIn = (TextView) view.findViewById(R.id.tv_sign_in);
        tvTask = (TextView) view.findViewById(R.id.tv_task);
        tvAssemble = (TextView) view.findViewById(R.id.tv_assemble);
        tvEvaluated = (TextView) view.findViewById(R.id.tv_evaluated);
        tvLeader = (TextView) view.findViewById(R.id.tv_leader);
        tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        tvBusinessSchool = (TextView) view.findViewById(R.id.tv_business_school);
        tvMyCard = (TextView) view.findViewById(R.id.tv_my_card);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        //快捷钱包区域
        txt_kuaijie_bg = (LinearLayout) view.findViewById(R.id.txt_kuaijie_bg);
        mTvBelong = (TextView) view.findViewById(R.id.tv_belong);
        mIvBelong = view.findViewById(R.id.iv_belong);


        // Load-more is turned off because the page is a single record; only pull-down refresh
        // applies.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getUserInfo());

        txt_kuaijie_bg.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        tvUserId.setOnClickListener(this);
        ivLevel.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvHomepage.setOnClickListener(this);
        linBuycar.setOnClickListener(this);
        linFollow.setOnClickListener(this);
        linCoupon.setOnClickListener(this);
        linInvitation.setOnClickListener(this);
        tvCarNum.setOnClickListener(this);
        tvFollowNum.setOnClickListener(this);
        tvCouponNum.setOnClickListener(this);
        tvInvitationNum.setOnClickListener(this);
        ivMemberLevel.setOnClickListener(this);
        ivDesc.setOnClickListener(this);
        tvMemberName.setOnClickListener(this);
        tvUpgrade.setOnClickListener(this);
        tvMoney.setOnClickListener(this);
        tvTixian.setOnClickListener(this);
        tvGetMoney.setOnClickListener(this);
        tvCoin.setOnClickListener(this);
        tvGetCoin.setOnClickListener(this);
        llArrival.setOnClickListener(this);
        llCoin.setOnClickListener(this);
        llGetCoin.setOnClickListener(this);
        tvLookAllOrder.setOnClickListener(this);
        linWaitPay.setOnClickListener(this);
        linShipped.setOnClickListener(this);
        linReceived.setOnClickListener(this);
        linEvaluated.setOnClickListener(this);
        linRefund.setOnClickListener(this);
        tvWaitPayNum.setOnClickListener(this);
        tvShippedNum.setOnClickListener(this);
        tvReceivedNum.setOnClickListener(this);
        tvEvaluatedNum.setOnClickListener(this);
        tvRefundNum.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        tvProfit.setOnClickListener(this);
        tvShop.setOnClickListener(this);
        tvLive.setOnClickListener(this);
        tvTask.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        tvAssemble.setOnClickListener(this);
        tvEvaluated.setOnClickListener(this);
        tvLeader.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
        tvBusinessSchool.setOnClickListener(this);
        tvMyCard.setOnClickListener(this);
        tvGongyi.setOnClickListener(this);
    }

    /**
     * Returns the layout resource this fragment uses for its view.
     */
    @Override
    protected int intiLayout() {
        return R.layout.fragment_mine_home;
    }

    /**
     * Several ids share one case, for example a tile's container and its count label, so a tap
     * anywhere on the tile does the same thing. MeOrderActivity receives 0 for the all-orders link
     * and 1, 2, 3 and 4 for the wait-pay, shipped, received and evaluated tiles. The refund tile
     * opens a separate activity.
     */
    @Override
    public void onClick(View v) {
        String num;
        switch (v.getId()) {
            case R.id.iv_desc:
            case R.id.tv_money:
                showDesc();
                break;
            case R.id.iv_join:
                startAct(getFragment(), RegionalAgentActivity.class, "招商加盟");
                break;
            case R.id.iv_photo:
                startAct(getFragment(), MeInfoActivity.class);
                break;
            case R.id.iv_set:
                startAct(getFragment(), MeSetActivity.class, null, 102);
                break;
            case R.id.lin_buycar:
            case R.id.tv_buycar_num:
                startAct(getFragment(), BuyCarActivity.class);
                break;
            case R.id.lin_coupon:
            case R.id.tv_coupon_num:
                startAct(getFragment(), MeCouponActivity.class, null, 101);
                break;
            case R.id.lin_evaluated:
            case R.id.tv_evaluated_num:
                startAct(getFragment(), MeOrderActivity.class, 4);
                break;
            case R.id.lin_follow:
            case R.id.tv_follow_num:
                startAct(getFragment(), MeCollectionActivity.class, 1);
                break;
            case R.id.lin_invitation:
            case R.id.tv_invitation_num:
                startAct(getFragment(), MeRecommendBillActivity.class);
                break;
            case R.id.lin_received:
            case R.id.tv_received_num:
                startAct(getFragment(), MeOrderActivity.class, 3);
                break;
            case R.id.lin_refund:
            case R.id.tv_refund_num:
                startAct(getFragment(), MeOrderRefundActivity.class);
                break;
            case R.id.lin_shipped:
            case R.id.tv_shipped_num:
                startAct(getFragment(), MeOrderActivity.class, 2);
                break;
            case R.id.lin_wait_pay:
            case R.id.tv_wait_pay_num:
                startAct(getFragment(), MeOrderActivity.class, 1);
                break;
            case R.id.ll_arrival:
            case R.id.ll_coin:
            case R.id.tv_coin:
            case R.id.tv_get_money:
                startAct(getFragment(), RevenueCenterActivity.class, null);
                break;
            case R.id.ll_get_coin:
            case R.id.tv_get_coin:
                startAct(getFragment(), DepositActivity.class, null);
                break;
            case R.id.tv_assemble:
                startAct(getFragment(), MeAssembleActivity.class);
                break;
            case R.id.tv_business_school:
                startAct(getFragment(), MeBusinessSchoolActivity.class);
                break;
            case R.id.tv_evaluated:
                startAct(getFragment(), MeEvaluatedActivity.class);
                break;
            case R.id.tv_gongyi:
                startAct(getFragment(), OneTownProductActivity.class);
                break;
            case R.id.tv_homepage:
                // Until infoBean has loaded, the tap only starts a new fetch and returns without
                // navigating; the user has to tap again once the data has arrived.
                if (infoBean == null) {
                    getUserInfo();
                    return;
                }
                startAct(getFragment(), HomePageActivity.class);
                break;
            case R.id.tv_leader:
                showLeaderDialog();
                break;
            case R.id.tv_live:
                startAct(getFragment(), LiveEarnActivity.class);
                break;
            case R.id.tv_look_all_order:
                startAct(getFragment(), MeOrderActivity.class, 0);
                break;
            case R.id.tv_my_card:
                startAct(getFragment(), MyShopCardActivity.class);
                break;
            case R.id.tv_profit:
                startAct(getFragment(), RevenueCenterActivity.class);
                break;
            case R.id.tv_recommend:
                startAct(getFragment(), MeRecommendActivity.class);
                break;
            case R.id.tv_shop:
                if (infoBean == null) {
                    getUserInfo();
                    return;
                } else {
                    // A shopId that is non-empty and not "0" opens that merchant's detail screen
                    // with the id as a string. Empty or "0" opens MeJoinActivity instead, so
                    // shopId "0" leads to the join screen.
                    if (!TextUtils.isEmpty(infoBean.shopId) && !infoBean.shopId.equals("0")) {
                        startAct(getFragment(), MerchantDetailActivity.class, "" + infoBean.shopId);
                        return;
                    } else {
                        startAct(getFragment(), MeJoinActivity.class);
                    }
                }
                break;
            case R.id.tv_sign_in:
                startAct(getFragment(), MeMissionActivity.class, null, 101);
                break;
            case R.id.tv_task:
                startAct(getFragment(), TaskCenterActivity.class, null);
                break;
            case R.id.tv_tixian:

                startAct(getFragment(), CashWithdrawalActivity.class, null);
                break;
            case R.id.tv_upgrade:
                startAct(getFragment(), EquityActivity.class);
                break;
            case R.id.tv_user_id:
                if (infoBean == null) {
                    getUserInfo();
                    return;
                }
                // Copies the numeric ID alone, without the "ID：" prefix shown in the label.
                ThirdTools.copyLabel(getActivity(), ""+infoBean.ID);
                break;
            case R.id.tv_wallet:
                // Unlike the homepage and shop cases, this does not wait for data: before the
                // first load it passes "0" as the d_money argument.
                num = infoBean != null? infoBean.d_money : "0";
                startAct(getFragment(), MeWalletActivity.class, num, 101);
                break;
            //快捷钱包区域
            case R.id.txt_kuaijie_bg:
                // Same behaviour as tv_wallet, including the "0" fallback before the first load.
                num = infoBean != null? infoBean.d_money : "0";
                startAct(getFragment(), MeWalletActivity.class, num, 101);
                break;
        }
    }

    /**
     * Returns silently before the first successful load, because the dialog content comes from
     * infoBean. It builds a centred, non-cancelable dialog from dialog_leader, and all view
     * lookups and content filling happen inside the child-view callback. The close icon calls
     * DialogUtils.dismiss to close it.
     */
    private void showLeaderDialog() {
        if (infoBean == null) {
            return;
        }
        // 50dp is converted to pixels for the current density, for example 150px at density 3, and
        // used as the left and right inset.
        int padding = ConvertUtils.dp2px(50);
        DialogUtils.getInstance()
                .with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(padding, 0, padding, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_leader)
                .setOnChildViewclickListener((view, id) -> {
                    LinearLayout layoutName = (LinearLayout) view.findViewById(R.id.layout_name);
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                    RoundedImageView ivPhoto = (RoundedImageView) view.findViewById(R.id.iv_photo);
                    TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
                    ImageView ivCall = (ImageView) view.findViewById(R.id.iv_call);
                    LinearLayout layoutWX = (LinearLayout) view.findViewById(R.id.layout_wx);
                    TextView tvWXNumber = (TextView) view.findViewById(R.id.tv_wx_number);
                    TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
                    ImageView ivWXCode = (ImageView) view.findViewById(R.id.iv_wx_code);
                    TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
                    TextView tvPhoneTitle = (TextView) view.findViewById(R.id.tv_phone_title);
                    TextView tvWXTitle = (TextView) view.findViewById(R.id.tv_wx_title);

                    // When advisorInfo has entries, only the first one is shown. When the list is
                    // empty, the dialog falls back to the AppConstant values and hides the name
                    // row.
                    if (infoBean.advisorInfo.size() > 0) {
                        tvPhoneTitle.setText("手机号");
                        tvWXTitle.setText("微信号");

                        layoutName.setVisibility(View.VISIBLE);
                        MeData.InfoBean.AdvisorInfo info = infoBean.advisorInfo.get(0);
                        Glide.with(getActivity()).load(info.userPhoto).circleCrop().error(R.drawable.pic_default_gray).into(ivPhoto);
                        tvDesc.setText("" + info.desc);
                        tvName.setText("" + info.nick);
                        tvPhoneNumber.setText(info.userPhone);
                        // An empty handle in this entry removes the whole contact row, copy button
                        // included.
                        if (TextUtils.isEmpty(info.advisorInfo)) {
                            layoutWX.setVisibility(View.GONE);
                        }
                        else {
                            tvWXNumber.setText("" + info.advisorInfo);
                        }
                        // Without an image URL, the code image and its save button are both
                        // hidden, so saving is offered only when there is an image.
                        if (TextUtils.isEmpty(info.advisorImage)) {
                            ivWXCode.setVisibility(View.GONE);
                            tvSave.setVisibility(View.GONE);
                        }
                        else {
                            Glide.with(mContext).load(info.advisorImage).error(R.drawable.pic_default_white).into(ivWXCode);
                        }
                    }  else {
                        // The fallback branch always shows the code image and the save button,
                        // loading AppConstant.weiImage with a white placeholder on error.
                        layoutName.setVisibility(View.GONE);
                        tvPhoneTitle.setText("导师电话");
                        tvWXTitle.setText("导师微信");

                        tvPhoneNumber.setText("" + AppConstant.serviceTel);
                        tvWXNumber.setText("" + AppConstant.serviceWx);
                        tvDesc.setText("" + AppConstant.advisorInfo);
                        Glide.with(mContext).load(AppConstant.weiImage+"")
                                .error(R.drawable.pic_default_white)
                                .into(ivWXCode);
                    }

                    ivClose.setOnClickListener((viewCl) -> {
                        DialogUtils.dismiss();
                    });
                    // The call button reads the phone number from the label rather than the bean,
                    // so the same handler works for the advisor's number and the AppConstant
                    // fallback.
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThirdTools.callPhone(getActivity(), tvPhoneNumber.getText().toString()+"");
                        }
                    });

                    // Copies whatever the handle label currently shows, whichever branch filled
                    // it.
                    tvCopy.setOnClickListener((viewCl) -> {
                        ThirdTools.copyLabel(getActivity(), tvWXNumber.getText().toString());
                    });
                    tvSave.setOnClickListener((viewCl) -> {
                        // Asks for read and write external storage permission first. ok() saves a
                        // bitmap of the ImageView as drawn, so a failed load saves the
                        // placeholder, under a file name built from the handle label. Success and
                        // failure each get their own toast, and a refused permission gets a longer
                        // hint toast.
                        BaseToolsUtil.askPermissions(getActivity(), new PermissionInterface() {
                            @Override
                            public void ok() {
                                if (ThirdTools.saveImg(ImageUtils.view2Bitmap(ivWXCode), "宇宙集市导师_" + tvWXNumber.getText().toString() + "_微信二维码.png", getActivity())) {
                                    showToast("保存成功", 1);
                                } else {
                                    showToast("保存失败", 2);
                                }
                            }

                            @Override
                            public void error() {
                                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    });
                }).show().setCancelable(false);
    }


    /**
     * Shows a centred, non-cancelable dialog from layout_money_desc2 with no padding. Its close
     * icon dismisses it through the same static DialogUtils.dismiss used by the leader dialog.
     */
    private void showDesc() {
        DialogUtils.getInstance()
                .with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_money_desc2)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, id) -> {
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);


                    ivClose.setOnClickListener((viewCl) -> {
                        DialogUtils.dismiss();
                    });
                }).show().setCancelable(false);

    }
}
