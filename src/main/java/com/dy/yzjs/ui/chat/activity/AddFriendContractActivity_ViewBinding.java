/*
 * Butter Knife-style binder for AddFriendContractActivity. It looks up that activity's required
 * views in a root view, assigns them to the activity's fields, and sends clicks on the search and
 * cancel text views to the activity's onViewClicked. The views must exist in the layout before the
 * constructor runs, or the lookups throw. unbind reverses every assignment and detaches both
 * listeners, and it works only once: a second call finds target null and throws.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendContractActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddFriendContractActivity target;

  /**
   * A private copy of the search view, so unbind can still remove its listener after the activity
   * field is nulled.
   */
  private View viewTvSearch;

  private View viewTvCancel;

  @UiThread
  public AddFriendContractActivity_ViewBinding(AddFriendContractActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendContractActivity_ViewBinding(final AddFriendContractActivity target,
      View source) {
    this.target = target;

    target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", RelativeLayout.class);
    View view;
    // The description string names both the field and the method that need the view, and it
    // appears in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The cancel view reaches the same onViewClicked as search, so the activity must tell them
    // apart by view id.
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
  @CallSuper
  public void unbind() {
    AddFriendContractActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the private views and then fail
    // on their listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle1 = null;
    target.tvSearch = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.layoutTitle2 = null;
    target.recyclerView = null;
    target.recyclerIndex = null;
    target.refreshLayout = null;

    // Listeners are cleared through the private copies because the activity fields were nulled
    // just above.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
