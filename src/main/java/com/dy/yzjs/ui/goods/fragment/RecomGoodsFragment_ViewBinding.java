/*
 * Binds RecomGoodsFragment's six views by id into its fields and routes clicks on the card view to
 * onViewClicked. The card view is kept in a field so unbind can detach its listener. unbind then
 * nulls every bound field and may run only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;

public class RecomGoodsFragment_ViewBinding implements Unbinder {
  private RecomGoodsFragment target;

  private View cardView;

  public RecomGoodsFragment_ViewBinding(final RecomGoodsFragment target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // Required view: a layout without card_view makes this lookup throw at bind time.
    View view = Utils.findRequiredView(source, R.id.card_view, "method 'onViewClicked'");
    cardView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecomGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.ivCountry = null;
    target.tvName = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.tvCountry = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
