/*
 * Binds MeAddBankActivity's input and text views from its layout with ButterKnife, and sends taps
 * on the bank, code, region and submit views to onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. unbind clears the activity's fields and removes the
 * click listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeAddBankActivity_ViewBinding implements Unbinder {
  private MeAddBankActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvBankView;
  private View tvCodeView;
  private View tvCityView;
  private View tvSubmitView;

  public MeAddBankActivity_ViewBinding(MeAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeAddBankActivity_ViewBinding(final MeAddBankActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onViewClicked'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    tvBankView = view;
    // Each listener filters out rapid repeated taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is looked up only to attach its listener, so it has no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeAddBankActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvBank = null;
    target.mEtNumber = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.tvCity = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
