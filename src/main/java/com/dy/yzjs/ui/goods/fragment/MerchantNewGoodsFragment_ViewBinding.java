/*
 * Connects MerchantNewGoodsFragment's recycler view and refresh layout to views in its inflated
 * layout, and sets both fields to null on unbind, which may run only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantNewGoodsFragment_ViewBinding implements Unbinder {
  private MerchantNewGoodsFragment target;

  public MerchantNewGoodsFragment_ViewBinding(MerchantNewGoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or has the wrong
    // type.
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantNewGoodsFragment target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNew = null;
    target.refreshLayout = null;
  }
}
