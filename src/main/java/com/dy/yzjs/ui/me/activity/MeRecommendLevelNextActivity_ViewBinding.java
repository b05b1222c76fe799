/*
 * Binds the four views of MeRecommendLevelNextActivity, including tv_num, to its fields and nulls
 * them on unbind. Without an explicit source view, the window's decor view is searched.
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

public class MeRecommendLevelNextActivity_ViewBinding implements Unbinder {
  private MeRecommendLevelNextActivity target;

  @UiThread
  public MeRecommendLevelNextActivity_ViewBinding(MeRecommendLevelNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeRecommendLevelNextActivity_ViewBinding(MeRecommendLevelNextActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // tv_num is required like the others, so a layout without it fails at bind time.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRecommendLevelNextActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code touching them
    // afterwards sees null.
    target.tvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.tvNum = null;
  }
}
