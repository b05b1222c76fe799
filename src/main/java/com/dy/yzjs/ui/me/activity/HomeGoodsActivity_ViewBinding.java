/*
 * ButterKnife binding for HomeGoodsActivity. It finds the city label, tab layout and view pager by
 * id in the given root view. It routes clicks on the city label to onViewClicked, and unbind
 * clears these references.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class HomeGoodsActivity_ViewBinding implements Unbinder {
    private HomeGoodsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the city label.
     */
    private View viewTvCity;

    public HomeGoodsActivity_ViewBinding(HomeGoodsActivity target) {
        // Uses the window's decor view as the root, so the views must already be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public HomeGoodsActivity_ViewBinding(final HomeGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        // The debouncing listener forwards a click on the city label to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeGoodsActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
    }
}
