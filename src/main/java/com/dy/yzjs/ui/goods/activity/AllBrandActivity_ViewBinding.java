/*
 * Binds AllBrandActivity's two recycler views, refresh layout and banner by id, from either the
 * activity's decor view or a given root view. unbind sets those fields back to null.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AllBrandActivity_ViewBinding implements Unbinder {
  private AllBrandActivity target;

  public AllBrandActivity_ViewBinding(AllBrandActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AllBrandActivity_ViewBinding(AllBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different type, naming the field in the
    // message.
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    AllBrandActivity target = this.target;
    // unbind works once per instance, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCategory = null;
    target.recyclerViewBrand = null;
    target.refreshLayout = null;
    target.banner = null;
  }
}
