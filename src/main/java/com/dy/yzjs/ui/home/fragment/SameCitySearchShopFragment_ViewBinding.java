/*
 * Connects SameCitySearchShopFragment's refresh layout and recycler view to the inflated layout
 * and releases them again. The constructor looks up each id with findRequiredViewAsType, which
 * fails when the view is missing or has another type. unbind nulls both fields and the stored
 * target.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SameCitySearchShopFragment_ViewBinding implements Unbinder {
  private SameCitySearchShopFragment target;

  @UiThread
  public SameCitySearchShopFragment_ViewBinding(SameCitySearchShopFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameCitySearchShopFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
