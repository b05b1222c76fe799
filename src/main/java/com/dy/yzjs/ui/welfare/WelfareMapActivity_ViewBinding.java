/*
 * Finds the four required views of WelfareMapActivity by id and stores them in its fields; unbind
 * clears them and throws if it is called a second time. No click listeners are attached here.
 */
package com.dy.yzjs.ui.welfare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.map.ChinaMapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareMapActivity_ViewBinding implements Unbinder {
  private WelfareMapActivity target;

  public WelfareMapActivity_ViewBinding(WelfareMapActivity target) {
    // The one-argument form binds against the activity window's decor view, so lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareMapActivity_ViewBinding(WelfareMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", ChinaMapView.class);
    target.recyclerViewRank = Utils.findRequiredViewAsType(source, R.id.recycler_view_rank, "field 'recyclerViewRank'", RecyclerView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WelfareMapActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerViewRank = null;
    target.recyclerViewNews = null;
    target.refreshLayout = null;
  }
}
