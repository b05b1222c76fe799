/*
 * Connects the goods list activity's tab layout, pager and title fields to the views with matching
 * ids, and clears them on unbind. The one-argument constructor searches the activity's decor view;
 * the other searches the view it is given.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class JingDongGoodsListActivity_ViewBinding implements Unbinder {
  private JingDongGoodsListActivity target;

  @UiThread
  public JingDongGoodsListActivity_ViewBinding(JingDongGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingDongGoodsListActivity_ViewBinding(JingDongGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup fails for a missing id or a wrong view type, and it names the field in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDongGoodsListActivity target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
  }
}
