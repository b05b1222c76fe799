/*
 * Connects TaskRevenueActivity's TextView fields to the views in its layout and wires the revenue
 * label's click to onViewClicked. The constructor looks up each id under the given root view and
 * fails if one is missing or has the wrong type. unbind reverses this by nulling the fields and
 * detaching the click listener. Binding must happen before the activity's initView runs, because
 * initView dereferences tv_cash.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class TaskRevenueActivity_ViewBinding implements Unbinder {
  private TaskRevenueActivity target;

  /**
   * Kept so unbind can remove the listener it installed; the activity has no field for this label.
   */
  private View revenueView;

  public TaskRevenueActivity_ViewBinding(TaskRevenueActivity target) {
    // Without an explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskRevenueActivity_ViewBinding(TaskRevenueActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
    target.tv_money4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tv_money4'", TextView.class);
    target.tv_money5 = Utils.findRequiredViewAsType(source, R.id.tv_money5, "field 'tv_money5'", TextView.class);
    target.tv_money6 = Utils.findRequiredViewAsType(source, R.id.tv_money6, "field 'tv_money6'", TextView.class);
    target.tv_money7 = Utils.findRequiredViewAsType(source, R.id.tv_money7, "field 'tv_money7'", TextView.class);
    target.tv_money8 = Utils.findRequiredViewAsType(source, R.id.tv_money8, "field 'tv_money8'", TextView.class);
    target.tv_money9 = Utils.findRequiredViewAsType(source, R.id.tv_money9, "field 'tv_money9'", TextView.class);
    target.tv_money10 = Utils.findRequiredViewAsType(source, R.id.tv_money10, "field 'tv_money10'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.tv_today_money = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_revenue, "method 'onViewClicked'");
    revenueView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens MeCapitalFlowActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskRevenueActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_money1 = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
    target.tv_money4 = null;
    target.tv_money5 = null;
    target.tv_money6 = null;
    target.tv_money7 = null;
    target.tv_money8 = null;
    target.tv_money9 = null;
    target.tv_money10 = null;
    target.tv_cash = null;
    target.tv_today_money = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target.
    revenueView.setOnClickListener(null);
    revenueView = null;
  }
}
