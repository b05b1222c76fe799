/*
 * Links the name field and sends taps on the clear and save views to
 * SignEditActivity.onViewClicked, which tells them apart by view id. Both click views are kept in
 * fields so unbind can remove their listeners.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class SignEditActivity_ViewBinding implements Unbinder {
  private SignEditActivity target;

  /**
   * Holds the clear view so unbind can detach its listener.
   */
  private View view7f0903e2;

  /**
   * Holds the save view for the same reason.
   */
  private View view7f090f6b;

  public SignEditActivity_ViewBinding(SignEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignEditActivity_ViewBinding(final SignEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
    view7f0903e2 = view;
    // The debouncing listener ignores further clicks until the main thread has posted its
    // re-enable step, so a fast double tap on save triggers only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    view7f090f6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignEditActivity target = this.target;
    // As with other bindings, unbind throws when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    // Clearing the listeners stops the views from keeping the activity reachable through them
    // after unbind.
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f090f6b.setOnClickListener(null);
    view7f090f6b = null;
  }
}
