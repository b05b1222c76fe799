/*
 * Binds the title, list, refresh layout and tv_num of MeRecommendLevelRecordActivity by id, and
 * unbind releases them. The single-argument constructor searches the activity's decor view.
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

public class MeRecommendLevelRecordActivity_ViewBinding implements Unbinder {
  private MeRecommendLevelRecordActivity target;

  @UiThread
  public MeRecommendLevelRecordActivity_ViewBinding(MeRecommendLevelRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeRecommendLevelRecordActivity_ViewBinding(MeRecommendLevelRecordActivity target, View source) {
    // Kept so unbind can reach the activity; unbind nulls it to mark the binding as used.
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRecommendLevelRecordActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code touching them afterwards sees
    // null.
    target.tvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.tvNum = null;
  }
}
