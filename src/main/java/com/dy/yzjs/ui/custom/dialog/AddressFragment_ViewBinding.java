/*
 * Binds the fragment's two view fields by id when it is constructed and clears them on unbind.
 * Each binding serves one target, and unbind may run only once.
 */
package com.dy.yzjs.ui.custom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or has another type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
