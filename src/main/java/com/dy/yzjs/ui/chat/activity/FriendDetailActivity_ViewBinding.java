/*
 * Binds the friend detail screen's avatar, name, gender icon and image list into the activity. It
 * wires four clickable views (send, delete, more-info and the friend-circle row) to the single
 * onViewClick, which tells them apart by id. unbind nulls the four fields, detaches the four
 * listeners and throws if called twice.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  private FriendDetailActivity target;

  /**
   * These four views are bound only for clicks, so these fields are the only references unbind has
   * for removing their listeners.
   */
  private View sendView;

  private View deleteView;

  private View moreInfoView;

  private View layoutFriendView;

  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Looks up ids anywhere under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'imgSex'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws if its id is absent, so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClick'");
    sendView = view;
    // The listeners debounce, so a fast double tap on send or delete reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_info, "method 'onViewClick'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend, "method 'onViewClick'");
    layoutFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity they captured.
    sendView.setOnClickListener(null);
    sendView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    layoutFriendView.setOnClickListener(null);
    layoutFriendView = null;
  }
}
