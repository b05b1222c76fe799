/*
 * Binds the title bar and the two choice rows of ServiceTypeActivity, and sends clicks on either
 * row to onViewClicked(View), which tells them apart by id. The two row views are also kept here
 * so unbind can remove their listeners after nulling the activity's fields. unbind may run only
 * once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  private ServiceTypeActivity target;

  private View linRefundView;

  private View linSalesReturnView;

  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Throws if lin_refund is absent. castView then checks that it is a LinearLayout before it is
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.lin_refund, "field 'linRefund' and method 'onViewClicked'");
    target.linRefund = Utils.castView(view, R.id.lin_refund, "field 'linRefund'", LinearLayout.class);
    linRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sales_return, "field 'linSalesReturn' and method 'onViewClicked'");
    target.linSalesReturn = Utils.castView(view, R.id.lin_sales_return, "field 'linSalesReturn'", LinearLayout.class);
    linSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.linRefund = null;
    target.linSalesReturn = null;

    // Listeners are removed through the stored views, because the activity's row fields were just
    // set to null.
    linRefundView.setOnClickListener(null);
    linRefundView = null;
    linSalesReturnView.setOnClickListener(null);
    linSalesReturnView = null;
  }
}
