/*
 * Binds a refund-request screen's widgets to fields of a RefundMoneyActivity and wires click
 * handling, then releases both on unbind. The constructor looks up each required view by resource
 * id under a root view and assigns it to the activity. Four clickable views all forward to the
 * activity's single onViewClicked, which must tell them apart by the clicked view. Those four
 * views are kept here so unbind can detach their listeners after it nulls every bound field.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private RefundMoneyActivity target;

  /**
   * Held only so unbind can remove the click listener from each view.
   */
  private View linServicePhoneView;
  private View tvRefundReasonView;
  private View tvPushView;
  private View tvLogisticSelectView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type; the quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A plain view is fetched first because it is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.lin_service_phone, "field 'linServicePhone' and method 'onViewClicked'");
    target.linServicePhone = Utils.castView(view, R.id.lin_service_phone, "field 'linServicePhone'", LinearLayout.class);
    linServicePhoneView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap here calls the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view passes itself here, so the target's handler must switch on the
        // view's id to pick the action.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    tvRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.etRefundDetail = Utils.findRequiredViewAsType(source, R.id.et_refund_detail, "field 'etRefundDetail'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The submit view is wired like the other clickable views, so submission also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlServicePhone = Utils.findRequiredViewAsType(source, R.id.rl_service_phone, "field 'rlServicePhone'", RelativeLayout.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.tvBackName = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tvBackName'", TextView.class);
    target.tvBackPhone = Utils.findRequiredViewAsType(source, R.id.tv_back_phone, "field 'tvBackPhone'", TextView.class);
    target.tvBackAdd = Utils.findRequiredViewAsType(source, R.id.tv_back_add, "field 'tvBackAdd'", TextView.class);
    target.tvBackRemark = Utils.findRequiredViewAsType(source, R.id.tv_back_remark, "field 'tvBackRemark'", TextView.class);
    target.linBackInfo = Utils.findRequiredViewAsType(source, R.id.lin_back_info, "field 'linBackInfo'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistic_select, "field 'tvLogisticSelect' and method 'onViewClicked'");
    target.tvLogisticSelect = Utils.castView(view, R.id.tv_logistic_select, "field 'tvLogisticSelect'", TextView.class);
    tvLogisticSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLogisticsNo = Utils.findRequiredViewAsType(source, R.id.et_logistics_no, "field 'etLogisticsNo'", EditText.class);
    target.linLogisticsSet = Utils.findRequiredViewAsType(source, R.id.lin_logistics_set, "field 'linLogisticsSet'", LinearLayout.class);
    target.linResonRemark = Utils.findRequiredViewAsType(source, R.id.lin_reson_remark, "field 'linResonRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null the activity's fields.
    RefundMoneyActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; afterwards any activity
    // code that reads these fields sees null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.linServicePhone = null;
    target.tvRefundReason = null;
    target.etRefundMoney = null;
    target.etRefundDetail = null;
    target.recycler = null;
    target.tvPush = null;
    target.rlServicePhone = null;
    target.tvRefundRemark = null;
    target.tvBackName = null;
    target.tvBackPhone = null;
    target.tvBackAdd = null;
    target.tvBackRemark = null;
    target.linBackInfo = null;
    target.tvLogisticsName = null;
    target.tvLogisticSelect = null;
    target.etLogisticsNo = null;
    target.linLogisticsSet = null;
    target.linResonRemark = null;

    // Each anonymous listener captures the activity, so it is detached here to keep the view from
    // holding the activity after unbind.
    linServicePhoneView.setOnClickListener(null);
    linServicePhoneView = null;
    tvRefundReasonView.setOnClickListener(null);
    tvRefundReasonView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvLogisticSelectView.setOnClickListener(null);
    tvLogisticSelectView = null;
  }
}
