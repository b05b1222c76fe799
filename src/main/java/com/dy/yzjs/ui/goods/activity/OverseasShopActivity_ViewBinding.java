/*
 * Connects OverseasShopActivity's annotated fields and click handler to views found under a root
 * view. The constructor looks up each required view by id, casts it to its field's type, and gives
 * the cart icon, search and more views debouncing click listeners that all call onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses all of this:
 * it nulls the fields, removes the listeners, and may be called only once.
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

public class OverseasShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker for bindings that were already
     * cleared.
     */
    private OverseasShopActivity target;

    /**
     * These views keep their listeners until unbind, so they are held here to detach them later.
     */
    private View view2131296870;
    private View view2131297977;
    private View view2131297845;

    public OverseasShopActivity_ViewBinding(OverseasShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OverseasShopActivity_ViewBinding(final OverseasShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.recyclerViewHotSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_sale, "field 'recyclerViewHotSale'", RecyclerView.class);
        target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.viewPagerGoods = Utils.findRequiredViewAsType(source, R.id.view_pager_goods, "field 'viewPagerGoods'", ViewPager.class);
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
        view2131296870 = view;
        // The debouncing listener drops a tap that follows another too closely, so a quick double
        // tap does not start the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131297977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        view2131297845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OverseasShopActivity target = this.target;
        // A second call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.recyclerViewHotSale = null;
        target.recyclerViewBrand = null;
        target.banner = null;
        target.viewPagerGoods = null;
        target.tvCarCount = null;
        target.refreshLayout = null;

        // Removing the listeners ends the views' references to the activity that the click
        // callbacks hold.
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
        view2131297845.setOnClickListener(null);
        view2131297845 = null;
    }
}
