/*
 * Looks up each view of HomeGoodsFragment by id, checks its type and assigns it to the fragment's
 * matching field. It also routes clicks on the price radio to onViewClicked. unbind undoes all of
 * this once and refuses to run a second time.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  /**
   * Holds the price radio so that unbind can remove the click listener it set.
   */
  private View view7f0903e0;

  @UiThread
  public HomeGoodsFragment_ViewBinding(final HomeGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.radioNew = Utils.findRequiredViewAsType(source, R.id.radio_new, "field 'radioNew'", RadioButton.class);
    // The price radio is looked up as a plain View first, so the same reference serves both the
    // radioPrice field and the click listener below.
    view = Utils.findRequiredView(source, R.id.radio_price, "field 'radioPrice' and method 'onViewClicked'");
    target.radioPrice = Utils.castView(view, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    view7f0903e0 = view;
    // DebouncingOnClickListener drops clicks that come too close after one another, then passes
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'imgPrice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.recyclerViewCategory = null;
    target.refreshLayout = null;
    target.radioSelect = null;
    target.radioSale = null;
    target.radioNew = null;
    target.radioPrice = null;
    target.imgPrice = null;

    // Removes the click listener so the view no longer keeps a reference to the fragment.
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
