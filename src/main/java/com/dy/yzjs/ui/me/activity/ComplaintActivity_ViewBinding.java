/*
 * Binds ComplaintActivity's annotated view fields from a root view. It also wires the reason and
 * submit views to onViewClicked through debouncing click listeners. unbind nulls those fields and
 * removes the listeners, and it can run only once per binding.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvComplaintReasonView;

  private View tvComplaintCommitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    target.itemEvalutionNum = Utils.findRequiredViewAsType(source, R.id.item_evalution_num, "field 'itemEvalutionNum'", TextView.class);
    View view;
    // The description string names both the field and the click method, and Butter Knife uses it
    // in its error when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_complaint_reason, "field 'tvComplaintReason' and method 'onViewClicked'");
    target.tvComplaintReason = Utils.castView(view, R.id.tv_complaint_reason, "field 'tvComplaintReason'", TextView.class);
    tvComplaintReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'etComplaintContent'", EditText.class);
    target.rcImgUpdate = Utils.findRequiredViewAsType(source, R.id.rc_img_update, "field 'rcImgUpdate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint_commit, "field 'tvComplaintCommit' and method 'onViewClicked'");
    target.tvComplaintCommit = Utils.castView(view, R.id.tv_complaint_commit, "field 'tvComplaintCommit'", TextView.class);
    tvComplaintCommitView = view;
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
    ComplaintActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEvalutionNum = null;
    target.tvComplaintReason = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etComplaintContent = null;
    target.rcImgUpdate = null;
    target.tvComplaintCommit = null;

    tvComplaintReasonView.setOnClickListener(null);
    tvComplaintReasonView = null;
    tvComplaintCommitView.setOnClickListener(null);
    tvComplaintCommitView = null;
  }
}
