/*
 * Connects SameCitySearchShopGoodsFragment's recycler view and refresh layout to the inflated
 * layout and releases them again. findRequiredViewAsType fails when either id is missing or has
 * another type. unbind nulls both fields and the stored target.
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

public class SameCitySearchShopGoodsFragment_ViewBinding implements Unbinder {
  private SameCitySearchShopGoodsFragment target;

  @UiThread
  public SameCitySearchShopGoodsFragment_ViewBinding(SameCitySearchShopGoodsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameCitySearchShopGoodsFragment target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
