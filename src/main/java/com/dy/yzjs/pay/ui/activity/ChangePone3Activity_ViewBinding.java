/*
 * Binds four views of the activity's layout to its fields and wires tv_code and tv_next to the
 * activity's single onViewClicked handler through debouncing click listeners. The two clickable
 * views are also held here so that unbind can remove their listeners after the activity's fields
 * are cleared. unbind throws if it is called a second time.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePone3Activity_ViewBinding implements Unbinder {
  private ChangePone3Activity target;

  private View mTvCodeView;

  private View mTvNextView;

  /**
   * Uses the decor view as the lookup root, so the activity's layout must be inflated before this
   * is constructed.
   */
  public ChangePone3Activity_ViewBinding(ChangePone3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePone3Activity_ViewBinding(final ChangePone3Activity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    mTvCodeView = view;
    // Both listeners call the same onViewClicked, which switches on the view id.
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
    ChangePone3Activity target = this.target;
    // Clearing target first marks the binding as spent, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mTvNext = null;

    // Detaches the listeners through the saved views, since target's own fields were just set to
    // null.
    mTvCodeView.setOnClickListener(null);
    mTvCodeView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
