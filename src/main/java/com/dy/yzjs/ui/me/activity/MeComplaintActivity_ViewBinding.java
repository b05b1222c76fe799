/*
 * Connects the complaint list screen to its layout: it looks up the recycler and refresh views
 * under a root view, stores them in the activity's fields, and clears them again on unbind. The
 * target field doubles as the flag that shows whether the views are still bound.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeComplaintActivity_ViewBinding implements Unbinder {
  private MeComplaintActivity target;

  @UiThread
  public MeComplaintActivity_ViewBinding(MeComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeComplaintActivity_ViewBinding(MeComplaintActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeComplaintActivity target = this.target;
    // A second unbind finds target already null and fails at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
