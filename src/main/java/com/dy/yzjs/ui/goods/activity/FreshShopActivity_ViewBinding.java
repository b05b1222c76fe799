/*
 * Links FreshShopActivity's annotated fields to views in its layout and clears them again. The
 * constructor looks up each id in the source view and assigns it to the matching field. unbind
 * nulls those fields and drops the activity reference, and it may be called only once.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FreshShopActivity_ViewBinding implements Unbinder {
  private FreshShopActivity target;

  @UiThread
  public FreshShopActivity_ViewBinding(FreshShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshShopActivity_ViewBinding(FreshShopActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FreshShopActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
