/*
 * Connects GoodsLiveListActivity to its layout. The constructor looks up each required view under
 * a root view and casts it into the matching activity field. Clicks on the search box, the search
 * button and the select button all go to the activity's single onViewClicked handler. Those three
 * clickable views are also kept here, so that unbind can detach their listeners after it clears
 * the activity's fields. Binding must happen after the activity's content view is set, and unbind
 * may run only once.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsLiveListActivity_ViewBinding implements Unbinder {
  private GoodsLiveListActivity target;

  private View editSearchView;

  private View tvSearchView;

  private View tvSelectView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public GoodsLiveListActivity_ViewBinding(GoodsLiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsLiveListActivity_ViewBinding(final GoodsLiveListActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    editSearchView = view;
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsLiveListActivity target = this.target;
    // target also serves as the bound flag. It is nulled first, so a second unbind call throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.editSearch = null;
    target.ivClean = null;
    target.tvSearch = null;
    target.magicIndicator = null;
    target.tvGoods = null;
    target.tvSelect = null;
    target.llBottom = null;

    // The anonymous listeners capture the activity, so removing them from the stored views breaks
    // the views' reference back to it.
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
