/*
 * Binds HomeGoodsSameCityFragment's fields to views in the inflated layout by id, and routes
 * price-button clicks to onViewClicked. Each lookup is required: a missing id or a view of the
 * wrong type throws during construction. unbind clears every field and the click listener, and it
 * may run only once.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeGoodsSameCityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds null and throws.
   */
  private HomeGoodsSameCityFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View radioPriceClickView;

  @UiThread
  public HomeGoodsSameCityFragment_ViewBinding(final HomeGoodsSameCityFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.radioNew = Utils.findRequiredViewAsType(source, R.id.radio_new, "field 'radioNew'", RadioButton.class);
    // Fetched untyped first because the same view serves both the radioPrice field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.radio_price, "field 'radioPrice' and method 'onViewClicked'");
    target.radioPrice = Utils.castView(view, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    radioPriceClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a double tap flips the price order only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'imgPrice'", ImageView.class);
    target.goods_area_empty = Utils.findRequiredView(source, R.id.goods_area_empty, "field 'goods_area_empty'");
    target.more_recom = Utils.findRequiredView(source, R.id.more_recom, "field 'more_recom'");
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsSameCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerViewGoods = null;
    target.recyclerViewCategory = null;
    target.refreshLayout = null;
    target.radioSelect = null;
    target.radioSale = null;
    target.radioNew = null;
    target.radioPrice = null;
    target.imgPrice = null;
    target.goods_area_empty = null;
    target.more_recom = null;
    target.tvIndex = null;

    radioPriceClickView.setOnClickListener(null);
    radioPriceClickView = null;
  }
}
