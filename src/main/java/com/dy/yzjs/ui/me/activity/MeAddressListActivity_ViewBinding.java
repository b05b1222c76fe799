/*
 * Binds MeAddressListActivity's recycler and refresh layout with ButterKnife and sends taps on the
 * add-address view to onViewClicked. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeAddressListActivity_ViewBinding implements Unbinder {
  private MeAddressListActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View tvAddAddressView;

  public MeAddressListActivity_ViewBinding(MeAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeAddressListActivity_ViewBinding(final MeAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    tvAddAddressView = view;
    // The listener filters out rapid repeated taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
