/*
 * Binds SecondKillFragment's tab layout, view pager and "look all" text view by id, and routes
 * clicks on that text view to onViewClicked through a debouncing listener. The text view is kept
 * in tvLookAllKillView so unbind can detach the listener after nulling the three fields. unbind
 * throws if called twice.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class SecondKillFragment_ViewBinding implements Unbinder {
  private SecondKillFragment target;

  private View tvLookAllKillView;

  public SecondKillFragment_ViewBinding(final SecondKillFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_look_all_kill, "field 'tv_look_all_kill' and method 'onViewClicked'");
    // One lookup serves both the field and the click method; castView checks that the view is a
    // TextView.
    target.tv_look_all_kill = Utils.castView(view, R.id.tv_look_all_kill, "field 'tv_look_all_kill'", TextView.class);
    tvLookAllKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SecondKillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.tv_look_all_kill = null;
    target.viewPager = null;

    // Detaching the listener stops the view from holding the fragment after unbind.
    tvLookAllKillView.setOnClickListener(null);
    tvLookAllKillView = null;
  }
}
