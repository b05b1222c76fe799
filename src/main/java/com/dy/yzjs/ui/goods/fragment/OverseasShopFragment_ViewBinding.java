/*
 * Connects OverseasShopFragment to its layout: the constructor finds the required RecyclerView by
 * id and assigns it to the fragment, and unbind clears that field again.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class OverseasShopFragment_ViewBinding implements Unbinder {
  private OverseasShopFragment target;

  public OverseasShopFragment_ViewBinding(OverseasShopFragment target, View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverseasShopFragment target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
  }
}
