/*
 * Connects a ChangePass1Activity to its layout. It fills the title, phone, code-input and
 * code-button fields, and sends debounced clicks on the code and next views to one
 * onViewClicked(View), which gets the clicked view to tell them apart. unbind undoes the work and
 * may run only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePass1Activity_ViewBinding implements Unbinder {
    private ChangePass1Activity target;

    private View viewCode;
    private View viewNext;

    /**
     * Looks up views under the activity window's decor view, so the activity's content view must
     * already be set when this runs.
     */
    public ChangePass1Activity_ViewBinding(ChangePass1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePass1Activity_ViewBinding(final ChangePass1Activity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // The code view is both a field and a click target. It is looked up once, cast for the
        // field and kept in viewCode so unbind can remove its listener. A missing or wrongly typed
        // view makes binding throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePass1Activity target = this.target;
        // A second unbind throws instead of clearing again, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;

        viewCode.setOnClickListener(null);
        viewCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
