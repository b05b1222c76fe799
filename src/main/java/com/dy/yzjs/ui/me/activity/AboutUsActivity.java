/*
 * Shows the installed app's version name straight away, then fills the company and contact fields
 * from one request when it answers. On a status other than 9999, or on an error, only a toast is
 * shown and the fields keep their layout values.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

/**
 * 关于我们：版本号和平台的联系方式
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtils.getAppVersionName());
        HttpFactory.getInstance().about()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Each text is set from info without a null check; a field missing from the
                    // reply shows as empty text, because TextView treats null as empty.
                    if (data.status.equals("9999")) {
                        ((TextView) findViewById(R.id.tv_company_name)).setText(data.info.companyName);
                        ((TextView) findViewById(R.id.tv_service_tel)).setText(data.info.serviceTel);
                        ((TextView) findViewById(R.id.tv_service_qq)).setText(data.info.serviceQQ);
                        ((TextView) findViewById(R.id.tv_service_wx)).setText(data.info.serviceWx);
                        ((TextView) findViewById(R.id.tv_service_wb)).setText(data.info.serviceWb);
                        ((TextView) findViewById(R.id.tv_service_time)).setText(data.info.serviceTime);
                        ((TextView) findViewById(R.id.tv_company_url)).setText(data.info.companyUrl);
                        ((TextView) findViewById(R.id.tv_copy_right)).setText(data.info.copyRight);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }
}
