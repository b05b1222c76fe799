/*
 * Connects HomeFragment to its layout by finding the tab strip, pager, avatar and badge views, and
 * routes clicks on five views to onViewClicked. The clickable views are kept in fields so unbind
 * can remove their listeners. unbind may run only once; a second call throws.
 */
package com.dy.yzjs.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these five fields holds one clicked view so its listener can be removed on unbind.
   */
  private View view7f090213;

  private View view7f0906b9;

  private View view7f09025b;

  private View view7f0902a9;

  private View view7f0901ed;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The avatar is looked up once and serves both as the imgHead field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'imgHead' and method 'onViewClicked'");
    // Throws if the view found is not a RoundedImageView.
    target.imgHead = Utils.castView(view, R.id.iv_head, "field 'imgHead'", RoundedImageView.class);
    view7f090213 = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another. All five
    // listeners pass the clicked view to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'imgMsg'", ImageView.class);
    // Click-only views are required as well, so removing one from the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0906b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onViewClicked'");
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "method 'onViewClicked'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imgHead = null;
    target.imgMsg = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0906b9.setOnClickListener(null);
    view7f0906b9 = null;
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
