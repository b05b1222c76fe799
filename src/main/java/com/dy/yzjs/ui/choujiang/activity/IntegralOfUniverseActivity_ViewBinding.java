/*
 * Wires IntegralOfUniverseActivity to its layout in the ButterKnife style. The constructor fills
 * four required view fields and gives three more views debounced click listeners. All three
 * listeners forward to the single onViewClicked(View), so the activity tells them apart by the
 * clicked view. unbind() detaches those listeners and clears every reference, and may run only
 * once.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralOfUniverseActivity_ViewBinding implements Unbinder {
  private IntegralOfUniverseActivity target;

  private View view7f090e38;

  private View view7f090f64;

  private View view7f0903fa;

  public IntegralOfUniverseActivity_ViewBinding(IntegralOfUniverseActivity target) {
    // Uses the window decor view as the root, so every looked-up id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralOfUniverseActivity_ViewBinding(final IntegralOfUniverseActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_integral_list, "field 'recyclerView'", RecyclerView.class);
    target.tv_scoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_scoreTotal, "field 'tv_scoreTotal'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string only names this binding in the exception thrown when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onViewClicked'");
    view7f090e38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pig_money_bill, "method 'onViewClicked'");
    view7f090f64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc, "method 'onViewClicked'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOfUniverseActivity target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_scoreTotal = null;
    target.tv_score = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    view7f090e38.setOnClickListener(null);
    view7f090e38 = null;
    view7f090f64.setOnClickListener(null);
    view7f090f64 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
