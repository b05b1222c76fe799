/*
 * Connects GroupMemberManagerActivity's title, member list and index list. Clicks on the save
 * button, which has no field of its own, go through a debounced listener to onClick. unbind clears
 * the fields and that listener, and throws on a second call.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GroupMemberManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private GroupMemberManagerActivity target;

  /**
   * The only reference this class keeps to the save button, used to detach its listener.
   */
  private View view2131297972;

  @UiThread
  public GroupMemberManagerActivity_ViewBinding(GroupMemberManagerActivity target) {
    // Binds against the decor view so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberManagerActivity_ViewBinding(final GroupMemberManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'recyclerIndex'", RecyclerView.class);
    // If tv_save is absent, the lookup throws with the "method 'onClick'" description.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberManagerActivity target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.recyclerIndex = null;

    // Detaching the listener drops its reference to the activity.
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
  }
}
