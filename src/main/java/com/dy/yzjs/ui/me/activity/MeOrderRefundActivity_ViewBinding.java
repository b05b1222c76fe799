/*
 * Binds MeOrderRefundActivity's RecyclerView and SmartRefreshLayout, taken either from the
 * window's decor view or from a given root view. Clears both fields on unbind, which throws if it
 * runs a second time.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeOrderRefundActivity_ViewBinding implements Unbinder {
  private MeOrderRefundActivity target;

  public MeOrderRefundActivity_ViewBinding(MeOrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderRefundActivity_ViewBinding(MeOrderRefundActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeOrderRefundActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
