/*
 * Butter Knife binding for MeHealthRecordsActivity. The constructor looks up the recycler and
 * refresh views by id under the given root and stores them in the activity's fields, and unbind
 * nulls those fields again.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeHealthRecordsActivity_ViewBinding implements Unbinder {
  private MeHealthRecordsActivity target;

  @UiThread
  public MeHealthRecordsActivity_ViewBinding(MeHealthRecordsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHealthRecordsActivity_ViewBinding(MeHealthRecordsActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHealthRecordsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
