/*
 * Lets the user choose between a refund and a sales return for an order handed over in the intent.
 * initView keeps that payload as orderInfo. Each option writes its code into orderInfo.serviceType
 * and starts RefundMoneyGroupActivity with the same object, so the choice travels on inside the
 * order data.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
import com.example.mybase.base.BaseActivity;

/**
 * 售后类型
 */
public class ServiceTypeGroupActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lin_refund)
    LinearLayout linRefund;
    @BindView(R.id.lin_sales_return)
    LinearLayout linSalesReturn;

    private AssembleInfoData.InfoBean orderInfo;

    @Override
    public int intiLayout() {
        return R.layout.dialog_service_type;
    }

    @Override
    public void initView() {
        if (getIntentData() == null) {
            return;
        }
        orderInfo = (AssembleInfoData.InfoBean) mIntentData;
    }


    @OnClick({R.id.lin_refund, R.id.lin_sales_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_refund:
                // Calling finish() right after starting the next screen takes this picker off the
                // back stack, so backing out of the refund form does not return here.
                orderInfo.serviceType = "refundSend";
                startAct(this, RefundMoneyGroupActivity.class, orderInfo);
                finish();
                break;
            case R.id.lin_sales_return:
                orderInfo.serviceType = "salesreturn";
                startAct(this, RefundMoneyGroupActivity.class, orderInfo);
                finish();
                break;
        }
    }
}
