/*
 * Binds MessageVideoSearchFragment's RecyclerView and SmartRefreshLayout from the inflated layout
 * by id, and unbind releases both.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageVideoSearchFragment_ViewBinding implements Unbinder {
  private MessageVideoSearchFragment target;

  public MessageVideoSearchFragment_ViewBinding(MessageVideoSearchFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws during construction with the quoted field
    // name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageVideoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws instead of clearing fields
    // on a released fragment.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
