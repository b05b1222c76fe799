/*
 * Binds the evaluated list screen's recycler and refresh views into the activity's fields and
 * clears them on unbind. An id that is not found with the expected type makes binding fail at
 * once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeEvaluatedActivity_ViewBinding implements Unbinder {
  private MeEvaluatedActivity target;

  @UiThread
  public MeEvaluatedActivity_ViewBinding(MeEvaluatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeEvaluatedActivity_ViewBinding(MeEvaluatedActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeEvaluatedActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
