/*
 * ButterKnife binding for InteRecordActivity. It looks up the required RecyclerView and
 * SmartRefreshLayout by id in the decor view or a given root, and assigns them to the activity's
 * fields.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteRecordActivity_ViewBinding implements Unbinder {
  private InteRecordActivity target;

  public InteRecordActivity_ViewBinding(InteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteRecordActivity_ViewBinding(InteRecordActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InteRecordActivity target = this.target;
    // Throws if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields after the target reference is dropped.
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
