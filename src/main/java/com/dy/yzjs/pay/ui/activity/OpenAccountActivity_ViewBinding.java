/*
 * ButterKnife-style binding that connects taps on the real-name row, the bank-card row and the
 * open button to OpenAccountActivity.onViewClicked, and removes those connections on unbind. Each
 * bound view is kept in a field so that unbind clears exactly those listeners.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
    private OpenAccountActivity target;

    private View view86d;
    private View view88c;
    private View view87a;

    public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
        // Binds against the activity's decor view, so the three ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view, and the error message
        // names the method.
        view = Utils.findRequiredView(source, R.id.r11, "method 'onViewClicked'");
        view86d = view;
        // The debouncing listener drops a tap that comes right after another, so a quick double
        // tap does not start two screens or two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.r21, "method 'onViewClicked'");
        view88c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
        view87a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners and clearing the fields drops the references to the activity that
        // the anonymous listeners hold.
        view86d.setOnClickListener(null);
        view86d = null;
        view88c.setOnClickListener(null);
        view88c = null;
        view87a.setOnClickListener(null);
        view87a = null;
    }
}
