/*
 * Binder for AddFriendDetailActivity that assigns its five view fields and attaches click
 * listeners to cancel, send and the friend area. All three listeners forward to the single
 * onViewClicked, which switches on the view id. The clickable views are not activity fields, so
 * the binder keeps them privately for unbind. unbind may run only once and throws if called again.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class AddFriendDetailActivity_ViewBinding implements Unbinder {
  private AddFriendDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View viewTvCancel;

  private View viewTvSend;

  private View viewLayoutFriend;

  @UiThread
  public AddFriendDetailActivity_ViewBinding(AddFriendDetailActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendDetailActivity_ViewBinding(final AddFriendDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'imgSex'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    View view;
    // The "method" description marks a view needed only for its click handler, and it is named in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend, "method 'onViewClicked'");
    viewLayoutFriend = view;
    // Each listener passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendDetailActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgHead = null;
    target.imgSex = null;
    target.recyclerView = null;
    target.editContent = null;

    // Listeners are removed from the private copies, because these views were never assigned to
    // activity fields.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewLayoutFriend.setOnClickListener(null);
    viewLayoutFriend = null;
  }
}
