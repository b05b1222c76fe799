/*
 * Wires AddFriendTeamActivity's views to its fields and click handlers. The constructor looks up
 * each view by id under the given root, stores it on the activity, and gives the search and cancel
 * views a click listener that forwards to onViewClicked. unbind later clears those fields and
 * listeners, so it must run once, after the constructor, when the activity's views go away.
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

/**
 * Binds AddFriendTeamActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class AddFriendTeamActivity_ViewBinding implements Unbinder {
  private AddFriendTeamActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own tvSearch field is nulled
   * separately.
   */
  private View tvSearchView;

  private View tvCancelView;

  public AddFriendTeamActivity_ViewBinding(AddFriendTeamActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendTeamActivity_ViewBinding(final AddFriendTeamActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", RelativeLayout.class);
    // Both clickable views call the same onViewClicked, which has to tell them apart by the
    // clicked view's id. The debouncing listener ignores repeat clicks that arrive before it
    // re-enables itself on the next main-thread pass, so a quick double tap fires once.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'recyclerIndex'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendTeamActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.layoutTitle1 = null;
    target.tvSearch = null;
    target.tvCancel = null;
    target.layoutTitle2 = null;
    target.recyclerView = null;
    target.recyclerIndex = null;
    target.refreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
