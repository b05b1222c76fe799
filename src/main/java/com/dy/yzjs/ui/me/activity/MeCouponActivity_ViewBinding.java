/*
 * Binds the coupon screen's tab layout and pager to the activity's fields and routes clicks on
 * tv_refund to onViewClicked. Unbind clears the fields and removes the click listener.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeCouponActivity_ViewBinding implements Unbinder {
  private MeCouponActivity target;

  /**
   * Kept so that unbind can remove the listener, which would otherwise go on holding the activity.
   */
  private View tvRefundView;

  @UiThread
  public MeCouponActivity_ViewBinding(MeCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCouponActivity_ViewBinding(final MeCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    tvRefundView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps do
    // not open the coupon center twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeCouponActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
