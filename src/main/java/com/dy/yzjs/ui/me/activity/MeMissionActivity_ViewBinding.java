/*
 * Connects MeMissionActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It hooks seven clickable views to the activity's single
 * onViewClicked(View) handler, which receives the tapped view and so can tell them apart. Those
 * seven views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind is meant to run once, after binding; it nulls every activity field and
 * listener.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeMissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MeMissionActivity target;

  /**
   * Each of these seven fields holds a view that got a click listener. They are kept only so
   * unbind can remove those listeners, and nothing else reads them.
   */
  private View tvPigMoneyShoppingView;
  private View tvInviteStatusView;
  private View tvCollectionStatusView;
  private View tvAddCarStatusView;
  private View tvShareStatusView;
  private View tvSignView;
  private View tvSignInBillView;

  /**
   * Binds against the window's decor view, so every id must be findable in the activity's current
   * content. The layout must therefore be set before this runs, or the required lookups fail.
   */
  public MeMissionActivity_ViewBinding(MeMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into it on each
   * tap.
   */
  public MeMissionActivity_ViewBinding(final MeMissionActivity target, View source) {
    this.target = target;

    // One temporary, reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error.
    target.mTvPigMoney = Utils.findRequiredViewAsType(source, R.id.tv_pig_money, "field 'mTvPigMoney'", TextView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pig_money_shopping, "field 'mTvPigMoneyShopping' and method 'onViewClicked'");
    target.mTvPigMoneyShopping = Utils.castView(view, R.id.tv_pig_money_shopping, "field 'mTvPigMoneyShopping'", TextView.class);
    tvPigMoneyShoppingView = view;
    // DebouncingOnClickListener ignores a repeat tap that lands before the previous click has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'mTvInviteMoney'", TextView.class);
    target.mTvInviteRemark = Utils.findRequiredViewAsType(source, R.id.tv_invite_remark, "field 'mTvInviteRemark'", TextView.class);
    // The invite, collection, add-car and share status views each repeat this pattern: find, cast
    // to TextView, remember, attach the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_invite_status, "field 'mTvInviteStatus' and method 'onViewClicked'");
    target.mTvInviteStatus = Utils.castView(view, R.id.tv_invite_status, "field 'mTvInviteStatus'", TextView.class);
    tvInviteStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'mTvCollectionMoney'", TextView.class);
    target.mTvCollectionRemark = Utils.findRequiredViewAsType(source, R.id.tv_collection_remark, "field 'mTvCollectionRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection_status, "field 'mTvCollectionStatus' and method 'onViewClicked'");
    target.mTvCollectionStatus = Utils.castView(view, R.id.tv_collection_status, "field 'mTvCollectionStatus'", TextView.class);
    tvCollectionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_car_money, "field 'mTvAddCarMoney'", TextView.class);
    target.mTvAddCarRemark = Utils.findRequiredViewAsType(source, R.id.tv_add_car_remark, "field 'mTvAddCarRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car_status, "field 'mTvAddCarStatus' and method 'onViewClicked'");
    target.mTvAddCarStatus = Utils.castView(view, R.id.tv_add_car_status, "field 'mTvAddCarStatus'", TextView.class);
    tvAddCarStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mTvShareMoney'", TextView.class);
    target.mTvShareRemark = Utils.findRequiredViewAsType(source, R.id.tv_share_remark, "field 'mTvShareRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_status, "field 'mTvShareStatus' and method 'onViewClicked'");
    target.mTvShareStatus = Utils.castView(view, R.id.tv_share_status, "field 'mTvShareStatus'", TextView.class);
    tvShareStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sign view follows the same find, cast, remember and listen steps, without the money and
    // remark views the four status views have.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven day counters, seven day icons and seven day labels follow, numbered 1 to 7.
    target.mTvDay1Num = Utils.findRequiredViewAsType(source, R.id.tv_day_1_num, "field 'mTvDay1Num'", TextView.class);
    target.mTvDay2Num = Utils.findRequiredViewAsType(source, R.id.tv_day_2_num, "field 'mTvDay2Num'", TextView.class);
    target.mTvDay3Num = Utils.findRequiredViewAsType(source, R.id.tv_day_3_num, "field 'mTvDay3Num'", TextView.class);
    target.mTvDay4Num = Utils.findRequiredViewAsType(source, R.id.tv_day_4_num, "field 'mTvDay4Num'", TextView.class);
    target.mTvDay5Num = Utils.findRequiredViewAsType(source, R.id.tv_day_5_num, "field 'mTvDay5Num'", TextView.class);
    target.mTvDay6Num = Utils.findRequiredViewAsType(source, R.id.tv_day_6_num, "field 'mTvDay6Num'", TextView.class);
    target.mTvDay7Num = Utils.findRequiredViewAsType(source, R.id.tv_day_7_num, "field 'mTvDay7Num'", TextView.class);
    target.mIvDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day_1, "field 'mIvDay1'", ImageView.class);
    // Only six of these plain views exist, view_1 to view_6, against seven day icons. They are
    // bound without any type check.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mIvDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day_2, "field 'mIvDay2'", ImageView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mIvDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day_3, "field 'mIvDay3'", ImageView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mIvDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day_4, "field 'mIvDay4'", ImageView.class);
    target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
    target.mIvDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day_5, "field 'mIvDay5'", ImageView.class);
    target.mView5 = Utils.findRequiredView(source, R.id.view_5, "field 'mView5'");
    target.mIvDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day_6, "field 'mIvDay6'", ImageView.class);
    target.mView6 = Utils.findRequiredView(source, R.id.view_6, "field 'mView6'");
    target.mIvDay7 = Utils.findRequiredViewAsType(source, R.id.iv_day_7, "field 'mIvDay7'", ImageView.class);
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'mTvDay1'", TextView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'mTvDay2'", TextView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'mTvDay3'", TextView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'mTvDay4'", TextView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'mTvDay5'", TextView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'mTvDay6'", TextView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'mTvDay7'", TextView.class);
    // tv_sign_in_bill only gets a click listener. The activity has no field for it, so unbind
    // reaches it only through tvSignInBillView.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_bill, "method 'onViewClicked'");
    tvSignInBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call has already nulled target.
   */
  @Override
  public void unbind() {
    MeMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the null check above.
    this.target = null;

    // Drops every view reference held by the activity. After unbind the activity must not use
    // these fields.
    target.mTvPigMoney = null;
    target.mTvPigMoneyShopping = null;
    target.mTvTime = null;
    target.mTvInviteMoney = null;
    target.mTvInviteRemark = null;
    target.mTvInviteStatus = null;
    target.mTvCollectionMoney = null;
    target.mTvCollectionRemark = null;
    target.mTvCollectionStatus = null;
    target.mTvAddCarMoney = null;
    target.mTvAddCarRemark = null;
    target.mTvAddCarStatus = null;
    target.mTvShareMoney = null;
    target.mTvShareRemark = null;
    target.mTvShareStatus = null;
    target.mTvSign = null;
    target.mTvDay1Num = null;
    target.mTvDay2Num = null;
    target.mTvDay3Num = null;
    target.mTvDay4Num = null;
    target.mTvDay5Num = null;
    target.mTvDay6Num = null;
    target.mTvDay7Num = null;
    target.mIvDay1 = null;
    target.mView1 = null;
    target.mIvDay2 = null;
    target.mView2 = null;
    target.mIvDay3 = null;
    target.mView3 = null;
    target.mIvDay4 = null;
    target.mView4 = null;
    target.mIvDay5 = null;
    target.mView5 = null;
    target.mIvDay6 = null;
    target.mView6 = null;
    target.mIvDay7 = null;
    target.mTvDay1 = null;
    target.mTvDay2 = null;
    target.mTvDay3 = null;
    target.mTvDay4 = null;
    target.mTvDay5 = null;
    target.mTvDay6 = null;
    target.mTvDay7 = null;

    // Removing each listener also drops the anonymous class, and with it the captured activity,
    // from the view.
    tvPigMoneyShoppingView.setOnClickListener(null);
    tvPigMoneyShoppingView = null;
    tvInviteStatusView.setOnClickListener(null);
    tvInviteStatusView = null;
    tvCollectionStatusView.setOnClickListener(null);
    tvCollectionStatusView = null;
    tvAddCarStatusView.setOnClickListener(null);
    tvAddCarStatusView = null;
    tvShareStatusView.setOnClickListener(null);
    tvShareStatusView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSignInBillView.setOnClickListener(null);
    tvSignInBillView = null;
  }
}
