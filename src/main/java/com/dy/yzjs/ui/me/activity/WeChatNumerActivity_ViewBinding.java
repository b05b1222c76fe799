/*
 * Binds WeChatNumerActivity's text field and routes taps on the clean icon and the save button to
 * its onViewClicked. The two clickable views are kept here only so unbind can remove their
 * listeners. The text field is stored on the activity and nulled there.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class WeChatNumerActivity_ViewBinding implements Unbinder {
  private WeChatNumerActivity target;

  private View view7f0901ef;

  private View view7f090674;

  public WeChatNumerActivity_ViewBinding(WeChatNumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatNumerActivity_ViewBinding(final WeChatNumerActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // This id binds just the click method, so the activity has no field for it, yet a missing view
    // still fails with this message.
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    view7f090674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatNumerActivity target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
  }
}
