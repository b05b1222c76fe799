/*
 * Finds each view the friend-circle detail screen needs inside a root view and stores it in the
 * activity's fields. Clicks on the add and back images go to the activity's onClickView.
 * Construction does every lookup at once, and unbind reverses it by nulling those fields and
 * removing both click listeners, so the activity must not touch the bound views after unbind.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private FriendCircleDetailActivity target;

  /**
   * The add and back views are kept here so unbind can still detach their listeners after the
   * activity's own fields are nulled.
   */
  private View viewAdd;

  private View viewBack;

  public FriendCircleDetailActivity_ViewBinding(FriendCircleDetailActivity target) {
    // Searches the window's decor view, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public FriendCircleDetailActivity_ViewBinding(final FriendCircleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // Each required lookup throws if the id is missing from the layout, so a layout change that
    // drops a view fails at bind time rather than later with a null.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'imgAdd' and method 'onClickView'");
    target.imgAdd = Utils.castView(view, R.id.iv_add, "field 'imgAdd'", ImageView.class);
    viewAdd = view;
    // The debouncing listener ignores clicks that come in before the current one has been handled,
    // so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imgBack' and method 'onClickView'");
    target.imgBack = Utils.castView(view, R.id.iv_back, "field 'imgBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendCircleDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.appBarLayout = null;
    target.imgAdd = null;
    target.toolbar = null;
    target.imgBg = null;
    target.imgBack = null;
    target.collapsingToolbarLayout = null;
    target.imgHead = null;
    target.refreshLayout = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
