/*
 * Looks up the tv_phone, et_code, tv_code and tv_next views under a source view and stores them in
 * the target activity's fields. Clicks on tv_code and tv_next go through debouncing listeners to
 * the target's onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePhoneTixianActivity_ViewBinding implements Unbinder {
  private ChangePhoneTixianActivity target;

  private View mTvCodeView;

  private View mTvNextView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ChangePhoneTixianActivity_ViewBinding(ChangePhoneTixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneTixianActivity_ViewBinding(final ChangePhoneTixianActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    mTvCodeView = view;
    // Both views share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    mTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneTixianActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mTvNext = null;

    // The clicked views are kept in their own fields because the target's fields were nulled just
    // above and can no longer be used to detach listeners.
    mTvCodeView.setOnClickListener(null);
    mTvCodeView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
