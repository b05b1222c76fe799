/*
 * Assigns TaobaoGoodsListActivity's tab bar, pager and title fields from its layout by id, failing
 * at once on a missing or wrongly typed view, and nulls them in unbind.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class TaobaoGoodsListActivity_ViewBinding implements Unbinder {
  private TaobaoGoodsListActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public TaobaoGoodsListActivity_ViewBinding(TaobaoGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaobaoGoodsListActivity_ViewBinding(TaobaoGoodsListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaobaoGoodsListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
  }
}
