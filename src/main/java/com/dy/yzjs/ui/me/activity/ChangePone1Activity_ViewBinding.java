/*
 * Connects a ChangePone1Activity to its layout. It fills the phone text, code input and
 * code-button fields, and sends debounced clicks on the code and next views to onViewClicked(View)
 * with the clicked view. unbind, which may run only once, nulls the fields and removes both
 * listeners.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class ChangePone1Activity_ViewBinding implements Unbinder {
    private ChangePone1Activity target;

    private View viewCode;
    private View viewNext;

    /**
     * Looks up views under the activity window's decor view, so the content view must be set
     * first.
     */
    public ChangePone1Activity_ViewBinding(ChangePone1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePone1Activity_ViewBinding(final ChangePone1Activity target, View source) {
        this.target = target;

        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // The code view is both a field and a click target, so one lookup feeds both and is kept
        // in viewCode. The next view has only a listener and is kept in viewNext. Any missing view
        // makes binding throw with the quoted description.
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
        ChangePone1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;

        viewCode.setOnClickListener(null);
        viewCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
