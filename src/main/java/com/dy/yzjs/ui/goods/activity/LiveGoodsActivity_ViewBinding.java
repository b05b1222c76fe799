/*
 * Connects a LiveGoodsActivity to its layout by looking up seven views by id, storing them in the
 * activity's fields, and clearing those fields again in unbind(). No click listeners are attached
 * here. Construction must follow the activity's content view setup, because every lookup fails on
 * a missing view.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveGoodsActivity_ViewBinding implements Unbinder {
  private LiveGoodsActivity target;

  public LiveGoodsActivity_ViewBinding(LiveGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another class;
   * recyclerViewItem is bound to the id recycler, not to an id matching its name.
   */
  public LiveGoodsActivity_ViewBinding(LiveGoodsActivity target, View source) {
    this.target = target;

    target.recyclerViewMainPush = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_push, "field 'recyclerViewMainPush'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveGoodsActivity target = this.target;
    // target doubles as a once-only guard: the first unbind() sets it to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMainPush = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.recyclerViewItem = null;
  }
}
