/*
 * Connects ServiceTypeGroupActivity's bound fields and click handler to its layout. The
 * constructor finds each view by id, stores it in the activity and forwards its clicks to
 * onViewClicked, and unbind undoes all of it once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ServiceTypeGroupActivity_ViewBinding implements Unbinder {
  private ServiceTypeGroupActivity target;

  private View view7f0902fe;

  private View view7f090303;

  public ServiceTypeGroupActivity_ViewBinding(ServiceTypeGroupActivity target) {
    // Searches from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeGroupActivity_ViewBinding(final ServiceTypeGroupActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // A missing id fails here with an error naming the field and method given in this description
    // string.
    view = Utils.findRequiredView(source, R.id.lin_refund, "field 'linRefund' and method 'onViewClicked'");
    target.linRefund = Utils.castView(view, R.id.lin_refund, "field 'linRefund'", LinearLayout.class);
    view7f0902fe = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sales_return, "field 'linSalesReturn' and method 'onViewClicked'");
    target.linSalesReturn = Utils.castView(view, R.id.lin_sales_return, "field 'linSalesReturn'", LinearLayout.class);
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypeGroupActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.linRefund = null;
    target.linSalesReturn = null;

    // Removing the listeners drops their hold on the activity.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
  }
}
