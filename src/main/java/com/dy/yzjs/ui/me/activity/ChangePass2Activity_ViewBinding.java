/*
 * Connects a ChangePass2Activity to its layout. It fills the title and both password fields, and
 * sends debounced clicks on the submit view to the no-argument onViewClicked. unbind, which may
 * run only once, clears those fields and the submit listener.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePass2Activity_ViewBinding implements Unbinder {
    private ChangePass2Activity target;

    private View viewSubmit;

    /**
     * Uses the activity window's decor view as the lookup root, so the content view must be set
     * before this runs.
     */
    public ChangePass2Activity_ViewBinding(ChangePass2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePass2Activity_ViewBinding(final ChangePass2Activity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
        target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'mEtPassAgain'", EditText.class);
        View view;
        // The submit view has no field. It is kept only in viewSubmit so unbind can remove its
        // listener. A missing view makes binding throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePass2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtPass = null;
        target.mEtPassAgain = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
