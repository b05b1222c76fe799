/*
 * Binds an OrderMessageFragment's recycler and refresh layout from a view tree into its fields,
 * and clears them on unbind. findRequiredViewAsType throws if either id is missing from the tree
 * or holds a view of another type.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMessageFragment_ViewBinding implements Unbinder {
  private OrderMessageFragment target;

  public OrderMessageFragment_ViewBinding(OrderMessageFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageFragment target = this.target;
    // Because target is cleared right after this check, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
