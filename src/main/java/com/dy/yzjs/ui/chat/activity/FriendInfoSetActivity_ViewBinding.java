/*
 * Binds FriendInfoSetActivity's five view fields and sends clicks from all six views to its
 * onViewClicked. Each clicked view is kept in a field so unbind can later detach its listener and
 * clear the activity's fields. findRequiredView throws when an ID is absent from the layout, so
 * the layout must hold all six IDs and the four switches must be ImageViews.
 * DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on a switch
 * toggles it once.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class FriendInfoSetActivity_ViewBinding implements Unbinder {
  private FriendInfoSetActivity target;

  private View view2131297861;

  private View view2131296879;

  private View view2131296878;

  private View view2131296877;

  private View view2131296876;

  private View view2131297672;

  @UiThread
  public FriendInfoSetActivity_ViewBinding(FriendInfoSetActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoSetActivity_ViewBinding(final FriendInfoSetActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so a missing or mistyped view can be traced from
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the same description if the
    // type differs.
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.iv_switch_top, "field 'imgTop'", ImageView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_see_my, "field 'imgSeeMy' and method 'onViewClicked'");
    target.imgSeeMy = Utils.castView(view, R.id.iv_switch_see_my, "field 'imgSeeMy'", ImageView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_see_it, "field 'imgSeeIt' and method 'onViewClicked'");
    target.imgSeeIt = Utils.castView(view, R.id.iv_switch_see_it, "field 'imgSeeIt'", ImageView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_black, "field 'imgBlack' and method 'onViewClicked'");
    target.imgBlack = Utils.castView(view, R.id.iv_switch_black, "field 'imgBlack'", ImageView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_delete only gets a click handler; the activity has no field for it, so just the view
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131297672 = view;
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
    FriendInfoSetActivity target = this.target;
    // A second unbind throws instead of running twice; target is nulled before the fields so any
    // later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.imgTop = null;
    target.imgSeeMy = null;
    target.imgSeeIt = null;
    target.imgBlack = null;

    // Removing the listeners drops the view's reference to the closures, which hold the activity.
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
