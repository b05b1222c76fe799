/*
 * Binds the ten TextView fields of RevenueCenterActivity and sends clicks on tv_push and
 * rl_red_money to onViewClicked(View). tv_push is both a field and a click target, while
 * rl_red_money is looked up only to attach its listener. Both views are kept here so unbind can
 * detach them after clearing the activity's fields.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class RevenueCenterActivity_ViewBinding implements Unbinder {
  private RevenueCenterActivity target;

  /**
   * Stored click views. unbind removes their listeners through these, because target's fields are
   * null by then.
   */
  private View tvPushView;

  private View rlRedMoneyView;

  public RevenueCenterActivity_ViewBinding(RevenueCenterActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RevenueCenterActivity_ViewBinding(final RevenueCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBonusMoney = Utils.findRequiredViewAsType(source, R.id.tv_bonus_money, "field 'mTvBonusMoney'", TextView.class);
    target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'mTvBackMoney'", TextView.class);
    target.mTvCityMoney = Utils.findRequiredViewAsType(source, R.id.tv_city_money, "field 'mTvCityMoney'", TextView.class);
    target.mTvRecommendMoney = Utils.findRequiredViewAsType(source, R.id.tv_recommend_money, "field 'mTvRecommendMoney'", TextView.class);
    target.mTvBackBondMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_bond_money, "field 'mTvBackBondMoney'", TextView.class);
    target.mTvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'mTvUserMoney'", TextView.class);
    // findRequiredView throws with this description if tv_push is missing, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onViewClicked'");
    target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'mTvRedMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // rl_red_money has no field on the activity, so the view is found only to attach the listener
    // and is held just in rlRedMoneyView.
    view = Utils.findRequiredView(source, R.id.rl_red_money, "method 'onViewClicked'");
    rlRedMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the activity's switch on its id picks the red-money
        // branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RevenueCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBonusMoney = null;
    target.mTvBackMoney = null;
    target.mTvCityMoney = null;
    target.mTvRecommendMoney = null;
    target.mTvBackBondMoney = null;
    target.mTvUserMoney = null;
    target.mTvPush = null;
    target.mTvRedMoney = null;
    target.tvMoney = null;
    target.tvCoin = null;

    tvPushView.setOnClickListener(null);
    tvPushView = null;
    rlRedMoneyView.setOnClickListener(null);
    rlRedMoneyView = null;
  }
}
