/*
 * Connects MeSmartLifeDetailActivity's view fields to the views of its layout and disconnects them
 * later. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls the same fields so the activity no longer holds those views. The two must be used
 * in that order, and unbind works only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MeSmartLifeDetailActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MeSmartLifeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private MeSmartLifeDetailActivity target;

  /**
   * Looks up views under the window's decor view, so it must run after the activity has set its
   * content view, or the required lookups fail.
   */
  public MeSmartLifeDetailActivity_ViewBinding(MeSmartLifeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description, which ButterKnife puts into the exception it throws
   * when the id is missing or the view has another type.
   */
  public MeSmartLifeDetailActivity_ViewBinding(final MeSmartLifeDetailActivity target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    // The shop image must be a RoundedImageView in the layout; any other view type fails the cast
    // here.
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSatisfy = Utils.findRequiredViewAsType(source, R.id.tv_satisfy, "field 'tvSatisfy'", TextView.class);
    // Only fields are bound; this class attaches no click listeners, so unbind has nothing to
    // detach.
    target.wvLifeDetail = Utils.findRequiredViewAsType(source, R.id.wv_life_detail, "field 'wvLifeDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    MeSmartLifeDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state shows "released" as soon as unbinding starts.
    this.target = null;

    // The nulls below mirror the assignments in the constructor, one for one, so each bound view
    // is let go.
    target.tvOrderNo = null;
    target.tvBuyTime = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.tvMoney = null;
    target.tvMarketPrice = null;
    target.tvName = null;
    target.tvTime = null;
    target.rl1 = null;
    target.tvNum = null;
    target.tvSatisfy = null;
    target.wvLifeDetail = null;
  }
}
