/*
 * Looks up the refresh layout and the RecyclerView of JingDongGoodsFragment by id and assigns them
 * to its fields. unbind later sets both fields back to null. It runs only once: a second call
 * throws IllegalStateException.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingDongGoodsFragment_ViewBinding implements Unbinder {
  private JingDongGoodsFragment target;

  @UiThread
  public JingDongGoodsFragment_ViewBinding(JingDongGoodsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingDongGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
