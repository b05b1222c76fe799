/*
 * Binds the prize list and refresh layout of LuckyPrizeRecordActivity by resource id and clears
 * them again on unbind.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyPrizeRecordActivity_ViewBinding implements Unbinder {
  private LuckyPrizeRecordActivity target;

  public LuckyPrizeRecordActivity_ViewBinding(LuckyPrizeRecordActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LuckyPrizeRecordActivity_ViewBinding(LuckyPrizeRecordActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type.
    target.rcPrizeRecord = Utils.findRequiredViewAsType(source, R.id.rc_prize_record, "field 'rcPrizeRecord'", RecyclerView.class);
    target.sfreshLuckyWheel = Utils.findRequiredViewAsType(source, R.id.sfresh_lucky_wheel, "field 'sfreshLuckyWheel'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LuckyPrizeRecordActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPrizeRecord = null;
    target.sfreshLuckyWheel = null;
  }
}
