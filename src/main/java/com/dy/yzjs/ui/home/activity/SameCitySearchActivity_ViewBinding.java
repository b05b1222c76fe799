/*
 * Looks up the search screen's views in a layout tree and stores them into fields of a
 * SameCitySearchActivity, and routes the search button, the clean icon and the clean text to that
 * activity's onViewClicked. The constructors do all the lookups at once and fail fast if a view is
 * missing or of the wrong class. unbind later reverses this by clearing the activity's fields and
 * detaching the three listeners, and it may run only once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.library.AutoFlowLayout;
import com.google.android.material.tabs.TabLayout;

public class SameCitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it both as the object to clear and
   * as the guard against a second call.
   */
  private SameCitySearchActivity target;

  /**
   * Kept apart from target.tvSearch because unbind nulls the activity's fields before it detaches
   * listeners, so it needs its own handle on the clickable view.
   */
  private View viewTvSearch;

  private View viewIvClean;

  private View viewTvClean;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups below throw.
   */
  public SameCitySearchActivity_ViewBinding(SameCitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SameCitySearchActivity_ViewBinding(final SameCitySearchActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming this quoted
    // field when the id is absent, and the cast to EditText fails loudly on a wrong widget class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    // The plain lookup is split from the cast so the same View can be typed into the field, saved
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // All three clickable views call one shared handler, so onViewClicked has to tell them apart
    // by the View it receives; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'imgClean' and method 'onViewClicked'");
    target.imgClean = Utils.castView(view, R.id.iv_clean, "field 'imgClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.follow_history, "field 'flowLayoutHistory'", AutoFlowLayout.class);
    target.flowLayoutAll = Utils.findRequiredViewAsType(source, R.id.follow_all, "field 'flowLayoutAll'", AutoFlowLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SameCitySearchActivity target = this.target;
    // The target is cleared before any other work, so a second unbind throws here instead of
    // running into the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvSearch = null;
    target.imgClean = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvClean = null;
    target.flowLayoutHistory = null;
    target.flowLayoutAll = null;
    target.tvEmpty = null;
    target.layoutKey = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
