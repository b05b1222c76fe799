/*
 * Connects MerchantInfoFragment's ten bound text and image fields to views in its inflated layout,
 * and clears them again. The constructor looks up each id in source and assigns the cast view to
 * the matching field. There are no click handlers. unbind nulls every field and may run only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MerchantInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as released.
   */
  private MerchantInfoFragment target;

  public MerchantInfoFragment_ViewBinding(MerchantInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has the
    // wrong type.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvAccreds = Utils.findRequiredViewAsType(source, R.id.tv_accreds, "field 'tvAccreds'", TextView.class);
    // The tv_address id fills tvArea, while the shop address text uses the separate
    // tv_shop_address id bound to tvShopAddress.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvArea'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_customer_qq, "field 'tvQQ'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantInfoFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopTime = null;
    target.tvShopAddress = null;
    target.tvCat = null;
    target.tvAccreds = null;
    target.tvArea = null;
    target.tvPhone = null;
    target.tvQQ = null;
    target.tvCreate = null;
  }
}
