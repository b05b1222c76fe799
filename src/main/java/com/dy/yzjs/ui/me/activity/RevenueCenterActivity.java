/*
 * Shows the logged-in user's balances from getUserMoney and offers a withdraw button and a link to
 * the red-money screen. initView styles the button and loads the balances. A withdraw click reads
 * the balance back out of mTvUserMoney and checks the cached login's real-name status. It then
 * opens the withdrawal screen with request code 101, and a RESULT_OK return from that screen
 * triggers a reload.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;

public class RevenueCenterActivity extends BaseActivity {

    @BindView(R.id.tv_bonus_money)
    TextView mTvBonusMoney;
    @BindView(R.id.tv_back_money)
    TextView mTvBackMoney;
    @BindView(R.id.tv_city_money)
    TextView mTvCityMoney;
    @BindView(R.id.tv_recommend_money)
    TextView mTvRecommendMoney;
    @BindView(R.id.tv_back_bond_money)
    TextView mTvBackBondMoney;
    @BindView(R.id.tv_user_money)
    TextView mTvUserMoney;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_red_money)
    TextView mTvRedMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @Override
    public int intiLayout() {
        return R.layout.activity_revenue_center;
    }

    @Override
    public void initView() {
        initToolBar(false);
        DrawableUtil.setTextSolidTheme(mTvPush, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        getUserMoney();
    }

    private void getUserMoney() {
        // With no cached login, no request is made and the labels keep their layout text.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getUserMoney(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // On "9999" each label gets its own response field; any other status shows the
                    // server message instead.
                    if (data.status.equals("9999")) {
                        mTvBonusMoney.setText(data.info.bonusMoney);
                        mTvBackMoney.setText(data.info.backMoney);
                        mTvCityMoney.setText(data.info.cityMoney);
                        mTvRecommendMoney.setText(data.info.recommendMoney);
                        mTvBackBondMoney.setText(data.info.backBondMoney);
                        mTvUserMoney.setText(data.info.userMoney);
                        // Red money gets a "￥" prefix, while userMoney goes into both mTvUserMoney
                        // and tvMoney.
                        mTvRedMoney.setText("￥"+data.info.redMoney);
                        tvMoney.setText(data.info.userMoney+"");
                        // An empty or null score is shown as "0", so "" becomes "0". The value is
                        // written back into the response object before display.
                        data.info.userScore = (TextUtils.isEmpty(data.info.userScore)?"0":data.info.userScore);
                        tvCoin.setText(data.info.userScore+"");
                    } else {
                        showToast(data.message, 2);
                    }
                }, err -> showToast(err.getMessage(), 2)));
    }


    @OnClick({R.id.tv_push, R.id.rl_red_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_red_money:
                startAct(getAty(), MeRedMoneyActivity.class);
                break;
            case R.id.tv_push:
                // The amount is parsed from the label text that getUserMoney set, so this branch
                // needs that label to hold a number. For example, "12.50" passes, while "0" or
                // "0.00" shows the no-amount toast.
                if (Double.valueOf(mTvUserMoney.getText().toString()) > 0) {
                    // Any realnameStatus other than "1" sends the user to RealNameActivity instead
                    // of the withdrawal screen.
                    if (!TextUtils.equals(AppDiskCache.getLogin().realnameStatus, "1")) {
                        startAct(getAty(), RealNameActivity.class);
                        return;
                    }
                    // Request code 101 pairs with onActivityResult, which reloads the balances
                    // when this screen returns.
                    startAct(getAty(), CashWithdrawalActivity.class, null, 101);
                } else {
                    showToast("暂无可提现金额", 4);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the 101 request refreshes; a cancelled withdrawal leaves the shown
        // balances as they were.
        if (requestCode == 101 & resultCode == RESULT_OK) {
            getUserMoney();
        }
    }
}
