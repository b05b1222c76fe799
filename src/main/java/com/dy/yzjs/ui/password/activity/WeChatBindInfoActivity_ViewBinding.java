/*
 * Connects WeChatBindInfoActivity to its layout: the constructor fills the activity's input and
 * control fields and routes taps on four views to the activity's single onViewClicked method.
 * unbind reverses this by nulling those fields and detaching the listeners, and it may run only
 * once per instance.
 */
package com.dy.yzjs.ui.password.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class WeChatBindInfoActivity_ViewBinding implements Unbinder {
  private WeChatBindInfoActivity target;

  /**
   * Each view that gets a listener is kept here, apart from the activity's fields, so unbind can
   * still detach the tv_agree listener even though no activity field holds that view.
   */
  private View tvCodeClick;
  private View ivAgreeClick;
  private View tvRegisterClick;
  private View tvAgreeClick;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise every required lookup below fails.
   */
  public WeChatBindInfoActivity_ViewBinding(WeChatBindInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatBindInfoActivity_ViewBinding(final WeChatBindInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the member in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'mEtPassAgain'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view1 = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view1, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeClick = view1;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view2, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view3, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterClick = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agree is wired for clicks only, and no activity field is assigned for it.
    View view4 = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeClick = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBindInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPass = null;
    target.mEtPassAgain = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtInvitationCode = null;
    target.mIvAgree = null;
    target.mTvRegister = null;

    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    ivAgreeClick.setOnClickListener(null);
    ivAgreeClick = null;
    tvRegisterClick.setOnClickListener(null);
    tvRegisterClick = null;
    tvAgreeClick.setOnClickListener(null);
    tvAgreeClick = null;
  }
}
