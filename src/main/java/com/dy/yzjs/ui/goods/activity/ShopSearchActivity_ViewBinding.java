/*
 * Binds a ShopSearchActivity's views to its fields and routes clicks on five views to its one
 * onViewClicked handler; unbind undoes both. The constructor looks up each view by id under a
 * source root and casts the views that back a field. It keeps every clickable view in its own
 * field so unbind can later detach that view's listener. unbind works once per instance, because
 * it clears target and a second call finds it null and throws.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private ShopSearchActivity target;

  /**
   * Each of the five stored views is a clickable view whose listener unbind must remove.
   */
  private View view7f0901ef;

  private View view7f09054b;

  private View view7f0906b2;

  private View view7f0906b9;

  private View view7f0902b1;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent from the layout; the quoted
    // description names the field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'imgClean' and method 'onViewClicked'");
    target.imgClean = Utils.castView(view, R.id.iv_clean, "field 'imgClean'", ImageView.class);
    view7f0901ef = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so onViewClicked has to branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onViewClicked'");
    target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view7f0906b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and its status icon are bound as fields only; taps on the price area arrive
    // through layout_price further down.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceStatus = Utils.findRequiredViewAsType(source, R.id.iv_price_status, "field 'ivPriceStatus'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_search and layout_price bind a method only, so no target field holds them and only the
    // stored view fields reach them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0906b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onViewClicked'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view hierarchy.
    target.editText = null;
    target.imgClean = null;
    target.tvCompare = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.ivPriceStatus = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each listener is removed before the stored view reference is dropped, because the listener
    // holds the final target.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f0906b2.setOnClickListener(null);
    view7f0906b2 = null;
    view7f0906b9.setOnClickListener(null);
    view7f0906b9 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
