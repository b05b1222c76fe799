/*
 * Binds TailClearanceActivity's six view fields and sends clicks on the search field and the cart
 * icon to its onViewClicked. The constructor finds each view by id under the source root, while
 * unbind clears the fields, detaches both click listeners, and throws if it is called a second
 * time.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TailClearanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private TailClearanceActivity target;

  private View view7f0801a2;

  private View view7f0801fa;

  public TailClearanceActivity_ViewBinding(TailClearanceActivity target) {
    // The decor view serves as the lookup root, so the activity's layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TailClearanceActivity_ViewBinding(final TailClearanceActivity target, View source) {
    this.target = target;

    View view;
    // tvSearch is both a field and a click source, so it is looked up once, then cast and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.recyclerViewToadyRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_today_recommend, "field 'recyclerViewToadyRecommend'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    // The cart icon is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TailClearanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views once bindings end.
    target.tvSearch = null;
    target.recyclerViewBrand = null;
    target.recyclerViewToadyRecommend = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tvCarCount = null;

    // Each listener is detached before its stored view reference is cleared.
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}
