/*
 * Binds the recycler_view and refresh_layout views of a GoodsShareAFragment from a root view into
 * its fields, and unbind clears them.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsShareAFragment_ViewBinding implements Unbinder {
  private GoodsShareAFragment target;

  public GoodsShareAFragment_ViewBinding(GoodsShareAFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if these ids are missing from the inflated
    // layout, so a layout change shows up as a failure at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsShareAFragment target = this.target;
    // The target is set to null before its fields are cleared, so calling unbind twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
