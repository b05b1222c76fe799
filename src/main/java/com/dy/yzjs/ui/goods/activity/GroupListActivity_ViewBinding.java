/*
 * Binds the refresh and recycler views of a GroupListActivity into its fields, and clears them
 * again in unbind under ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's whole window decor view. The two-argument form accepts any root view that holds both
 * ids.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if R.id.refresh is absent or is not a
    // SmartRefreshLayout, rather than leaving a null field for later code to trip over.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
