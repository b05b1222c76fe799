/*
 * Looks up MeCashBillActivity's tab layout and view pager under the given root view, assigns them
 * to the activity's fields, and nulls them on unbind. The one-argument constructor uses the
 * window's decor view as that root; a missing or wrongly typed view makes the lookup throw.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeCashBillActivity_ViewBinding implements Unbinder {
  private MeCashBillActivity target;

  @UiThread
  public MeCashBillActivity_ViewBinding(MeCashBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCashBillActivity_ViewBinding(MeCashBillActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCashBillActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
