/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * search text and the cart icon to onViewClicked. The constructor fills every field; unbind clears
 * them and detaches the two click listeners.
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

public class BoutiqueShopActivity_ViewBinding implements Unbinder {
  private BoutiqueShopActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View viewTvSearch;
  private View viewIvShopCar;

  public BoutiqueShopActivity_ViewBinding(BoutiqueShopActivity target) {
    // With no explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BoutiqueShopActivity_ViewBinding(final BoutiqueShopActivity target, View source) {
    this.target = target;

    // Each lookup by id throws if the view is missing or has the wrong type, so the layout must
    // contain every bound id.
    target.recyclerViewMainPush = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_push, "field 'recyclerViewMainPush'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops a click that arrives too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cart icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    viewIvShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BoutiqueShopActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMainPush = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSearch = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tvCarCount = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by
    // these views.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvShopCar.setOnClickListener(null);
    viewIvShopCar = null;
  }
}
