/*
 * Assigns SmartLifeFragment's rvList and refresh fields from the views with ids rv_list and
 * refresh, and clears both on unbind.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLifeFragment_ViewBinding implements Unbinder {
  private SmartLifeFragment target;

  public SmartLifeFragment_ViewBinding(SmartLifeFragment target, View source) {
    this.target = target;

    // The lookup throws if rv_list is missing or is not a RecyclerView, so the fragment never gets
    // a null here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SmartLifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
