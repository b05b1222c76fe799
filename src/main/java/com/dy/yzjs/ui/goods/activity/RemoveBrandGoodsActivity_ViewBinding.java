/*
 * Looks up the views of RemoveBrandGoodsActivity's layout by resource id, stores them in the
 * activity's fields, and sends clicks on the search text and the cart icon to the activity's
 * onViewClicked. The constructor must run once the layout is in place. unbind later reverses it by
 * nulling those fields and removing both listeners, and it may run only once.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RemoveBrandGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how a repeated unbind is
     * detected.
     */
    private RemoveBrandGoodsActivity target;

    /**
     * Kept only so unbind can detach the click listeners; shopCarView is the only handle to the
     * cart icon, since the activity has no field for it.
     */
    private View tvSearchView;
    private View shopCarView;

    public RemoveBrandGoodsActivity_ViewBinding(RemoveBrandGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public RemoveBrandGoodsActivity_ViewBinding(final RemoveBrandGoodsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The search text is both a field and a click target, so it is found once as a plain View,
        // then cast to TextView for the field while the same reference gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has finished, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        // Reuses the local for the cart icon, which gets only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
        shopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RemoveBrandGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // running again.
        this.target = null;

        target.recyclerView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvSearch = null;
        target.banner = null;
        target.refreshLayout = null;
        target.tvCarCount = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        shopCarView.setOnClickListener(null);
        shopCarView = null;
    }
}
