/*
 * Shows the logged-in user's membership tier and how far they are toward each next tier, reloading
 * it from the server whenever the fragment resumes or is pulled down. The grade request feeds
 * setData, which stores the response in infoBean and then, depending on rankId_level, fills text
 * and progress bars for the matching sections and hides the ones that no longer apply. Later
 * clicks read that stored infoBean, so the description text, the phone number and the payment
 * amount all come from the most recent successful load. Without a stored login the user is sent to
 * the login screen and refresh is never set up.
 */
package com.dy.yzjs.ui.equity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.equity.entity.GradeData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EquityNewFragment extends BaseFragment {

    @BindView(R.id.iv_return)
    ImageButton ivReturn;
    @BindView(R.id.layout_memeber_equity)
    LinearLayout layoutMemeberEquity;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.iv_member_head)
    CircleImageView ivMemberHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_vip2)
    ImageView ivVip2;
    @BindView(R.id.iv_member_level)
    ImageView ivMemberLevel;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_data_1)
    TextView tvData1;
    @BindView(R.id.tv_money_11)
    TextView tvMoney11;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.tv_data_2)
    TextView tvData2;
    @BindView(R.id.tv_money_21)
    TextView tvMoney21;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_vip2_name)
    TextView tvVip2Name;
    @BindView(R.id.tv_money_3)
    TextView tvMoney3;
    @BindView(R.id.progress_3)
    ProgressBar progress3;
    @BindView(R.id.tv_data_3)
    TextView tvData3;
    @BindView(R.id.tv_upgrade2)
    TextView tvUpgrade2;
    @BindView(R.id.ll_vip2)
    LinearLayout llVip2;
    @BindView(R.id.tv_number_1)
    TextView tvNumber1;
    @BindView(R.id.progress_32)
    ProgressBar progress32;
    @BindView(R.id.tv_data_32)
    TextView tvData32;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.tv_number_33)
    TextView tvNumber33;
    @BindView(R.id.progress_33)
    ProgressBar progress33;
    @BindView(R.id.tv_data_33)
    TextView tvData33;
    @BindView(R.id.tv_buy_now3)
    TextView tvBuyNow3;
    @BindView(R.id.ll_all_vip2)
    LinearLayout llAllVip2;
    @BindView(R.id.tv_invite3)
    TextView tvInvite3;
    @BindView(R.id.ll_vip3_mianfei)
    LinearLayout llVip3Mianfei;
    @BindView(R.id.ll_vip3)
    LinearLayout llVip3;
    @BindView(R.id.ll_vip3_fufei)
    LinearLayout llVip3Fufei;
    @BindView(R.id.tv_vip3_name)
    TextView tvVip3Name;
    @BindView(R.id.tv_vip3_money)
    TextView tvVip3Money;
    @BindView(R.id.tv_pay3)
    TextView tvPay3;
    @BindView(R.id.ll_vip3_after)
    LinearLayout llVip3After;
    @BindView(R.id.progress_after)
    ProgressBar progressAfter;
    @BindView(R.id.tv_data_after)
    TextView tvDataAfter;
    @BindView(R.id.tv_money_after)
    TextView tvMoneyAfter;
    @BindView(R.id.tv_money_after3)
    TextView tvMoneyAfter3;
    @BindView(R.id.progress_after3)
    ProgressBar progressAfter3;
    @BindView(R.id.tv_data_after3)
    TextView tvDataAfter3;
    @BindView(R.id.tv_invite_after3)
    TextView tvInviteAfter3;
    @BindView(R.id.tv_number_after3)
    TextView tvNumberAfter3;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_vip2_desc)
    LinearLayout llVip2Desc;
    @BindView(R.id.ll_vip3_desc)
    LinearLayout llVip3Desc;


    /**
     * The bundle is empty, but attaching it means getArguments returns a bundle rather than null.
     */
    public static EquityNewFragment newInstance() {
        Bundle args = new Bundle();
        EquityNewFragment fragment = new EquityNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the layout resource this fragment's views are bound from.
     */
    @Override
    protected int intiLayout() {
        return R.layout.fragment_equity_new;
    }


    @Override
    protected void onViewReallyCreated(View view) {
        // With no stored login this shows a toast, opens LoginActivity and returns before the
        // loading dialog and refresh listener are set up.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        // The dialog shown here is dismissed by either callback of the request that onResume
        // starts.
        showLoadingDialog();
        // Only pull-down refresh is used, because the page shows a single info record rather than
        // a list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads through the same request as onResume, and both callbacks call
                // finishRefresh to stop the spinner.
                getGradeV12();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen this fragment opened, such as the
        // cashier desk, reads the grade data again.
        getGradeV12();
    }

    private void getGradeV12() {
        // Guards the onResume path as well, since onResume still runs after onViewReallyCreated
        // has sent the user to log in; no request is made until a login is stored.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The subscription is bound to this fragment through HttpObserver.life, and the schedulers
        // transformer is given the activity.
        HttpFactory.getInstance().getGradeV12()
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The spinner and dialog are cleared before the status check, so they close
                    // both on success and when the server rejects the call.
                    refreshLayout.finishRefresh();
                    dismissLoadingDialog();
                    // Only a response whose status equals this string reaches setData; any other
                    // status shows the server message and leaves the previous infoBean and views
                    // unchanged.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    // Request failures clear the same UI state and toast the exception message.
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * Last successfully loaded grade record; null until the first successful response, and read
     * later by the click handler, pay and showDesc.
     */
    GradeData.InfoBean infoBean;

    /**
     * Stores the record first, then fills the header (name, avatar and rank image) and switches on
     * rankId_level so that only that tier's sections are filled. For example, level "2" hides
     * llVip2 and fills only the order and invite bars.
     */
    private void setData(GradeData.InfoBean infoBean) {
        this.infoBean = infoBean;
        tvMemberName.setText(infoBean.userName);
        // Without a photo value the avatar is left as it is and no Glide load starts.
        if (this.infoBean.userPhoto != null) {
            // A value that starts with http loads as given; any other value is treated as a
            // relative path and joined to the app host. Both loads fall back to default_head on
            // error.
            if (this.infoBean.userPhoto.startsWith("http")) {
                Glide.with(getActivity())
                        .load(this.infoBean.userPhoto)
                        .apply(new RequestOptions()
                                .error(R.mipmap.default_head))
                        .into(ivMemberHead);
            } else {
                Glide.with(getActivity())
                        .load("https://app.shop.example/" + this.infoBean.userPhoto)
                        .apply(new RequestOptions()
                                .error(R.mipmap.default_head))
                        .into(ivMemberHead);
            }
        }
        // The rank badge comes from ThirdTools.getRankImg for the level string and is loaded
        // without an error placeholder.
        Glide.with(getActivity())
                .load(ThirdTools.getRankImg(this.infoBean.rankId_level))
                .into(ivMemberLevel);

        // Levels other than "1", "2" and "3" reach default and leave every section as laid out;
        // only the header and the rankV3 deposit text change.
        switch (this.infoBean.rankId_level) {
            case "1":
                //默认普通
                tvMoney1.setText("满" + this.infoBean.money + "元");
                tvMoney11.setText("在商城任意消费达到" + this.infoBean.money + "元均可");
                // Progress bars take ints, so the double from str2double is cut by the cast. With
                // money 99.9 and orderMoney 50.7 the max is 99 and the progress is 50, while
                // tvData1 still shows the raw strings "50.7/99.9".
                progress1.setMax((int) MsStringUtils.str2double(this.infoBean.money));
                progress1.setProgress((int) MsStringUtils.str2double(this.infoBean.orderMoney));
                tvData1.setText(this.infoBean.orderMoney + "/" + this.infoBean.money);


                tvNumber.setText(this.infoBean.userNumv1 + "位");
                tvNumber1.setText("邀请" + this.infoBean.userNumv1 + "位好友并完成注册即可");
                progress2.setMax((int) MsStringUtils.str2double(this.infoBean.userNumv1));
                progress2.setProgress((int) MsStringUtils.str2double(this.infoBean.userNum));
                // The numerator is printed as received, while the denominator goes through
                // str2double and the int cast, so any fractional part is dropped only on the right
                // side.
                tvData2.setText(this.infoBean.userNum + "/" + (int) MsStringUtils.str2double(this.infoBean.userNumv1));

                tvMoney2.setText(this.infoBean.userMoney + "元");
                tvMoney21.setText("邀请的好友在商城内任意消费累计满" + this.infoBean.userMoney + "元\n即可");
                progress3.setMax((int) MsStringUtils.str2double(this.infoBean.userMoney));
                progress3.setProgress((int) MsStringUtils.str2double(this.infoBean.userMoney_xj));
                tvData3.setText(this.infoBean.userMoney_xj + "/" + (int) MsStringUtils.str2double(this.infoBean.userMoney));

                //vip2
                tvMoney3.setText(this.infoBean.orderNumv2 + "单");
                // Level 1 fills the same order and invite bars that case "2" fills, so a level-1
                // user sees both sets populated.
                progress33.setMax((int) MsStringUtils.str2double(this.infoBean.orderNumv2));
                progress33.setProgress((int) MsStringUtils.str2double(this.infoBean.orderNum));
                tvData33.setText(this.infoBean.orderNum + "/" + (int) MsStringUtils.str2double(this.infoBean.orderNumv2));

                tvNumber3.setText("满" + this.infoBean.userNumv2 + "人");
                tvNumber33.setText("邀请" + this.infoBean.userNumv2 + "位好友并完成注册下单收货即可");
                progress32.setMax((int) MsStringUtils.str2double(this.infoBean.userNumv2));
                progress32.setProgress((int) MsStringUtils.str2double(this.infoBean.userNum));
                tvData32.setText(this.infoBean.userNum + "/" + (int) MsStringUtils.str2double(this.infoBean.userNumv2));
                break;
            case "2":
                //vip2
                llVip2.setVisibility(View.GONE);

                tvMoney3.setText(this.infoBean.orderNumv2 + "单");
                progress33.setMax((int) MsStringUtils.str2double(this.infoBean.orderNumv2));
                progress33.setProgress((int) MsStringUtils.str2double(this.infoBean.orderNum));
                tvData33.setText(this.infoBean.orderNum + "/" + (int) MsStringUtils.str2double(this.infoBean.orderNumv2));

                tvNumber3.setText("满" + this.infoBean.userNumv2 + "人");
                tvNumber33.setText("邀请" + this.infoBean.userNumv2 + "位好友并完成注册下单收货即可");
                progress32.setMax((int) MsStringUtils.str2double(this.infoBean.userNumv2));
                progress32.setProgress((int) MsStringUtils.str2double(this.infoBean.userNum));
                tvData32.setText(this.infoBean.userNum + "/" + (int) MsStringUtils.str2double(this.infoBean.userNumv2));
                break;
            case "3":
                //vip3
                llAllVip2.setVisibility(View.GONE);
                llVip3.setVisibility(View.GONE);
                llVip3Mianfei.setVisibility(View.GONE);
                llVip3After.setVisibility(View.VISIBLE);
                tvMoneyAfter.setText("前" + this.infoBean.orderNumv3 + "单");
                tvMoneyAfter3.setText(this.infoBean.fymoney + "元");
                // These two ratio labels are set from the raw strings before the payStatus check,
                // so they are filled even when the bars below are left unset.
                tvDataAfter.setText(this.infoBean.orderNum_pay + "/" + this.infoBean.orderNumv3);
                tvDataAfter3.setText(this.infoBean.userNum_pay + "/" + this.infoBean.userNumv3);
                tvNumberAfter3.setText(this.infoBean.userNumv3 + "人");

                // payStatus "1" sets the two after-payment bars and shows llVip3Desc in place of
                // llVip3Fufei. A null or any other value leaves progressAfter and progressAfter3
                // untouched and shows llVip3Fufei instead.
                if (this.infoBean.payStatus != null && this.infoBean.payStatus.equals("1")) {

                    progressAfter.setMax((int) MsStringUtils.str2double(this.infoBean.orderNumv3));
                    progressAfter.setProgress((int) MsStringUtils.str2double(this.infoBean.orderNum_pay));
                    tvDataAfter.setText(this.infoBean.orderNum_pay + "/" + this.infoBean.orderNumv3);

                    progressAfter3.setMax((int) MsStringUtils.str2double(this.infoBean.userNumv3));
                    progressAfter3.setProgress((int) MsStringUtils.str2double(this.infoBean.userNum_pay));
                    tvDataAfter3.setText(this.infoBean.userNum_pay + "/" + this.infoBean.userNumv3);

                    tvNumberAfter3.setText(this.infoBean.userNumv3 + "人");

                    llVip3Fufei.setVisibility(View.GONE);
                    llVip3Desc.setVisibility(View.VISIBLE);
                } else {
                    llVip3Fufei.setVisibility(View.VISIBLE);
                    llVip3Desc.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Runs for every level, so the deposit text is refreshed whenever rankV3 is present, even
        // if its panel is hidden.
        if (this.infoBean.rankV3 != null) {
            tvVip3Money.setText("缴纳店铺保证金 " + this.infoBean.rankV3.payMoney + "元");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, 2131299720, R.id.tv_pay3,
            R.id.ll_vip2_desc, R.id.tv_invite, R.id.tv_invite3, R.id.tv_upgrade2,
            R.id.tv_invite_after3,
            R.id.ll_vip3, R.id.ll_vip3_desc})
    public void onViewClicked(View view) {
        // The description, phone and pay branches read infoBean, so they depend on a load having
        // succeeded before the click.
        switch (view.getId()) {
            case R.id.ll_vip3:
            case R.id.ll_vip2_desc:
            case R.id.ll_vip3_desc:
                showDesc();
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_invite:
            case R.id.tv_invite3:
            case R.id.tv_invite_after3:
                startAct(getFragment(), MeRecommendActivity.class);
                break;
            case R.id.tv_upgrade2:
                // The number dialled is link_phone from the last loaded record.
                if (infoBean != null) {
                    ThirdTools.callPhone(getActivity(), infoBean.link_phone);
                }
                break;
            case R.id.tv_pay3:
                pay();
                break;
        }
    }

    /**
     * Builds the purchase payload for the cashier desk: the source tag "EquityRank" plus the
     * amount and rank id from infoBean.rankV3, passed with CashierDeskActivity to startAct.
     */
    private void pay() {
        if (infoBean == null || infoBean.rankV3 == null) {
            return;
        }
        UniversityBuyData buyData = new UniversityBuyData();
        buyData.setSourceInfo("EquityRank");
        // Concatenating with "" turns payMoney into a String, whatever type the field has.
        buyData.setMoney(infoBean.rankV3.payMoney + "");
        buyData.setRankId(infoBean.rankV3.rankId);

        startAct(getFragment(), CashierDeskActivity.class, buyData);
    }

    private void showDesc() {
        if (infoBean == null) {
            return;
        }
        // Opens a centred dialog from layout_vip_desc. The child-view callback fills tv_desc with
        // infoBean.vipDetail and wires tv_close to DialogUtils.dismiss. Because
        // setCancelable(false) blocks back presses and outside taps, that button is the only way
        // the code offers to close it.
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_vip_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, data) -> {
                    TextView tvClose = v.findViewById(R.id.tv_close);
                    TextView tvDesc = v.findViewById(R.id.tv_desc);
                    tvDesc.setText(infoBean.vipDetail);
                    tvClose.setOnClickListener(v1 -> DialogUtils.dismiss());

                })
                .show()
                .setCancelable(false);
    }


}
