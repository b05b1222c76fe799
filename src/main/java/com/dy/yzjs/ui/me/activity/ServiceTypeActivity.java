/*
 * Lets the user pick a service type, refund or sales return, for an order passed in as intent
 * data. Either choice sets a type string on the same OrderInfoData.InfoBean, opens
 * RefundMoneyActivity with it, and closes this screen.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.example.mybase.base.BaseActivity;

public class ServiceTypeActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lin_refund)
    LinearLayout linRefund;
    @BindView(R.id.lin_sales_return)
    LinearLayout linSalesReturn;
    private OrderInfoData.InfoBean orderInfo;

    @Override
    public int intiLayout() {
        return R.layout.dialog_service_type;
    }

    @Override
    public void initView() {
        // orderInfo is set only when intent data is present.
        if (this.getIntentData() == null) return;
        orderInfo = (OrderInfoData.InfoBean) mIntentData;
    }

    @OnClick({R.id.lin_refund, R.id.lin_sales_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_refund:
                orderInfo.setServiceType("refundSend");
                // Calling finish right after the start removes this picker, so going back from
                // RefundMoneyActivity does not return to it.
                startAct(this, RefundMoneyActivity.class, orderInfo);
                finish();
                break;
            case R.id.lin_sales_return:
                orderInfo.setServiceType("salesreturn");
                startAct(this, RefundMoneyActivity.class, orderInfo);
                finish();
                break;
        }
    }
}
