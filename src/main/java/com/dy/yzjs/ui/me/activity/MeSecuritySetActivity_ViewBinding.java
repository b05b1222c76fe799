/*
 * Connects a MeSecuritySetActivity to its views and row clicks, and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * finds the pay-password text, WeChat text and switch as required views and stores them in the
 * activity. It then attaches listeners to the login-password, pay-password, WeChat and login-phone
 * rows. Each of the four listeners passes the clicked view to the same onViewClicked(View) method,
 * which branches on the view's id. unbind() may run only once: it nulls the three fields, removes
 * each row listener and drops the row views.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeSecuritySetActivity_ViewBinding implements Unbinder {

    private MeSecuritySetActivity target;

    /**
     * These are the four row views kept so unbind() can remove their listeners.
     */
    private View view2131297323;
    private View view2131297328;
    private View view2131297339;
    private View view2131297324;

    public MeSecuritySetActivity_ViewBinding(MeSecuritySetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeSecuritySetActivity_ViewBinding(final MeSecuritySetActivity target, View source) {
        this.target = target;

        target.mTvPayPass = Utils.findRequiredViewAsType(source, R.id.tv_pay_pass, "field 'mTvPayPass'", TextView.class);
        target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'mTvWeChat'", TextView.class);
        // The switch is only looked up here. The activity attaches its own checked-change listener
        // later, in initView.
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'aSwitch'", Switch.class);
        view2131297323 = Utils.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
        view2131297323.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the activity's switch on the view id choose which row was
                // tapped.
                target.onViewClicked(p0);
            }
        });
        view2131297328 = Utils.findRequiredView(source, R.id.rl_pay_pass, "method 'onViewClicked'");
        view2131297328.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297339 = Utils.findRequiredView(source, R.id.rl_we_chat, "method 'onViewClicked'");
        view2131297339.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297324 = Utils.findRequiredView(source, R.id.rl_login_phone, "method 'onViewClicked'");
        view2131297324.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeSecuritySetActivity target = this.target;
        // The target is cleared before the other fields, so any later unbind() call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayPass = null;
        target.mTvWeChat = null;
        target.aSwitch = null;

        // The listeners are removed before the references are dropped, so the rows cannot call
        // back into the activity after unbinding.
        view2131297323.setOnClickListener(null);
        view2131297323 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
    }
}
