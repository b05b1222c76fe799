/*
 * Binds the recycler, the refresh layout and the add-card text of MeBankListActivity, and forwards
 * clicks on the add-card view to its no-argument onViewClicked(). unbind clears those three fields
 * and detaches the listener through the view reference kept here. It throws if called a second
 * time.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeBankListActivity_ViewBinding implements Unbinder {
  private MeBankListActivity target;

  private View view7f090d4a;

  public MeBankListActivity_ViewBinding(MeBankListActivity target) {
    // Binds against the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeBankListActivity_ViewBinding(final MeBankListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'mTvAddBank' and method 'onViewClicked'");
    target.mTvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
    view7f090d4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mTvAddBank = null;

    // Detaching the listener releases the anonymous class that holds a reference to the activity.
    view7f090d4a.setOnClickListener(null);
    view7f090d4a = null;
  }
}
