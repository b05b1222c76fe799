/*
 * Connects SecondKillActivity's annotated fields to views found under a source view, routes taps
 * on the cart icon to onViewClicked, and unbind reverses both. Every lookup is a required one, so
 * it must run after the layout is set, and a missing id or wrong view type throws instead of
 * leaving a null field.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class SecondKillActivity_ViewBinding implements Unbinder {
  private SecondKillActivity target;

  /**
   * Kept so unbind can remove the click listener after the target reference is dropped.
   */
  private View imgShopCarView;

  public SecondKillActivity_ViewBinding(SecondKillActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecondKillActivity_ViewBinding(final SecondKillActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
    target.imgShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'imgShopCar'", ImageView.class);
    imgShopCarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the cart
    // icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondKillActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imgShopCar = null;
    target.tvCarCount = null;

    imgShopCarView.setOnClickListener(null);
    imgShopCarView = null;
  }
}
