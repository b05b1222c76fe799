/*
 * Looks up the three views AllCategoryActivity needs by id under a root view and stores them in
 * its fields; unbind() nulls them again. Every lookup is required, so a missing id or a view of
 * the wrong type fails at bind time instead of later.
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

public class AllCategoryActivity_ViewBinding implements Unbinder {
  private AllCategoryActivity target;

  @UiThread
  public AllCategoryActivity_ViewBinding(AllCategoryActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCategoryActivity_ViewBinding(AllCategoryActivity target, View source) {
    this.target = target;

    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryActivity target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCategory = null;
    target.recyclerViewBrand = null;
    target.refreshLayout = null;
  }
}
