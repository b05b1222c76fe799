/*
 * Binds the fragment's views. The constructor looks up the recycler and refresh views in source
 * and stores them in the fragment's fields, throwing if either is missing or of another type.
 * unbind clears those fields.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeWalletRecordFragment_ViewBinding implements Unbinder {
  private MeWalletRecordFragment target;

  public MeWalletRecordFragment_ViewBinding(MeWalletRecordFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeWalletRecordFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that no longer exist.
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
