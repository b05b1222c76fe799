/*
 * ButterKnife binding for IntegralDetailShowActivity. The constructor assigns the required
 * RecyclerView and SmartRefreshLayout found in the root view, and unbind nulls them out.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailShowActivity_ViewBinding implements Unbinder {
  private IntegralDetailShowActivity target;

  public IntegralDetailShowActivity_ViewBinding(IntegralDetailShowActivity target) {
    // Without an explicit root, it uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailShowActivity_ViewBinding(IntegralDetailShowActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailShowActivity target = this.target;
    // The null check on target makes a second unbind throw instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
