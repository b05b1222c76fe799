/*
 * Wires HomePageFragment's header, title bar, tab and message views to the fragment's fields by
 * looking up each id in the inflated root. Taps on fourteen of these views go to the fragment's
 * single onViewClicked handler. All lookups run eagerly in the constructor, so a missing id or a
 * wrong view type fails when binding happens, not on first use. Each clickable view is also kept
 * in a private field here so that unbind can detach its listener later. unbind clears every
 * fragment field and listener and may run only once, because a second call throws.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomePageFragment target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners; each one is
   * the same object as the matching fragment field.
   */
  private View avatarClickView;

  private View copyClickView;

  private View zanClickView;

  private View fenClickView;

  private View followClickView;

  private View zan2ClickView;

  private View fen2ClickView;

  private View follow3ClickView;

  private View shopClickView;

  private View backClickView;

  private View editClickView;

  private View followLayoutClickView;

  private View msgClickView;

  private View msgTotalClickView;

  /**
   * target must be the fragment and source its inflated root, and every id below must exist in
   * that hierarchy. The lookups do not depend on one another, so their order only decides which
   * missing view is reported first.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the fragment field, stored in
    // its own field, and then given a listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Found untyped first because this one view serves both a field and a click binding; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been released
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this handler, so the fragment must tell the views apart by
        // the id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    // Nickname and id texts are display-only and get no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // tvZan/tvZan2, tvFen/tvFen2 and tvFollow/tvFollow3 are separate ids, and all of them feed the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fen, "field 'tvFen' and method 'onViewClicked'");
    target.tvFen = Utils.castView(view, R.id.tv_fen, "field 'tvFen'", TextView.class);
    fenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan2, "field 'tvZan2' and method 'onViewClicked'");
    target.tvZan2 = Utils.castView(view, R.id.tv_zan2, "field 'tvZan2'", TextView.class);
    zan2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fen2, "field 'tvFen2' and method 'onViewClicked'");
    target.tvFen2 = Utils.castView(view, R.id.tv_fen2, "field 'tvFen2'", TextView.class);
    fen2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow3, "field 'tvFollow3' and method 'onViewClicked'");
    target.tvFollow3 = Utils.castView(view, R.id.tv_follow3, "field 'tvFollow3'", TextView.class);
    follow3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llShop is bound as a LinearLayout, so a different root type under ll_shop fails the cast
    // here.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title text, collapsing toolbar, pager, app bar, title row and tabs are bound as plain
    // fields, with no click handling attached here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivFollow and tvFollow2 get no listener of their own; only llFollow below is clickable.
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow2 = Utils.findRequiredViewAsType(source, R.id.tv_follow2, "field 'tvFollow2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    followLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The auth and live icons and the refresh layout are plain fields.
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_total, "field 'ivMsgTotal' and method 'onViewClicked'");
    target.ivMsgTotal = Utils.castView(view, R.id.iv_msg_total, "field 'ivMsgTotal'", ImageView.class);
    msgTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. From here on every field assigned above is non-null until unbind.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so that the fragment's fields can still be
    // nulled below.
    HomePageFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old hierarchy, and any later
    // use of these fields in the fragment fails at once with a NullPointerException.
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvId = null;
    target.ivCopy = null;
    target.tvSign = null;
    target.tvZan = null;
    target.tvFen = null;
    target.tvFollow = null;
    target.tvZan2 = null;
    target.tvFen2 = null;
    target.tvFollow3 = null;
    target.llShop = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.collapseToolbar = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.tvEdit = null;
    target.ivFollow = null;
    target.tvFollow2 = null;
    target.llFollow = null;
    target.ivMsg = null;
    target.ivAuth = null;
    target.ivLive = null;
    target.refreshLayout = null;
    target.ivMsgTotal = null;
    target.tvMsgNum = null;

    // Each listener is an anonymous class that captures target, so removing it stops any view that
    // outlives the binding from keeping the fragment reachable.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    fenClickView.setOnClickListener(null);
    fenClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    zan2ClickView.setOnClickListener(null);
    zan2ClickView = null;
    fen2ClickView.setOnClickListener(null);
    fen2ClickView = null;
    follow3ClickView.setOnClickListener(null);
    follow3ClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    followLayoutClickView.setOnClickListener(null);
    followLayoutClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    msgTotalClickView.setOnClickListener(null);
    msgTotalClickView = null;
  }
}
