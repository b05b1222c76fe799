/*
 * Binds the evaluation screen's list and commit button from a root view and routes commit clicks
 * to onViewClicked; unbind reverses all of it. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
    private OrderEvaluationActivity target;

    /**
     * Kept so unbind can remove the click listener from the commit button.
     */
    private View view7f0905a1;

    public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.mRvEvalutionRecy = Utils.findRequiredViewAsType(source, R.id.rv_evalution_recy, "field 'mRvEvalutionRecy'", RecyclerView.class);
        // Looked up once and used both for the field and for the listener. A missing view fails
        // here through the required-view lookup.
        view = Utils.findRequiredView(source, R.id.tv_evalution_commit, "field 'mTvEvalutionCommit' and method 'onViewClicked'");
        target.mTvEvalutionCommit = Utils.castView(view, R.id.tv_evalution_commit, "field 'mTvEvalutionCommit'", TextView.class);
        view7f0905a1 = view;
        // The debouncing listener filters rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderEvaluationActivity target = this.target;
        // A second unbind throws, so fields and the listener are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvalutionRecy = null;
        target.mTvEvalutionCommit = null;

        view7f0905a1.setOnClickListener(null);
        view7f0905a1 = null;
    }
}
