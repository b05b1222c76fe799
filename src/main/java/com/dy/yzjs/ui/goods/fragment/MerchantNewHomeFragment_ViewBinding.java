/*
 * Binds recyclerList from the fragment's root view at construction and fails if that view is
 * missing. unbind nulls the field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MerchantNewHomeFragment_ViewBinding implements Unbinder {
  private MerchantNewHomeFragment target;

  public MerchantNewHomeFragment_ViewBinding(MerchantNewHomeFragment target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantNewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
  }
}
