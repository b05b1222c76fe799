/*
 * Connects ShareFriendListActivity to its layout. It looks up the two lists and the refresh layout
 * under a root view and routes send clicks to onClick. unbind clears those fields and the
 * listener, and a second unbind throws because target is already null.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareFriendListActivity_ViewBinding implements Unbinder {
  private ShareFriendListActivity target;

  private View tvSendView;

  public ShareFriendListActivity_ViewBinding(ShareFriendListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShareFriendListActivity_ViewBinding(final ShareFriendListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'recyclerIndex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // The debouncing listener is what delivers the click to onClick, so send is reached only
    // through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerIndex = null;

    // Removing the listener releases the last link from the button back to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
