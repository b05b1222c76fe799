/*
 * Binds MeSetActivity's three view fields and ten clickable rows to views in a layout, and undoes
 * that binding. The constructor looks up each required view by id, fails with the quoted field or
 * method name if one is absent, and routes every row to onViewClicked through a debouncing
 * listener. The clicked views are kept in fields so that unbind can detach their listeners before
 * dropping them.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeSetActivity_ViewBinding implements Unbinder {
  private MeSetActivity target;

  /**
   * Each of these ten fields is kept only for unbind and pairs with one id in the onViewClicked
   * annotation.
   */
  private View viewInfo;

  private View viewSecurity;

  private View viewRealName;

  private View viewAddress;

  private View viewBank;

  private View viewClean;

  private View viewAbout;

  private View viewUpdate;

  private View viewExit;

  private View viewComplaint;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public MeSetActivity_ViewBinding(MeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain all
   * thirteen ids bound here.
   */
  public MeSetActivity_ViewBinding(final MeSetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mSwMessage = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'mSwMessage'", Switch.class);
    target.mTvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'mTvSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    viewInfo = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the switch on its id in onViewClicked picks the
        // action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security, "method 'onViewClicked'");
    viewSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onViewClicked'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
    viewComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeSetActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.mTvRealName = null;
    target.mSwMessage = null;
    target.mTvSettingCache = null;

    // Listeners are detached before the references are dropped, so these views no longer hold the
    // activity through the anonymous listeners.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
  }
}
