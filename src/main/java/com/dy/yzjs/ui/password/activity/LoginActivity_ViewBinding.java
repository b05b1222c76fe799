/*
 * Connects LoginActivity's views to its fields and routes clicks to its onViewClicked. The
 * constructor looks up each id under the given root view, casts it, and assigns it to the target.
 * Eight views also get a debouncing click listener, and each of those views is kept in a private
 * field so unbind can detach its listener later. unbind nulls the target's eleven view fields and
 * clears every listener. It may run only once, because a second call throws.
 */
package com.dy.yzjs.ui.password.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

/**
 * Binds LoginActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the seven like it hold each clicked view, so unbind can clear its listener
   * after the target's fields are nulled.
   */
  private View tvBackView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvCodeView;

  private View tvForgetView;

  private View tipPassView;

  private View tipCodeView;

  private View tvWxLoginView;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content is reachable.
   * The content must already be set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string ends up in ButterKnife's exception message if that id is missing or
   * the view has the wrong type.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Finds and casts in one call. It throws if the view is absent or is not an EditText.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    // Found as a plain View first, so the same instance can be cast for the field and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable has been posted to the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so no private field is kept for it. unbind only nulls the target's field.
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tip_code, "field 'mTipCode' and method 'onViewClicked'");
    target.mTipCode = Utils.castView(view, R.id.tip_code, "field 'mTipCode'", TextView.class);
    tipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_pass, "field 'mTipPass' and method 'onViewClicked'");
    target.mTipPass = Utils.castView(view, R.id.tip_pass, "field 'mTipPass'", TextView.class);
    tipPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No target field is bound for this view. The private field is the only reference kept, and it
    // is used only to clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The order matters: target is taken and cleared first, so any later call fails fast even though
   * views and listeners are still released below.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call reaches this check because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in LoginActivity that reads these fields gets null.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPass = null;
    target.mTvCode = null;
    target.mTvForget = null;
    target.tvBack = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mRlCode = null;
    target.mTipCode = null;
    target.mTipPass = null;

    // Each listener captured target, so clearing it stops these views from keeping the activity
    // reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tipPassView.setOnClickListener(null);
    tipPassView = null;
    tipCodeView.setOnClickListener(null);
    tipCodeView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
  }
}
