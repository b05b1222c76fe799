/*
 * Looks up the fragment's list and refresh views in the given root view, assigns them to its
 * fields, and sets them back to null on unbind. Both lookups are required, so binding fails at
 * once if the layout lacks either id.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CosmicShopFragment_ViewBinding implements Unbinder {
  private CosmicShopFragment target;

  public CosmicShopFragment_ViewBinding(CosmicShopFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CosmicShopFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
