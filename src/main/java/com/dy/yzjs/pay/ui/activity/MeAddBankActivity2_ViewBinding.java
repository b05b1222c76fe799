/*
 * Connects the views of a MeAddBankActivity2 screen to its fields and sends clicks on six of them
 * to its onViewClicked(View), then undoes all of that in unbind. The constructor looks up each
 * view in the source tree and stores it in the target. For clickable views it also keeps its own
 * reference, so it can remove the listener later even after the target's field is cleared.
 * Construct it once after the layout exists and call unbind at most once, because a second call
 * throws.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeAddBankActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as released,
   * which is exactly what the guard in unbind tests.
   */
  private MeAddBankActivity2 target;

  /**
   * Each of these view fields holds a view that this object gave a click listener. They are kept
   * apart from the target's fields because the submit button has no target field and unbind still
   * has to detach its listener.
   */
  private View view7f09042e;

  private View view7f09042f;

  private View view7f090d6b;

  private View view7f090db5;

  private View view7f090dab;

  private View view7f091006;

  public MeAddBankActivity2_ViewBinding(MeAddBankActivity2 target) {
    // Activity form: binds against the window's decor view, so the activity's content must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MeAddBankActivity2_ViewBinding(final MeAddBankActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree; the description string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_idcard_head, "field 'ivIdcardHead' and method 'onViewClicked'");
    target.ivIdcardHead = Utils.castView(view, R.id.iv_idcard_head, "field 'ivIdcardHead'", ImageView.class);
    view7f09042e = view;
    // DebouncingOnClickListener forwards to doClick. Every clickable view here shares
    // onViewClicked(View), so the target tells the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_text, "field 'ivIdcardText' and method 'onViewClicked'");
    target.ivIdcardText = Utils.castView(view, R.id.iv_idcard_text, "field 'ivIdcardText'", ImageView.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener, so this object keeps no view reference for them.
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
    // Bound as a TextView, so the target field must be declared as TextView or a supertype for the
    // assignment to hold.
    target.etBankSub = Utils.findRequiredViewAsType(source, R.id.et_bank_sub, "field 'etBankSub'", TextView.class);
    // The submit button is looked up only for its click and the target has no field for it, so
    // view7f091006 is the only reference kept.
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
    MeAddBankActivity2 target = this.target;
    // A null target means unbind already ran; the exception makes a repeated call fail loudly
    // instead of clearing released fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call sees the released state.
    this.target = null;

    target.ivIdcardHead = null;
    target.ivIdcardText = null;
    target.mEtName = null;
    target.mTvBank = null;
    target.mEtNumber = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.tvCity = null;
    target.etBankSub = null;

    // Listeners are detached through the kept references, which is why those fields exist.
    // Afterwards the views no longer hold the anonymous listeners that capture target.
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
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
