/*
 * Binds MeCapitalFlowDetailActivity's five text fields to their views and clears them again on
 * unbind; there are no click bindings. The one-argument form looks the views up under the window's
 * decor view, and a missing or wrongly typed view makes the lookup throw.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeCapitalFlowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private MeCapitalFlowDetailActivity target;

  @UiThread
  public MeCapitalFlowDetailActivity_ViewBinding(MeCapitalFlowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCapitalFlowDetailActivity_ViewBinding(MeCapitalFlowDetailActivity target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCapitalFlowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvNo = null;
    target.mTvRemark = null;
  }
}
