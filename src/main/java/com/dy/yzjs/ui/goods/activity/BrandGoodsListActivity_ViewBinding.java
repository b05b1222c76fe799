/*
 * Looks up the five views of BrandGoodsListActivity under a root view, casting each to its field
 * type and throwing if any is missing, and stores them in the activity's fields. The one-argument
 * constructor uses the window's decor view as that root. No listeners are attached, so unbind only
 * clears those fields.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BrandGoodsListActivity_ViewBinding implements Unbinder {
  private BrandGoodsListActivity target;

  @UiThread
  public BrandGoodsListActivity_ViewBinding(BrandGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandGoodsListActivity_ViewBinding(BrandGoodsListActivity target,
      View source) {
    this.target = target;

    target.recyclerViewBrandGoosList = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand_goods_list, "field 'recyclerViewBrandGoosList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", CircleImageView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGoodsListActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBrandGoosList = null;
        target.refreshLayout = null;
        target.ivBrandLogo = null;
        target.tvBrandName = null;
        target.banner = null;
  }
}
