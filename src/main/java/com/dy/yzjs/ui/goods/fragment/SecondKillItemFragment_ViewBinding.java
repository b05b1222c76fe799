/*
 * Connects the list fragment's RecyclerView and refresh layout to its inflated layout, and clears
 * both again on unbind.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondKillItemFragment_ViewBinding implements Unbinder {
  private SecondKillItemFragment target;

  public SecondKillItemFragment_ViewBinding(SecondKillItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.recyclerViewSecKill = Utils.findRequiredViewAsType(source, R.id.rv_part_classify, "field 'recyclerViewSecKill'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondKillItemFragment target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSecKill = null;
    target.refreshLayout = null;
  }
}
