/*
 * Finds the fragment's tab layout, pager, featured-goods view and city label in the inflated
 * layout and routes debounced city label taps to onViewClicked. unbind clears these fields and the
 * listener, and can only run once.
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

public class GoodsSameCityFragment_ViewBinding implements Unbinder {
  private GoodsSameCityFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f090dab;

  public GoodsSameCityFragment_ViewBinding(GoodsSameCityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view7f090dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.same_city_tec_goods = Utils.findRequiredView(source, R.id.same_city_tec_goods, "field 'same_city_tec_goods'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsSameCityFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.same_city_tec_goods = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f090dab.setOnClickListener(null);
    view7f090dab = null;
  }
}
