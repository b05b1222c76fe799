/*
 * Butter Knife binder for PinDuoDuoGoodsListActivity. It finds the tab strip, pager and title view
 * by id under the activity's decor view and stores them in the activity's fields. unbind nulls
 * those fields and may run only once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class PinDuoDuoGoodsListActivity_ViewBinding implements Unbinder {
  private PinDuoDuoGoodsListActivity target;

  @UiThread
  public PinDuoDuoGoodsListActivity_ViewBinding(PinDuoDuoGoodsListActivity target) {
    // With no root view given, the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinDuoDuoGoodsListActivity_ViewBinding(PinDuoDuoGoodsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PinDuoDuoGoodsListActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
  }
}
