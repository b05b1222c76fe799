/*
 * Connects GoodsListActivity's view fields to the views with matching ids and routes clicks on the
 * search and select buttons to its onViewClicked. The clickable views are kept here so unbind can
 * detach their listeners and the views stop pointing at the activity.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View tvSearchView;

  private View tvSelectView;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws, so the layout must contain
   * all seven views.
   */
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    // The view is found first and then cast, so the same instance can get both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled.
    // This stops a double tap from running onViewClicked twice, for example posting the selection
    // twice.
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
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.editSearch = null;
    target.ivClean = null;
    target.tvSearch = null;
    target.magicIndicator = null;
    target.tvGoods = null;
    target.tvSelect = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
