/*
 * Finds the refresh layout and recycler view in GroupChatListActivity's view tree and assigns them
 * to its fields, failing at bind time if either ID is missing or the view has a different type;
 * unbind clears both fields and throws if called a second time.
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

public class GroupChatListActivity_ViewBinding implements Unbinder {
  private GroupChatListActivity target;

  @UiThread
  public GroupChatListActivity_ViewBinding(GroupChatListActivity target) {
    // Binds against the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatListActivity_ViewBinding(GroupChatListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
