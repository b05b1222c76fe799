/*
 * Connects MePigMoneyActivity's score texts, two goods lists and refresh layout to its layout in
 * the ButterKnife binding pattern, and routes two text views' clicks to onViewClicked. unbind
 * clears the five fields and both listeners once and throws if called again.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MePigMoneyActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MePigMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null.
   */
  private MePigMoneyActivity target;

  /**
   * The two clickable views have no activity field; these references exist only so unbind can
   * remove their listeners.
   */
  private View tvExchangeRecordView;

  private View tvPigMoneyBillView;

  /**
   * Searches the decor view, so the content view must already be set.
   */
  public MePigMoneyActivity_ViewBinding(MePigMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MePigMoneyActivity_ViewBinding(final MePigMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type, so layout and fields must stay
    // in step.
    target.mTvUserTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_user_total_score, "field 'mTvUserTotalScore'", TextView.class);
    target.mTvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'mTvUserScore'", TextView.class);
    target.mRecyclerHotGoods = Utils.findRequiredViewAsType(source, R.id.recycler_hot_goods, "field 'mRecyclerHotGoods'", RecyclerView.class);
    target.mRecyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'mRecyclerGoodsList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Found by id only, since the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onViewClicked'");
    tvExchangeRecordView = view;
    // Debounced so a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks arrive at one handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pig_money_bill, "method 'onViewClicked'");
    tvPigMoneyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MePigMoneyActivity target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserTotalScore = null;
    target.mTvUserScore = null;
    target.mRecyclerHotGoods = null;
    target.mRecyclerGoodsList = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    tvExchangeRecordView.setOnClickListener(null);
    tvExchangeRecordView = null;
    tvPigMoneyBillView.setOnClickListener(null);
    tvPigMoneyBillView = null;
  }
}
