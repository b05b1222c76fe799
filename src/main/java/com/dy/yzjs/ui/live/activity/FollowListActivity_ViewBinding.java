/*
 * Connects FollowListActivity's three view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  public FollowListActivity_ViewBinding(FollowListActivity target) {
    // The one-argument form searches the window's decor view, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must match.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNick = null;
  }
}
