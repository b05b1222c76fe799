/*
 * Connects ForgetPass2Activity to its layout. The constructor fills the two password fields and
 * the submit button from the source view. It also sets a debounced click listener on the submit
 * button that calls onViewClicked with no argument. unbind clears those fields and the listener
 * once and throws if it is called again.
 */
package com.dy.yzjs.ui.password.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ForgetPass2Activity_ViewBinding implements Unbinder {
  private ForgetPass2Activity target;

  private View view2131298027;

  public ForgetPass2Activity_ViewBinding(ForgetPass2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPass2Activity_ViewBinding(final ForgetPass2Activity target, View source) {
    this.target = target;

    View view;
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'mEtPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Held only so that unbind can remove the submit button's listener.
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target method takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPass2Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPass = null;
    target.mEtPassAgain = null;
    target.tvSubmit = null;

    view2131298027.setOnClickListener(null);
    view2131298027 = null;
  }
}
