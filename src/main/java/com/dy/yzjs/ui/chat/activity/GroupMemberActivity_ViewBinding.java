/*
 * Connects GroupMemberActivity's count label, manager button and member list from the layout.
 * Manager-button clicks go through a debounced listener to onClick. unbind nulls the three fields,
 * detaches that listener, and throws if called a second time.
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

public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private GroupMemberActivity target;

  /**
   * Holds the manager button only so unbind can detach its listener.
   */
  private View view2131297825;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Binding against the decor view means lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_manager is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvManager = null;
    target.recyclerView = null;

    // Clearing the listener removes the anonymous class's reference to the activity.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
  }
}
