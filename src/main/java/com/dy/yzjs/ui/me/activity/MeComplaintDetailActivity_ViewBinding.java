/*
 * Wires the complaint detail screen's views into the activity's fields. The two-argument
 * constructor looks up each id under a root view and assigns it with the expected type, and unbind
 * sets every field back to null. The binding holds the activity only between construction and
 * unbind, and its target field doubles as the flag that shows whether the views are still bound.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private MeComplaintDetailActivity target;

  @UiThread
  public MeComplaintDetailActivity_ViewBinding(MeComplaintDetailActivity target) {
    // The activity's decor view is the search root, so the ids must be present in the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeComplaintDetailActivity_ViewBinding(MeComplaintDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, with a message naming the field, if the id is
    // missing or the view has another type. A layout change therefore shows up here rather than
    // later as a null field.
    target.tvComplainStatus = Utils.findRequiredViewAsType(source, R.id.tv_complain_status, "field 'tvComplainStatus'", TextView.class);
    target.linOrderGoods = Utils.findRequiredViewAsType(source, R.id.lin_order_goods, "field 'linOrderGoods'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvComplainTime = Utils.findRequiredViewAsType(source, R.id.tv_complain_time, "field 'tvComplainTime'", TextView.class);
    target.tvComlainType = Utils.findRequiredViewAsType(source, R.id.tv_comlain_type, "field 'tvComlainType'", TextView.class);
    target.tvComlainUser = Utils.findRequiredViewAsType(source, R.id.tv_comlain_user, "field 'tvComlainUser'", TextView.class);
    target.tvComlainPhone = Utils.findRequiredViewAsType(source, R.id.tv_comlain_phone, "field 'tvComlainPhone'", TextView.class);
    // The activity collects these four goods image views into its complaint slot list in this
    // order, so swapping ids here changes which attachment lands in which slot.
    target.ivGoodsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image1, "field 'ivGoodsImage1'", RoundedImageView.class);
    target.ivGoodsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image2, "field 'ivGoodsImage2'", RoundedImageView.class);
    target.ivGoodsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image3, "field 'ivGoodsImage3'", RoundedImageView.class);
    target.ivGoodsImage4 = Utils.findRequiredViewAsType(source, R.id.iv_goods_image4, "field 'ivGoodsImage4'", RoundedImageView.class);
    target.linComplainImage = Utils.findRequiredViewAsType(source, R.id.lin_complain_image, "field 'linComplainImage'", LinearLayout.class);
    // The four respond image views follow the same rule, in slot order.
    target.ivRespondImage1 = Utils.findRequiredViewAsType(source, R.id.iv_respond_image1, "field 'ivRespondImage1'", RoundedImageView.class);
    target.ivRespondImage2 = Utils.findRequiredViewAsType(source, R.id.iv_respond_image2, "field 'ivRespondImage2'", RoundedImageView.class);
    target.ivRespondImage3 = Utils.findRequiredViewAsType(source, R.id.iv_respond_image3, "field 'ivRespondImage3'", RoundedImageView.class);
    target.ivRespondImage4 = Utils.findRequiredViewAsType(source, R.id.iv_respond_image4, "field 'ivRespondImage4'", RoundedImageView.class);
    target.linRespondImage = Utils.findRequiredViewAsType(source, R.id.lin_respond_image, "field 'linRespondImage'", LinearLayout.class);
    // linRespond and linArbitration are the sections that the activity shows or hides as a whole.
    target.linRespond = Utils.findRequiredViewAsType(source, R.id.lin_respond, "field 'linRespond'", LinearLayout.class);
    target.tvArbitrationStatus = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_status, "field 'tvArbitrationStatus'", TextView.class);
    target.tvArbitrationResult = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_result, "field 'tvArbitrationResult'", TextView.class);
    target.tvArbitrationTime = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_time, "field 'tvArbitrationTime'", TextView.class);
    target.linArbitration = Utils.findRequiredViewAsType(source, R.id.lin_arbitration, "field 'linArbitration'", LinearLayout.class);
    target.tvRespondTime = Utils.findRequiredViewAsType(source, R.id.tv_respond_time, "field 'tvRespondTime'", TextView.class);
    target.tvRespondContent = Utils.findRequiredViewAsType(source, R.id.tv_respond_content, "field 'tvRespondContent'", TextView.class);
    target.tvComlainRemark = Utils.findRequiredViewAsType(source, R.id.tv_comlain_remark, "field 'tvComlainRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    MeComplaintDetailActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping both links lets the activity and its views be released apart from this object.
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding must add its field to
    // both places.
    target.tvComplainStatus = null;
    target.linOrderGoods = null;
    target.tvOrderCode = null;
    target.tvComplainTime = null;
    target.tvComlainType = null;
    target.tvComlainUser = null;
    target.tvComlainPhone = null;
    target.ivGoodsImage1 = null;
    target.ivGoodsImage2 = null;
    target.ivGoodsImage3 = null;
    target.ivGoodsImage4 = null;
    target.linComplainImage = null;
    target.ivRespondImage1 = null;
    target.ivRespondImage2 = null;
    target.ivRespondImage3 = null;
    target.ivRespondImage4 = null;
    target.linRespondImage = null;
    target.linRespond = null;
    target.tvArbitrationStatus = null;
    target.tvArbitrationResult = null;
    target.tvArbitrationTime = null;
    target.linArbitration = null;
    target.tvRespondTime = null;
    target.tvRespondContent = null;
    target.tvComlainRemark = null;
  }
}
