/*
 * Connects MeOrderDetailActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's matching field. It also wires three of those views to the
 * activity's onViewClicked, and unbind later reverses all of it. Binding must happen first and
 * unbind at most once, because a second unbind throws. The three clickable views are also kept
 * here, so their listeners can still be removed after the activity's fields are cleared.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every bound view with a single
 * unbind call.
 */
public class MeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled by unbind, which is also how a second unbind is
   * detected.
   */
  private MeOrderDetailActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind still needs
   * them to detach their listeners.
   */
  private View viewBt1;

  private View viewBt2;

  private View viewComplaint;

  /**
   * Searches from the window's decor view, so every id below must be in the activity's content
   * view. Call it only after the layout is set, or the lookups find nothing and throw.
   */
  public MeOrderDetailActivity_ViewBinding(MeOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderDetailActivity_ViewBinding(final MeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // type; the quoted text names the field in that error message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.linLogisticsTotal = Utils.findRequiredViewAsType(source, R.id.lin_logistics_total, "field 'linLogisticsTotal'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.linOrderGoods = Utils.findRequiredViewAsType(source, R.id.lin_order_goods, "field 'linOrderGoods'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.rlRed = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    target.tvGiftType = Utils.findRequiredViewAsType(source, R.id.tv_gift_type, "field 'tvGiftType'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
    target.tvRealTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_total_money, "field 'tvRealTotalMoney'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_Time, "field 'tvReceiveTime'", TextView.class);
    target.tvRealpayTitle = Utils.findRequiredViewAsType(source, R.id.tv_realpay_title, "field 'tvRealpayTitle'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.linRealPay = Utils.findRequiredViewAsType(source, R.id.lin_real_pay, "field 'linRealPay'", LinearLayout.class);
    // A plain findRequiredView followed by castView is used here, because the untyped view is also
    // needed to attach the listener; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_bt1, "field 'tvOrderdetailBt1' and method 'onViewClicked'");
    target.tvOrderdetailBt1 = Utils.castView(view, R.id.tv_orderdetail_bt1, "field 'tvOrderdetailBt1'", TextView.class);
    // Kept so unbind can remove this listener.
    viewBt1 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // the reset posted by the first; the tapped view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second action button is bound the same way and goes to the same handler, which receives
    // only the tapped view to tell the buttons apart.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_bt2, "field 'tvOrderdetailBt2' and method 'onViewClicked'");
    target.tvOrderdetailBt2 = Utils.castView(view, R.id.tv_orderdetail_bt2, "field 'tvOrderdetailBt2'", TextView.class);
    viewBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linOrderdetailBottom = Utils.findRequiredViewAsType(source, R.id.lin_orderdetail_bottom, "field 'linOrderdetailBottom'", LinearLayout.class);
    // The complaint entry follows the same pattern and also shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    viewComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.tvShopButton = Utils.findRequiredViewAsType(source, R.id.tv_shop_button, "field 'tvShopButton'", TextView.class);
    target.tvPigMoney = Utils.findRequiredViewAsType(source, R.id.tv_pig_money, "field 'tvPigMoney'", TextView.class);
    target.rlPigMoney = Utils.findRequiredViewAsType(source, R.id.rl_pig_money, "field 'rlPigMoney'", RelativeLayout.class);
  }

  /**
   * Clears every view field on the activity and detaches the three click listeners.
   */
  @Override
  public void unbind() {
    MeOrderDetailActivity target = this.target;
    // Guards against a double unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvStatus = null;
    target.tvCancelTime = null;
    target.linLogisticsTotal = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.linOrderGoods = null;
    target.tvCouponMoney = null;
    target.rlCoupon = null;
    target.tvRedMoney = null;
    target.rlRed = null;
    target.tvGiftType = null;
    target.tvFreightMoney = null;
    target.rlFreight = null;
    target.tvRealTotalMoney = null;
    target.tvOrderRemarks = null;
    target.tvPayType = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvDeliveryTime = null;
    target.tvReceiveTime = null;
    target.tvRealpayTitle = null;
    target.tvRealPay = null;
    target.linRealPay = null;
    target.tvOrderdetailBt1 = null;
    target.tvOrderdetailBt2 = null;
    target.linOrderdetailBottom = null;
    target.tvComplaint = null;
    target.tvShopButton = null;
    target.tvPigMoney = null;
    target.rlPigMoney = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    viewBt1.setOnClickListener(null);
    viewBt1 = null;
    viewBt2.setOnClickListener(null);
    viewBt2 = null;
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
  }
}
