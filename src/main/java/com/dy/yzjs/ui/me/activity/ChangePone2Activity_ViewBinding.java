/*
 * Connects a ChangePone2Activity to its layout. It fills the new-phone input, code input and
 * code-button fields, and sends debounced clicks on the code and submit views to
 * onViewClicked(View) with the clicked view. unbind may run only once; it nulls the fields and
 * removes both listeners so the views no longer call into the activity.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePone2Activity_ViewBinding implements Unbinder {
    private ChangePone2Activity target;

    private View viewCode;
    private View viewSubmit;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public ChangePone2Activity_ViewBinding(ChangePone2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePone2Activity_ViewBinding(final ChangePone2Activity target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // One lookup serves both the mTvCode field and its listener. The view is kept in viewCode,
        // and the submit view in viewSubmit, so unbind can remove their listeners. Missing views
        // make binding throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePone2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;

        viewCode.setOnClickListener(null);
        viewCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
