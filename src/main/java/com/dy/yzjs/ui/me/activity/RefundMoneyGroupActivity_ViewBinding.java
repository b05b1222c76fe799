/*
 * Binds the views of a RefundMoneyGroupActivity layout into the activity's fields and wires four
 * of them to the activity's onViewClicked(View). The constructor looks up each id under a root
 * view and casts it to the field's type. The four click views are also kept in this object's own
 * fields, so unbind can detach their listeners later. Construction must come after the layout is
 * inflated. unbind reverses all of it once and leaves the activity's view fields null.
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

public class RefundMoneyGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RefundMoneyGroupActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three View fields below serve
   * the same purpose for their views.
   */
  private View linServicePhoneView;

  private View tvRefundReasonView;

  private View tvPushView;

  private View tvLogisticSelectView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public RefundMoneyGroupActivity_ViewBinding(RefundMoneyGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundMoneyGroupActivity_ViewBinding(final RefundMoneyGroupActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: the view is found untyped,
    // cast for the field, stored here and then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws if the id is absent under source; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.lin_service_phone, "field 'linServicePhone' and method 'onViewClicked'");
    target.linServicePhone = Utils.castView(view, R.id.lin_service_phone, "field 'linServicePhone'", LinearLayout.class);
    linServicePhoneView = view;
    // The debouncing listener drops rapid repeat clicks. Each of the four click views forwards the
    // clicked view p0, so the activity receives the view itself, along with its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    tvRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.etRefundDetail = Utils.findRequiredViewAsType(source, R.id.et_refund_detail, "field 'etRefundDetail'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsNo = Utils.findRequiredViewAsType(source, R.id.et_logistics_no, "field 'etLogisticsNo'", EditText.class);
    target.linLogisticsSet = Utils.findRequiredViewAsType(source, R.id.lin_logistics_set, "field 'linLogisticsSet'", LinearLayout.class);
    target.linResonRemark = Utils.findRequiredViewAsType(source, R.id.lin_reson_remark, "field 'linResonRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundMoneyGroupActivity target = this.target;
    // The first unbind cleared target, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views once unbound.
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

    // Listeners are removed through the stored views, not through target's fields, because those
    // fields were set to null just above.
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
