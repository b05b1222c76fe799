/*
 * Shows one money-flow record: initView takes the record id from the intent data, requests its
 * details and fills five text fields from the response, marking the amount as incoming or
 * outgoing.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.MoneyInfoData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

//资金流水详情
public class MeCapitalFlowDetailActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    private String mId;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_capital_flow_detail;
    }

    @Override
    public void initView() {
        if (getIntentData() != null) {
            // The intent data must be a String; any other type fails this cast.
            mId = (String) getIntentData();
        }
        // The request is sent even when no id was passed, with mId still null.
        getMoneyInfo();
    }

    private void getMoneyInfo() {
        HttpFactory.getInstance().getMoneyInfo(mId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MoneyInfoData>(data -> {
                    // On any status other than "9999" the server message is shown and the fields
                    // keep their layout text.
                    if (data.status.equals("9999")) {
                        mTvType.setText(data.info.dataSrc);
                        mTvTime.setText(data.info.createTime);
                        mTvNo.setText(data.info.tradeNo);
                        mTvRemark.setText(data.info.remark);

                        // moneyType "1" shows as incoming, e.g. money "10.00" becomes "+ ¥10.00";
                        // every other value shows as "- ¥10.00".
                        if (data.info.moneyType.equals("1")) {
                            mTvMoney.setText("+ \u00a5" + data.info.money);
                        } else {
                            mTvMoney.setText("- \u00a5" + data.info.money);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }
}
