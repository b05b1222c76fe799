/*
 * Binds DepositActivity's annotated fields to views found under a source view and sends clicks on
 * the push button and the description icon to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source. unbind clears the target's fields and removes both
 * click listeners, and it may be called only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class DepositActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private DepositActivity target;

  /**
   * Kept so that unbind can remove the listener from the push button.
   */
  private View tvPushView;

  private View ivDescView;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Views are looked up across the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws an exception whose
    // message names the field.
    target.mTvBonusMoney = Utils.findRequiredViewAsType(source, R.id.tv_bonus_money, "field 'mTvBonusMoney'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.mTvRecommendMoney = Utils.findRequiredViewAsType(source, R.id.tv_recommend_money, "field 'mTvRecommendMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The push button is both a field and a click target, so it is found once, cast to TextView,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onViewClicked'");
    target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
    tvPushView = view;
    // The debouncing listener ignores clicks that arrive in quick succession and forwards the rest
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.llExamine = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'llExamine'", LinearLayout.class);
    target.llExamined = Utils.findRequiredViewAsType(source, R.id.ll_examined, "field 'llExamined'", LinearLayout.class);
    target.recyclerExamine = Utils.findRequiredViewAsType(source, R.id.recycler_examine, "field 'recyclerExamine'", RecyclerView.class);
    target.recyclerExamined = Utils.findRequiredViewAsType(source, R.id.recycler_examined, "field 'recyclerExamined'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    // The description icon has no field, so only a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.iv_desc, "method 'onViewClicked'");
    ivDescView = view;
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
    DepositActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.mTvBonusMoney = null;
    target.tvPeople = null;
    target.mTvRecommendMoney = null;
    target.tvMoney = null;
    target.mTvPush = null;
    target.tvTotal = null;
    target.tvUserMoney = null;
    target.llExamine = null;
    target.llExamined = null;
    target.recyclerExamine = null;
    target.recyclerExamined = null;
    target.ivNodata = null;

    // Listeners are removed through the kept view references, because the activity has no field
    // for the description icon.
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    ivDescView.setOnClickListener(null);
    ivDescView = null;
  }
}
