/*
 * Receives WeChat's response intent, lets the SDK's handleIntent dispatch it to onReq or onResp,
 * and posts pay results on EventBus before closing.
 */
package com.dy.yzjs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.mybase.Flag;
import com.example.mybase.utils.BaseEventData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付完成后回到这里，把结果码（0 成功，-1 出错，-2 取消）
 * 以 Flag.Event.WECHAT_PAY 事件发给收银台，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when an existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted, with errCode as the value; every response, of any type,
        // still closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new BaseEventData<>(Flag.Event.WECHAT_PAY, resp.errCode));
        }
        finish();
    }
}
