/*
 * Binds the recycler and refresh views of a CustomerMessageFragment from a root view into its
 * fields, and unbind clears them.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerMessageFragment_ViewBinding implements Unbinder {
  private CustomerMessageFragment target;

  public CustomerMessageFragment_ViewBinding(CustomerMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout has no view with this id,
    // so a mismatched layout fails at bind time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomerMessageFragment target = this.target;
    // The binding forgets its target before clearing the fields, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
