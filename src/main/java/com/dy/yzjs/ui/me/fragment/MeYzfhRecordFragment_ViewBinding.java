/*
 * Binds the recycler and refresh views into the fragment's fields when constructed, throwing if
 * either is missing or of the wrong type. unbind clears those fields again.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeYzfhRecordFragment_ViewBinding implements Unbinder {
  private MeYzfhRecordFragment target;

  public MeYzfhRecordFragment_ViewBinding(MeYzfhRecordFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeYzfhRecordFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment release its old view references.
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
