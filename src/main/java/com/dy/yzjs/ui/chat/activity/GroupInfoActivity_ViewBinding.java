/*
 * Connects GroupInfoActivity's views to its fields and click handling. The constructor finds each
 * required view in the source tree, casts it, and assigns it to the activity. Six of those views
 * get a debouncing click listener that forwards to target.onViewClicked, and each of the six is
 * also stored in a private field. unbind reverses the work: it nulls the activity's view fields
 * and detaches the stored listeners, and it may run only once.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null marks the binding
   * as cleared.
   */
  private GroupInfoActivity target;

  /**
   * Each View-typed field keeps one clickable view so unbind can remove its listener later. These
   * fields hold no other state.
   */
  private View view2131297742;

  private View view2131296787;

  private View view2131296879;

  private View view2131297861;

  private View view2131297672;

  private View view2131296935;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // The one-argument form binds against the window's decor view, so every lookup searches the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error carrying the quoted description if the id is absent. A
    // layout without tv_group_name therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view2131297742 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler and pass it the clicked view, which is how one
        // method can serve every clickable view.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.iv_head, "field 'imgHead'", ImageView.class);
    view2131296787 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGuide1 = Utils.findRequiredViewAsType(source, R.id.iv_guide_1, "field 'imgGuide1'", ImageView.class);
    target.imgGuide2 = Utils.findRequiredViewAsType(source, R.id.iv_guide_2, "field 'imgGuide2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // layout_memeber is looked up only for its click. The activity has no field for it, so
    // view2131296935 is its only reference here.
    view = Utils.findRequiredView(source, R.id.layout_memeber, "method 'onViewClicked'");
    view2131296935 = view;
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
    GroupInfoActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after teardown.
    target.tvGroupName = null;
    target.tvGroupNumber = null;
    target.imgHead = null;
    target.imgTop = null;
    target.tvNickName = null;
    target.tvDelete = null;
    target.imgGuide1 = null;
    target.imgGuide2 = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
