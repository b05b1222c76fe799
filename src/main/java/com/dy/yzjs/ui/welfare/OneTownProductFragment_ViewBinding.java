/*
 * Connects an inflated layout to OneTownProductFragment. The constructor finds each required view
 * by id, casts it and stores it in the fragment's fields. It also attaches debouncing click
 * listeners to tv_city, tv_help and iv_map, and all three forward to onViewClicked. It keeps its
 * own references to those three views so that unbind can remove their listeners after clearing the
 * fragment's fields. unbind works once; a second call throws.
 */
package com.dy.yzjs.ui.welfare;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.RingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneTownProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OneTownProductFragment target;

  private View tvCityView;
  private View tvHelpView;
  private View ivMapView;

  public OneTownProductFragment_ViewBinding(OneTownProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The city label is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores a further tap until the previous one has been handled,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyUnUse = Utils.findRequiredViewAsType(source, R.id.tv_money_unuse, "field 'tvMoneyUnUse'", TextView.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.tvMoneyUsed = Utils.findRequiredViewAsType(source, R.id.tv_money_used, "field 'tvMoneyUsed'", TextView.class);
    target.tvMoneyAdd = Utils.findRequiredViewAsType(source, R.id.tv_money_add, "field 'tvMoneyAdd'", TextView.class);
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ring_view, "field 'ringView'", RingView.class);
    // The help and map views are only click targets and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneTownProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mTvCity = null;
    target.tvMoneyUnUse = null;
    target.tvMoneyAll = null;
    target.tvMoneyUsed = null;
    target.tvMoneyAdd = null;
    target.ringView = null;

    // The stored click views drop their listeners, so the views no longer point back at the
    // fragment.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
  }
}
