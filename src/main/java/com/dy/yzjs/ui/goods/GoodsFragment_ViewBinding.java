/*
 * Connects GoodsFragment's view fields and click handler to a given root view: each field is
 * looked up by id and cast, and the cart and search views forward clicks to onViewClicked. unbind
 * clears the fields and listeners and may run only once per instance.
 */
package com.dy.yzjs.ui.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * These views are kept so unbind can detach their listeners. The search view has no field on the
   * fragment, only the click binding.
   */
  private View rlBuycarView;
  private View tvSearchView;

  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buycar, "field 'rlBuycar' and method 'onViewClicked'");
    target.rlBuycar = Utils.castView(view, R.id.rl_buycar, "field 'rlBuycar'", RelativeLayout.class);
    rlBuycarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps starts a single
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.tvCarCount = null;
    target.rlBuycar = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    rlBuycarView.setOnClickListener(null);
    rlBuycarView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
