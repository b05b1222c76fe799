/*
 * Binds SameCitySearchGoodsFragment's list and refresh layout by id, throwing if either is missing
 * or of the wrong type. unbind nulls both fields, and a second call throws because target is
 * already cleared.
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

public class SameCitySearchGoodsFragment_ViewBinding implements Unbinder {
  private SameCitySearchGoodsFragment target;

  @UiThread
  public SameCitySearchGoodsFragment_ViewBinding(SameCitySearchGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the views are released.
    SameCitySearchGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
