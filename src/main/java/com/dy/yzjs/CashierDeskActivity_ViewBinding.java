/*
 * Wires CashierDeskActivity's view fields to its layout and sends clicks on the account, Alipay,
 * WeChat Pay and pay-now views to onViewClicked. The views are found from the window's decor view,
 * so the binding must be created after the layout is set. unbind clears the fields and click
 * listeners and may be called only once.
 */
package com.dy.yzjs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CashierDeskActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class CashierDeskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CashierDeskActivity target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View linAccountPayView;

  private View linAlipayView;

  private View linWechatPayView;

  private View tvPayAtonceView;

  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.srCashierDesk = Utils.findRequiredViewAsType(source, R.id.sr_cashier_desk, "field 'srCashierDesk'", SmartRefreshLayout.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvAccountRemain = Utils.findRequiredViewAsType(source, R.id.tv_account_remain, "field 'tvAccountRemain'", TextView.class);
    target.ivAccountPay = Utils.findRequiredViewAsType(source, R.id.iv_account_pay, "field 'ivAccountPay'", ImageView.class);
    // Views that are both a field and a click source are looked up once untyped, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.lin_account_pay, "field 'linAccountPay' and method 'onViewClicked'");
    target.linAccountPay = Utils.castView(view, R.id.lin_account_pay, "field 'linAccountPay'", LinearLayout.class);
    linAccountPayView = view;
    // All four listeners call the same onViewClicked with the clicked view, so that method has to
    // tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_alipay, "field 'linAlipay' and method 'onViewClicked'");
    target.linAlipay = Utils.castView(view, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
    linAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_wechat_pay, "field 'linWechatPay' and method 'onViewClicked'");
    target.linWechatPay = Utils.castView(view, R.id.lin_wechat_pay, "field 'linWechatPay'", LinearLayout.class);
    linWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_atonce, "field 'tvPayAtonce' and method 'onViewClicked'");
    target.tvPayAtonce = Utils.castView(view, R.id.tv_pay_atonce, "field 'tvPayAtonce'", TextView.class);
    tvPayAtonceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAlipay = Utils.findRequiredViewAsType(source, R.id.view_alipay, "field 'viewAlipay'", View.class);
    target.viewWechatPay = Utils.findRequiredViewAsType(source, R.id.view_wechat_pay, "field 'viewWechatPay'", View.class);
  }

  @Override
  public void unbind() {
    CashierDeskActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srCashierDesk = null;
    target.tvNeedPay = null;
    target.tvRemainTime = null;
    target.tvAccountRemain = null;
    target.ivAccountPay = null;
    target.linAccountPay = null;
    target.ivAlipay = null;
    target.linAlipay = null;
    target.ivWechatPay = null;
    target.linWechatPay = null;
    target.tvPayAtonce = null;
    target.viewAlipay = null;
    target.viewWechatPay = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    linAccountPayView.setOnClickListener(null);
    linAccountPayView = null;
    linAlipayView.setOnClickListener(null);
    linAlipayView = null;
    linWechatPayView.setOnClickListener(null);
    linWechatPayView = null;
    tvPayAtonceView.setOnClickListener(null);
    tvPayAtonceView = null;
  }
}
