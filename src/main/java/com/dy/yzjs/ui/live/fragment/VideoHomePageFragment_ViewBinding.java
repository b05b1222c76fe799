/*
 * Finds the recycler view and the refresh layout by id in the inflated layout and assigns them to
 * the fragment's fields. unbind sets the fields back to null, and a second call throws because
 * target is already null.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoHomePageFragment_ViewBinding implements Unbinder {
  private VideoHomePageFragment target;

  public VideoHomePageFragment_ViewBinding(VideoHomePageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
