/*
 * Binder for AddFriendNearActivity that assigns only the list and the refresh layout, with no
 * click listeners. unbind nulls both fields, and it may run only once: a second call finds target
 * null and throws.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendNearActivity_ViewBinding implements Unbinder {
  private AddFriendNearActivity target;

  @UiThread
  public AddFriendNearActivity_ViewBinding(AddFriendNearActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendNearActivity_ViewBinding(AddFriendNearActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendNearActivity target = this.target;
    // This check alone stops a repeated unbind from silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
