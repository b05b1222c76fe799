/*
 * Binds RemoveBrandGoodsFragment's RecyclerView and SmartRefreshLayout by id and clears both
 * fields in unbind. Both views are required, so a missing id fails at bind time; unbind may run
 * only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemoveBrandGoodsFragment_ViewBinding implements Unbinder {
  private RemoveBrandGoodsFragment target;

  public RemoveBrandGoodsFragment_ViewBinding(RemoveBrandGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RemoveBrandGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
