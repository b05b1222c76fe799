/*
 * Connects MeAssembleOrderDetailActivity's view fields and click handler to its layout in the
 * ButterKnife binding pattern. The constructor looks up each required view by id and assigns it to
 * the matching activity field. Four of those views also get a debounced listener that forwards to
 * the single onViewClicked method. unbind reverses this once: it clears every field and removes
 * the four listeners, and a second call throws. A view missing from the layout, or of the wrong
 * type, makes the constructor throw, so the layout and the fields must change together.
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
 * Binds MeAssembleOrderDetailActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MeAssembleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeAssembleOrderDetailActivity target;

  /**
   * References to the four clickable views are kept only so unbind can detach their listeners.
   */
  private View tvComplaintView;

  private View tvOrderdetailBt1View;

  private View tvOrderdetailBt2View;

  private View linGroupView;

  /**
   * Binding to the window's decor view searches the whole activity layout, so the content view
   * must already be set.
   */
  public MeAssembleOrderDetailActivity_ViewBinding(MeAssembleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it.
   */
  public MeAssembleOrderDetailActivity_ViewBinding(final MeAssembleOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopButton = Utils.findRequiredViewAsType(source, R.id.tv_shop_button, "field 'tvShopButton'", TextView.class);
    target.linOrderGoods = Utils.findRequiredViewAsType(source, R.id.lin_order_goods, "field 'linOrderGoods'", LinearLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.rlPigMoney = Utils.findRequiredViewAsType(source, R.id.rl_pig_money, "field 'rlPigMoney'", RelativeLayout.class);
    target.tvPigMoney = Utils.findRequiredViewAsType(source, R.id.tv_pig_money, "field 'tvPigMoney'", TextView.class);
    target.rlRed = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    target.tvGiftType = Utils.findRequiredViewAsType(source, R.id.tv_gift_type, "field 'tvGiftType'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.tvRealTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_total_money, "field 'tvRealTotalMoney'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // The id is spelled tv_receive_Time with a capital T and must match the layout exactly.
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_Time, "field 'tvReceiveTime'", TextView.class);
    // For a view that is both a field and a click source, the view is found once, then cast into
    // the field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    tvComplaintView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The group area is clickable and bound the same way as the complaint text.
    view = Utils.findRequiredView(source, R.id.lin_group, "field 'linGroup' and method 'onViewClicked'");
    target.linGroup = Utils.castView(view, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    linGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.rivUser1Head = Utils.findRequiredViewAsType(source, R.id.riv_user1_head, "field 'rivUser1Head'", RoundedImageView.class);
    target.rivUser2Head = Utils.findRequiredViewAsType(source, R.id.riv_user2_head, "field 'rivUser2Head'", RoundedImageView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.linLogisticsTotal = Utils.findRequiredViewAsType(source, R.id.lin_logistics_total, "field 'linLogisticsTotal'", LinearLayout.class);
    target.linOrderdetailBottom = Utils.findRequiredViewAsType(source, R.id.lin_orderdetail_bottom, "field 'linOrderdetailBottom'", LinearLayout.class);
    // Both bottom action buttons share the handler; what each one does is decided in the activity.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_bt1, "field 'tvOrderdetailBt1' and method 'onViewClicked'");
    target.tvOrderdetailBt1 = Utils.castView(view, R.id.tv_orderdetail_bt1, "field 'tvOrderdetailBt1'", TextView.class);
    tvOrderdetailBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_bt2, "field 'tvOrderdetailBt2' and method 'onViewClicked'");
    target.tvOrderdetailBt2 = Utils.castView(view, R.id.tv_orderdetail_bt2, "field 'tvOrderdetailBt2'", TextView.class);
    tvOrderdetailBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvRealpayTitle = Utils.findRequiredViewAsType(source, R.id.tv_realpay_title, "field 'tvRealpayTitle'", TextView.class);
    // Fields with no click handler, like this one, need only the lookup.
    target.linRealPay = Utils.findRequiredViewAsType(source, R.id.lin_real_pay, "field 'linRealPay'", LinearLayout.class);
  }

  /**
   * Must be called only once; afterwards the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    MeAssembleOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means a throw later in the method still leaves the
    // binder marked as cleared.
    this.target = null;

    // Nulling the fields stops the activity from keeping its views reachable after unbinding.
    target.tvStatus = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.tvShopButton = null;
    target.linOrderGoods = null;
    target.rlCoupon = null;
    target.tvCouponMoney = null;
    target.rlPigMoney = null;
    target.tvPigMoney = null;
    target.rlRed = null;
    target.tvGiftType = null;
    target.tvRedMoney = null;
    target.rlFreight = null;
    target.tvFreightMoney = null;
    target.tvRealTotalMoney = null;
    target.tvOrderRemarks = null;
    target.tvPayType = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvDeliveryTime = null;
    target.tvReceiveTime = null;
    target.tvComplaint = null;
    target.rlTitle = null;
    target.linGroup = null;
    target.tvGroupStatus = null;
    target.rivUser1Head = null;
    target.rivUser2Head = null;
    target.tvCancelTime = null;
    target.linLogisticsTotal = null;
    target.linOrderdetailBottom = null;
    target.tvOrderdetailBt1 = null;
    target.tvOrderdetailBt2 = null;
    target.tvRealPay = null;
    target.tvRealpayTitle = null;
    target.linRealPay = null;

    // The listeners are removed because each anonymous listener holds the activity, which the
    // views would otherwise keep referenced.
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    tvOrderdetailBt1View.setOnClickListener(null);
    tvOrderdetailBt1View = null;
    tvOrderdetailBt2View.setOnClickListener(null);
    tvOrderdetailBt2View = null;
    linGroupView.setOnClickListener(null);
    linGroupView = null;
  }
}
