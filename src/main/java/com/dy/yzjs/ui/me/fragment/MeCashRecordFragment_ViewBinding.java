/*
 * Binds the recycler and refresh views of a MeCashRecordFragment from a root view into its fields,
 * and unbind clears them.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeCashRecordFragment_ViewBinding implements Unbinder {
  private MeCashRecordFragment target;

  public MeCashRecordFragment_ViewBinding(MeCashRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout has no view with this id, so
    // the failure surfaces at bind time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeCashRecordFragment target = this.target;
    // The target is cleared before the fields, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
