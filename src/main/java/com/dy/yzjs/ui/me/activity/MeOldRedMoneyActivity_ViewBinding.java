/*
 * Finds the TabLayout and ViewPager in MeOldRedMoneyActivity's layout and assigns them to its
 * fields. unbind clears both fields and throws if called a second time. No click listeners are
 * attached here, so nothing else needs releasing.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeOldRedMoneyActivity_ViewBinding implements Unbinder {
  private MeOldRedMoneyActivity target;

  public MeOldRedMoneyActivity_ViewBinding(MeOldRedMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOldRedMoneyActivity_ViewBinding(MeOldRedMoneyActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has the wrong type, so the layout must contain
    // both.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeOldRedMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
