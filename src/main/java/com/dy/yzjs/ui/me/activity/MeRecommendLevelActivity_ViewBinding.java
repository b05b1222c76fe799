/*
 * Binds the views of MeRecommendLevelActivity to its fields by id, and unbind clears them again.
 * The one-argument constructor uses the window's decor view as the search root; unbind may run
 * only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeRecommendLevelActivity_ViewBinding implements Unbinder {
  private MeRecommendLevelActivity target;

  @UiThread
  public MeRecommendLevelActivity_ViewBinding(MeRecommendLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeRecommendLevelActivity_ViewBinding(MeRecommendLevelActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the layout lacks the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRecommendLevelActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
