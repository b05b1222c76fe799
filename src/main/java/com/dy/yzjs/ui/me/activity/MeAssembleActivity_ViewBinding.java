/*
 * Binds MeAssembleActivity's TabLayout and ViewPager with ButterKnife. The one-argument
 * constructor binds against the decor view. unbind clears both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeAssembleActivity_ViewBinding implements Unbinder {
  private MeAssembleActivity target;

  public MeAssembleActivity_ViewBinding(MeAssembleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeAssembleActivity_ViewBinding(MeAssembleActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeAssembleActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
