/*
 * Shows the result, amount and detail from a PayResultData passed in as the intent data, and
 * closes when the finish view is tapped.
 */
package com.dy.yzjs;

import android.widget.TextView;

import com.dy.yzjs.common.PayResultData;
import com.example.mybase.base.BaseActivity;

/**
 * 支付结果：收银台支付完成后打开，显示结果、金额和说明
 */
public class PayResultActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        // The screen must be started with a PayResultData. Any other type throws
        // ClassCastException here, and a null one makes the getters below throw.
        PayResultData data = (PayResultData) mIntentData;
        ((TextView) findViewById(R.id.tv_pay_result)).setText(data.getPayResult());
        ((TextView) findViewById(R.id.tv_pay_money)).setText("¥" + data.getPayMoney());
        ((TextView) findViewById(R.id.tv_pay_detail)).setText(data.getDetail());
        findViewById(R.id.tv_pay_finish).setOnClickListener(v -> finish());
    }
}
