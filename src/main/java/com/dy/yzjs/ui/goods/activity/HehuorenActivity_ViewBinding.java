/*
 * Links HehuorenActivity's annotated fields to views in its layout and wires the one click
 * handler. The constructor looks up each required view and attaches a debouncing listener that
 * forwards clicks to onViewClicked. unbind reverses this, and it may be called only once.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HehuorenActivity_ViewBinding implements Unbinder {
  private HehuorenActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener later.
   */
  private View view2131297094;

  @UiThread
  public HehuorenActivity_ViewBinding(HehuorenActivity target) {
    // Searches the whole decor view, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HehuorenActivity_ViewBinding(final HehuorenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and it
    // names the field in the error.
    target.recyclerViewMainPush = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_push, "field 'recyclerViewMainPush'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewItem'", RecyclerView.class);
    // Unlike the field lookups, this one keeps the View type, because only a click listener is
    // attached to it.
    view = Utils.findRequiredView(source, R.id.hehuoren_illus, "method 'onViewClicked'");
    view2131297094 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // the dialog is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HehuorenActivity target = this.target;
    // Calling unbind again after target has been cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMainPush = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.recyclerViewItem = null;

    // Removing the listener keeps the view from holding the activity through the anonymous class
    // that captured target.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
