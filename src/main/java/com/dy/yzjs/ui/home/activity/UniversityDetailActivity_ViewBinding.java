/*
 * Connects UniversityDetailActivity's fields to the views in its layout and routes the buy
 * button's clicks to onViewClicked. The constructor looks up every view, and unbind later clears
 * them all. Each lookup is a required one, so a missing id or a wrong view type fails right away
 * in the constructor rather than later.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.library.AutoFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity as target until unbind, and keeps the buy button's view so its click listener
 * can be removed.
 */
public class UniversityDetailActivity_ViewBinding implements Unbinder {
    private UniversityDetailActivity target;

    private View tvBuyAtonceView;

    public UniversityDetailActivity_ViewBinding(UniversityDetailActivity target) {
        // When no root view is given, the window's decor view is searched, which covers the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public UniversityDetailActivity_ViewBinding(final UniversityDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivSchoolPicture = Utils.findRequiredViewAsType(source, R.id.iv_school_picture, "field 'ivSchoolPicture'", ImageView.class);
        target.tvSchoolDescribe = Utils.findRequiredViewAsType(source, R.id.tv_school_describe, "field 'tvSchoolDescribe'", TextView.class);
        target.aflSchoolFeature = Utils.findRequiredViewAsType(source, R.id.afl_school_feature, "field 'aflSchoolFeature'", AutoFlowLayout.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvMemberReturn = Utils.findRequiredViewAsType(source, R.id.tv_member_return, "field 'tvMemberReturn'", TextView.class);
        target.wvUniversityDetail = Utils.findRequiredViewAsType(source, R.id.wv_university_detail, "field 'wvUniversityDetail'", WebView.class);
        target.sfreshUniversityDetail = Utils.findRequiredViewAsType(source, R.id.sfresh_university_detail, "field 'sfreshUniversityDetail'", SmartRefreshLayout.class);
        // The button is looked up once as a plain View, then cast for the field and stored so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_atonce, "field 'tvBuyAtonce' and method 'onViewClicked'");
        target.tvBuyAtonce = Utils.castView(view, R.id.tv_buy_atonce, "field 'tvBuyAtonce'", TextView.class);
        tvBuyAtonceView = view;
        // DebouncingOnClickListener drops quick repeat taps, so a double tap opens only one
        // confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UniversityDetailActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here and does not
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSchoolPicture = null;
        target.tvSchoolDescribe = null;
        target.aflSchoolFeature = null;
        target.tvShopPrice = null;
        target.tvMarketPrice = null;
        target.tvMemberReturn = null;
        target.wvUniversityDetail = null;
        target.sfreshUniversityDetail = null;
        target.tvBuyAtonce = null;

        tvBuyAtonceView.setOnClickListener(null);
        tvBuyAtonceView = null;
    }
}
