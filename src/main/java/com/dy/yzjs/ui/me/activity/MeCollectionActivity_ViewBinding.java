/*
 * Looks up MeCollectionActivity's tab layout, view pager and title view under the given root,
 * stores them in the activity's fields, and nulls them again on unbind. The one-argument
 * constructor uses the window's decor view, so the layout must already be set; missing or wrongly
 * typed views make the lookup throw.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class MeCollectionActivity_ViewBinding implements Unbinder {
  private MeCollectionActivity target;

  @UiThread
  public MeCollectionActivity_ViewBinding(MeCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCollectionActivity_ViewBinding(MeCollectionActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCollectionActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
  }
}
