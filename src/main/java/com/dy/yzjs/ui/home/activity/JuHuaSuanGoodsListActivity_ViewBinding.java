/*
 * Binds the refresh layout and recycler view of JuHuaSuanGoodsListActivity by resource id and
 * clears them again on unbind.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JuHuaSuanGoodsListActivity_ViewBinding implements Unbinder {
  private JuHuaSuanGoodsListActivity target;

  public JuHuaSuanGoodsListActivity_ViewBinding(JuHuaSuanGoodsListActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JuHuaSuanGoodsListActivity_ViewBinding(JuHuaSuanGoodsListActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JuHuaSuanGoodsListActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
