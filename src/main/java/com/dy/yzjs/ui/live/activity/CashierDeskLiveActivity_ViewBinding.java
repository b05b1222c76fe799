/*
 * Butter Knife binding for CashierDeskLiveActivity: it fills the two method icons and the amount
 * text, then sends debounced clicks from the Alipay row, the WeChat row and the pay button to the
 * single onViewClicked, which tells them apart by view id. Each clickable view is kept in a field
 * so unbind can remove its listener; unbind also nulls the bound fields and may run only once.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class CashierDeskLiveActivity_ViewBinding implements Unbinder {
  private CashierDeskLiveActivity target;

  private View linAlipayView;

  private View linWechatPayView;

  private View tvPayAtonceView;

  public CashierDeskLiveActivity_ViewBinding(CashierDeskLiveActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CashierDeskLiveActivity_ViewBinding(final CashierDeskLiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // The rows and the pay button have no matching fields; they are looked up only to attach click
    // listeners, and a missing one fails binding.
    view = Utils.findRequiredView(source, R.id.lin_alipay, "method 'onViewClicked'");
    linAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wechat_pay, "method 'onViewClicked'");
    linWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_atonce, "method 'onViewClicked'");
    tvPayAtonceView = view;
    // Debouncing drops rapid repeat taps on the pay button, so one burst of taps creates one order
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashierDeskLiveActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlipay = null;
    target.ivWechatPay = null;
    target.tvNeedPay = null;

    linAlipayView.setOnClickListener(null);
    linAlipayView = null;
    linWechatPayView.setOnClickListener(null);
    linWechatPayView = null;
    tvPayAtonceView.setOnClickListener(null);
    tvPayAtonceView = null;
  }
}
