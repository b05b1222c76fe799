/*
 * Connects a MeRedMoneyActivity to its RecyclerView, SmartRefreshLayout and look-old TextView, and
 * clears them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor finds each view as a required view. The look-old view is both stored in
 * a field and given a click listener that calls onViewClicked() with no arguments. unbind() may
 * run only once: it nulls the three fields and removes and drops the click view.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeRedMoneyActivity_ViewBinding implements Unbinder {

    private MeRedMoneyActivity target;

    private View view2131297814;

    public MeRedMoneyActivity_ViewBinding(MeRedMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeRedMoneyActivity_ViewBinding(final MeRedMoneyActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        View view;
        // One lookup serves both the field and the click handler. castView then checks that the
        // same view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_look_old, "field 'mTvLookOld' and method 'onViewClicked'");
        target.mTvLookOld = Utils.castView(view, R.id.tv_look_old, "field 'mTvLookOld'", TextView.class);
        // The view is kept in this binding so unbind() can remove its listener after the activity
        // field has been nulled.
        view2131297814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no parameters, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MeRedMoneyActivity target = this.target;
        // The target is cleared before the fields, so calling unbind() a second time ends at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
        target.mTvLookOld = null;

        view2131297814.setOnClickListener(null);
        view2131297814 = null;
    }
}
