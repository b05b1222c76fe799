/*
 * Finds the refresh layout and the RecyclerView that CarryGoodsExclusivelyActivity uses, by id
 * under a root view, and stores them in its fields. unbind() clears both fields so the activity no
 * longer holds the views. Each lookup is required, so a missing or mistyped view fails immediately
 * at bind time.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarryGoodsExclusivelyActivity_ViewBinding implements Unbinder {
  private CarryGoodsExclusivelyActivity target;

  @UiThread
  public CarryGoodsExclusivelyActivity_ViewBinding(CarryGoodsExclusivelyActivity target) {
    // Searches from the window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarryGoodsExclusivelyActivity_ViewBinding(CarryGoodsExclusivelyActivity target,
                                                   View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarryGoodsExclusivelyActivity target = this.target;
    // target is cleared before the fields, which makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
