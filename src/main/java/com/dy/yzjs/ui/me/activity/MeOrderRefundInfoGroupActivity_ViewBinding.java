/*
 * Connects MeOrderRefundInfoGroupActivity's annotated view fields to views in its layout and
 * releases them again. The constructor taking a root view finds each of the seventeen views by id
 * beneath it and writes it into the activity field of the same name. unbind nulls those same
 * seventeen fields and drops the activity reference. The ids match those declared by the
 * activity's @BindView fields, so adding or renaming one there needs the same change here.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeOrderRefundInfoGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  private MeOrderRefundInfoGroupActivity target;

  public MeOrderRefundInfoGroupActivity_ViewBinding(MeOrderRefundInfoGroupActivity target) {
    // Searches from the activity's decor view, so the layout must already be attached when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderRefundInfoGroupActivity_ViewBinding(MeOrderRefundInfoGroupActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the quoted text only names
    // the field in that error.
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.ivGoodsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image1, "field 'ivGoodsImage1'", RoundedImageView.class);
    target.ivGoodsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image2, "field 'ivGoodsImage2'", RoundedImageView.class);
    target.ivGoodsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image3, "field 'ivGoodsImage3'", RoundedImageView.class);
    target.ivGoodsImage4 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image4, "field 'ivGoodsImage4'", RoundedImageView.class);
    target.linImage = Utils.findRequiredViewAsType(source, R.id.lin_image, "field 'linImage'", LinearLayout.class);
    target.tvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'tvConfirmStatus'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'tvConfirmTitle'", TextView.class);
    target.tvConfirmInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'", TextView.class);
    target.linConfirmInfo = Utils.findRequiredViewAsType(source, R.id.lin_confirm_info, "field 'linConfirmInfo'", LinearLayout.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tvRefundTitle'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsOrderno = Utils.findRequiredViewAsType(source, R.id.tv_logistics_orderno, "field 'tvLogisticsOrderno'", TextView.class);
  }

  @Override
  public void unbind() {
    MeOrderRefundInfoGroupActivity target = this.target;
    // A second unbind call reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even the first call leaves this binder unusable for
    // further unbinds.
    this.target = null;

    target.tvRefundTime = null;
    target.tvRefundCause = null;
    target.tvRefundMoney = null;
    target.tvRefundRemark = null;
    target.ivGoodsImage1 = null;
    target.ivGoodsImage2 = null;
    target.ivGoodsImage3 = null;
    target.ivGoodsImage4 = null;
    target.linImage = null;
    target.tvConfirmStatus = null;
    target.tvConfirmTime = null;
    target.tvConfirmTitle = null;
    target.tvConfirmInfo = null;
    target.linConfirmInfo = null;
    target.tvRefundTitle = null;
    target.tvLogisticsName = null;
    target.tvLogisticsOrderno = null;
  }
}
