/*
 * Binds the six view fields of RegionalAgentActivity and routes clicks on tv_submit to its
 * no-argument onViewClicked. unbind clears the fields and the submit listener, and may be called
 * only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class RegionalAgentActivity_ViewBinding implements Unbinder {
  private RegionalAgentActivity target;

  /**
   * Kept so unbind can detach the submit listener after target's fields have been cleared.
   */
  private View tvSubmitView;

  public RegionalAgentActivity_ViewBinding(RegionalAgentActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalAgentActivity_ViewBinding(final RegionalAgentActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.tvPlatPhone = Utils.findRequiredViewAsType(source, R.id.tv_plat_phone, "field 'tvPlatPhone'", TextView.class);
    target.tvPlatWechat = Utils.findRequiredViewAsType(source, R.id.tv_plat_wechat, "field 'tvPlatWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionalAgentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.tvPlatPhone = null;
    target.tvPlatWechat = null;
    target.tvSubmit = null;
    target.tvTitle = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
