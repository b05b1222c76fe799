/*
 * Binds MessageVideoFragment's RecyclerView and SmartRefreshLayout from the inflated layout by id,
 * and unbind clears them both.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageVideoFragment_ViewBinding implements Unbinder {
  private MessageVideoFragment target;

  public MessageVideoFragment_ViewBinding(MessageVideoFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws during construction with the field name in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageVideoFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
