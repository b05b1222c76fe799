/*
 * Binds MeOrderActivity's TabLayout and ViewPager fields and routes taps on tv_refund to the
 * no-argument onViewClicked() through a debouncing listener. The refund view is kept here only so
 * unbind can remove its listener. unbind clears the fields and the listener, and throws if called
 * twice.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeOrderActivity_ViewBinding implements Unbinder {
  private MeOrderActivity target;

  private View tvRefundView;

  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderActivity_ViewBinding(final MeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The refund view has no activity field; only its click is bound. The handler takes no
    // arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener releases the captured activity from the view before the reference is
    // dropped.
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
