/*
 * Connects MembershipExclusiveActivity's seven view fields to their layout ids and sends clicks on
 * the cart icon to onViewClicked; unbind undoes both. The cart icon has no field on the activity,
 * so shopCarView is the only reference through which unbind can detach its listener.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembershipExclusiveActivity_ViewBinding implements Unbinder {
  private MembershipExclusiveActivity target;

  private View shopCarView;

  public MembershipExclusiveActivity_ViewBinding(MembershipExclusiveActivity target) {
    // Using the decor view means setContentView must already have run, or every required lookup
    // below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipExclusiveActivity_ViewBinding(final MembershipExclusiveActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expand, "field 'layoutExpand'", RelativeLayout.class);
    target.layoutClosed = Utils.findRequiredViewAsType(source, R.id.layout_closed, "field 'layoutClosed'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    // Looked up as a plain View, because only its click is bound and no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    shopCarView = view;
    // The debouncing listener drops repeat taps that arrive too fast; it captures the final
    // target, which stays reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipExclusiveActivity target = this.target;
    // A second unbind throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.layoutExpand = null;
    target.layoutClosed = null;
    target.refreshLayout = null;
    target.tvCarCount = null;

    // Detaching the listener removes the view's hold on the activity through the captured target.
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}
