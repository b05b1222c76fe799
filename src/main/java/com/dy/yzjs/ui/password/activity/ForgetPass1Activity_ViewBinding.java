/*
 * Connects ForgetPass1Activity to its layout. The constructor looks up four views in the source
 * view and stores them in the activity's fields. It also gives the code and next buttons a click
 * listener that calls onViewClicked. unbind undoes this once: it nulls the fields and removes both
 * listeners.
 */
package com.dy.yzjs.ui.password.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ForgetPass1Activity_ViewBinding implements Unbinder {
  private ForgetPass1Activity target;

  private View view2131297593;

  private View view2131297858;

  public ForgetPass1Activity_ViewBinding(ForgetPass1Activity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPass1Activity_ViewBinding(final ForgetPass1Activity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup fails with an error that names the
    // field using the given description text.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // Kept so that unbind can detach this button's listener after the activity fields are cleared.
    view2131297593 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPass1Activity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.tvNext = null;

    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
  }
}
