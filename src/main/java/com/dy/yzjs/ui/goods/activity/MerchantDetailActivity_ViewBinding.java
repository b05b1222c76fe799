/*
 * Connects MerchantDetailActivity's annotated fields to views found under a root view. It also
 * sends clicks on four views (follow, customer service, cart, search) to onViewClicked, and unbind
 * undoes both. Every lookup is a required one, so a missing id or a wrong view type fails during
 * construction. unbind clears the activity's fields, removes the click listeners and drops the
 * reference to the activity, and it can succeed only once.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CustomRatingBar;
import com.google.android.material.tabs.TabLayout;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  /**
   * These four clicked views are kept only so that unbind can remove their listeners.
   */
  private View tvCareView;

  private View ivCustomerView;

  private View ivShopCarView;

  private View tvSearchView;

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_care is both a field and a click target, so it is found once, cast, and given a listener.
    // The other fields use findRequiredViewAsType, and the text argument names the binding in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_care, "field 'tvCare' and method 'onViewClicked'");
    target.tvCare = Utils.castView(view, R.id.tv_care, "field 'tvCare'", TextView.class);
    tvCareView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CustomRatingBar.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    // iv_customer, iv_shop_car and tv_search have no field in the activity; they get only a
    // listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MerchantDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCare = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.ratingBar = null;
    target.tvSaleNum = null;
    target.tvFans = null;
    target.layoutBg = null;
    target.tvScore = null;
    target.tvCarCount = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    tvCareView.setOnClickListener(null);
    tvCareView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
