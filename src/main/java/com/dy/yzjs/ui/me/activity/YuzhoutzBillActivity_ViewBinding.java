/*
 * Connects YuzhoutzBillActivity's list, refresh layout and three amount labels to their layout
 * ids. It routes clicks on the duihuan and jiaoyi views to onViewClicked and jiaoyi, passing the
 * clicked view on. A lookup fails if an id is missing or has the wrong type, and unbind clears the
 * fields and both listeners exactly once.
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

public class YuzhoutzBillActivity_ViewBinding implements Unbinder {
  private YuzhoutzBillActivity target;

  /**
   * The two click targets are stored only so unbind can detach their listeners.
   */
  private View duihuanView;

  private View jiaoyiView;

  public YuzhoutzBillActivity_ViewBinding(YuzhoutzBillActivity target) {
    // The single-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YuzhoutzBillActivity_ViewBinding(YuzhoutzBillActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.permit_money = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'permit_money'", TextView.class);
    target.today_money = Utils.findRequiredViewAsType(source, R.id.txt02, "field 'today_money'", TextView.class);
    target.leiji_money = Utils.findRequiredViewAsType(source, R.id.txt04, "field 'leiji_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'onViewClicked'");
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity casts its context to an Activity to start the next
        // screen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyi, "method 'jiaoyi'");
    jiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaoyi(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuzhoutzBillActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.permit_money = null;
    target.today_money = null;
    target.leiji_money = null;

    duihuanView.setOnClickListener(null);
    duihuanView = null;
    jiaoyiView.setOnClickListener(null);
    jiaoyiView = null;
  }
}
