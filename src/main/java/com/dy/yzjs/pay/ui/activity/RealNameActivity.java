/*
 * Subclass of the general real-name screen that keeps its flow and adds openAccount, which applies
 * for an account using an empty parameter map. On success it shows the returned info in a share
 * alert, calls PayUtil's test with "手机绑定", and shows the server message as a toast. A failed
 * status or an error only shows a toast.
 */
package com.dy.yzjs.pay.ui.activity;

import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ShareAlert;

import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.PayUtil;
import com.example.mybase.http.HttpObserver;

import java.util.Map;

public class RealNameActivity extends com.dy.yzjs.ui.me.activity.RealNameActivity {
    /**
     * initView only calls the parent, so this screen behaves the same as the parent there.
     */
    @Override
    public void initView() {
        super.initView();
    }

    public void openAccount() {
        Map<String, Object> map = MapBuilder.build().get();
        HttpFactory.getInstance()
                .applyAccount(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(bean -> {
                    if (bean.status.equals("9999")) {
                        ShareAlert.shareAlert(getAty(), bean.getInfo().toString());
                        PayUtil.get(PayUtil.class, getAty()).test("手机绑定");
                        showToast(bean.message, 2);
                    } else {
                        showToast(bean.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }
}
