/*
 * Binds LiveSearchFragment's refresh layout, recycler view and outer frame by id from the inflated
 * root, and fails during binding if any of them is missing or of the wrong type. No listeners are
 * attached. unbind nulls the three fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSearchFragment_ViewBinding implements Unbinder {
  private LiveSearchFragment target;

  public LiveSearchFragment_ViewBinding(LiveSearchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frameAll = Utils.findRequiredViewAsType(source, R.id.frame_all, "field 'frameAll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.frameAll = null;
  }
}
