/*
 * Binds the message screen's refresh layout and list into the activity and sends taps on the clear
 * button to its onClick. unbind nulls both fields and removes that listener, and throws if called
 * twice.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCircleMessageActivity_ViewBinding implements Unbinder {
  private FriendCircleMessageActivity target;

  /**
   * The clear button is bound only for its click, so this is the one reference unbind has to
   * detach it.
   */
  private View cleanView;

  public FriendCircleMessageActivity_ViewBinding(FriendCircleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendCircleMessageActivity_ViewBinding(final FriendCircleMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Throws if tv_clean is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendCircleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
