/*
 * Binds ContactBookActivity's view fields from a root view and routes six clickable views to its
 * onClick. It keeps references to those views so unbind can detach their listeners. The
 * one-argument constructor uses the activity's window decor view as the root. Every lookup is
 * required, so a layout without one of these ids fails while the binding is built, not later when
 * a field is used. unbind clears target first, so a second call throws instead of touching the
 * views again.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ContactBookActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View tvSearchView;

  private View ivAddUserView;

  private View tvNewFriendView;

  private View tvGroupChatView;

  private View tvBlackListView;

  private View tvCancelView;

  public ContactBookActivity_ViewBinding(ContactBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactBookActivity_ViewBinding(final ContactBookActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'recyclerIndex'", RecyclerView.class);
    View view;
    // tv_search is both a bound field and a click source, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", RelativeLayout.class);
    target.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_user, "method 'onClick'");
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_friend, "method 'onClick'");
    tvNewFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_chat, "method 'onClick'");
    tvGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onClick'");
    tvBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactBookActivity target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerIndex = null;
    target.tvSearch = null;
    target.layoutTitle1 = null;
    target.layoutTitle2 = null;
    target.editSearch = null;
    target.tvNumber = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    tvNewFriendView.setOnClickListener(null);
    tvNewFriendView = null;
    tvGroupChatView.setOnClickListener(null);
    tvGroupChatView = null;
    tvBlackListView.setOnClickListener(null);
    tvBlackListView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
