/*
 * Binds CategoryGoodsActivity's header text, goods list, refresh layout, four radio buttons and
 * price icon by id under a root view. It routes clicks on the price button to onViewClicked with
 * the tapped view. unbind() clears all those fields and removes the click listener, and it throws
 * if called a second time.
 */
package com.dy.yzjs.ui.home.activity;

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

public class CategoryGoodsActivity_ViewBinding implements Unbinder {
  private CategoryGoodsActivity target;

  private View radioPriceView;

  @UiThread
  public CategoryGoodsActivity_ViewBinding(CategoryGoodsActivity target) {
    // Starts the search from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryGoodsActivity_ViewBinding(final CategoryGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.radioNew = Utils.findRequiredViewAsType(source, R.id.radio_new, "field 'radioNew'", RadioButton.class);
    // The price button is both a field and a click target, so it is fetched once as a plain View,
    // then cast, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.radio_price, "field 'radioPrice' and method 'onViewClicked'");
    target.radioPrice = Utils.castView(view, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    radioPriceView = view;
    // This click listener runs alongside the activity's own OnCheckedChangeListener on the same
    // button. The check change runs first and this listener after it, and the price marker logic
    // depends on that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'imgPrice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerViewGoods = null;
    target.mTvTitle = null;
    target.radioSelect = null;
    target.radioSale = null;
    target.radioNew = null;
    target.radioPrice = null;
    target.imgPrice = null;

    // Removing the listener drops the activity reference held by the captured target.
    radioPriceView.setOnClickListener(null);
    radioPriceView = null;
  }
}
