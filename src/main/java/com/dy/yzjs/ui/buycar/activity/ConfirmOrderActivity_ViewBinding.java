/*
 * Looks up the order confirmation screen's views by id and stores them in the activity's fields.
 * Only the commit button gets a click listener, which calls target.onViewClicked() with no
 * arguments. Any missing or mistyped view throws during construction. The button is also kept here
 * so that unbind can detach its listener, and unbind may run only once.
 */
package com.dy.yzjs.ui.buycar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View tvCommitOrderView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the search root, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.rvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'rvConfirmOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.linTotalPrice = Utils.findRequiredViewAsType(source, R.id.lin_total_price, "field 'linTotalPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onViewClicked'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    tvCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // There is only one clickable view, so the handler needs no View argument to know which
        // button was tapped.
        target.onViewClicked();
      }
    });
    target.buycarBottomLl = Utils.findRequiredViewAsType(source, R.id.buycar_bottom_ll, "field 'buycarBottomLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is set to null by the first call, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConfirmOrder = null;
    target.refresh = null;
    target.tvGoodNumber = null;
    target.tvTotalPrice = null;
    target.linTotalPrice = null;
    target.tvCommitOrder = null;
    target.buycarBottomLl = null;

    // The listener holds the activity, so detaching it keeps the button from holding the activity
    // after unbind.
    tvCommitOrderView.setOnClickListener(null);
    tvCommitOrderView = null;
  }
}
