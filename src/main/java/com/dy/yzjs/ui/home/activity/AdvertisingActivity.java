/*
 * Shows one full-screen advertising image and closes when the close icon is tapped; the image
 * address comes from the intent's serializable "Data" extra and is loaded with Glide.
 */
package com.dy.yzjs.ui.home.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

/**
 * @Description 首页轮播广告
 */
public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.iv_home_advertising)
    ImageView ivHomeAdvertising;
    @BindView(R.id.iv_close_advertising)
    ImageView ivCloseAdvertising;

    private String url;

    @Override
    public int intiLayout() {
        return R.layout.activity_home_advertising;
    }

    @Override
    public void initView() {
        // The extra's toString() is used as the image address, so any Serializable value works as
        // long as its string form is the URL.
        Object data = getIntent().getSerializableExtra("Data");
        url=data.toString();
        Glide.with(this).load(url).into(ivHomeAdvertising);
    }

    @OnClick({R.id.iv_close_advertising})
    public void onViewClicked() {
        finish();
    }

}
