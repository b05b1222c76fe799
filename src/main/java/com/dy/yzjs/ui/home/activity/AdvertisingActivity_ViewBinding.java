/*
 * Connects AdvertisingActivity's annotated image fields to views in its layout and forwards taps
 * on the close icon to onViewClicked. unbind() reverses each assignment and removes the listener.
 * It may be called only once, because a second call throws.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Kept separately from the activity field so that unbind can still reach the view and remove its
   * listener after the field is nulled.
   */
  private View ivCloseAdvertisingView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHomeAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_home_advertising, "field 'ivHomeAdvertising'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_advertising, "field 'ivCloseAdvertising' and method 'onViewClicked'");
    target.ivCloseAdvertising = Utils.castView(view, R.id.iv_close_advertising, "field 'ivCloseAdvertising'", ImageView.class);
    ivCloseAdvertisingView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks, so a
    // quick double tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // Clearing target marks the binding as spent; this check makes a repeated unbind fail loudly
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeAdvertising = null;
    target.ivCloseAdvertising = null;

    ivCloseAdvertisingView.setOnClickListener(null);
    ivCloseAdvertisingView = null;
  }
}
