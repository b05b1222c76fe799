/*
 * Binds the MeAddBankActivity views to its fields and sends clicks on the bank, code, city and
 * submit views to its onViewClicked(View). It has the same lifecycle as the other add-bank
 * binding: construct it once after the layout exists, then call unbind once. unbind nulls the
 * target's fields and detaches the four listeners held in this object's own view fields.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeAddBankActivity_ViewBinding implements Unbinder {
  private MeAddBankActivity target;

  private View view7f090d6b;

  private View view7f090db5;

  private View view7f090dab;

  private View view7f091006;

  public MeAddBankActivity_ViewBinding(MeAddBankActivity target) {
    // Uses the decor view, so the activity's content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeAddBankActivity_ViewBinding(final MeAddBankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookups throw, and the message names the field that could
    // not be bound.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onViewClicked'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    view7f090d6b = view;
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
    view7f090db5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f090dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText here, so the view under this id in the layout must be an EditText or
    // the type check fails.
    target.etBankSub = Utils.findRequiredViewAsType(source, R.id.et_bank_sub, "field 'etBankSub'", EditText.class);
    // Submit has no target field; this object's reference is the only handle used later to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f091006 = view;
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
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvBank = null;
    target.mEtNumber = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.tvCity = null;
    target.etBankSub = null;

    view7f090d6b.setOnClickListener(null);
    view7f090d6b = null;
    view7f090db5.setOnClickListener(null);
    view7f090db5 = null;
    view7f090dab.setOnClickListener(null);
    view7f090dab = null;
    view7f091006.setOnClickListener(null);
    view7f091006 = null;
  }
}
