/*
 * Binds the exchange bill screen's list and refresh layout from a root view, which is the
 * activity's decor view in the one-argument form, and unbind clears both fields. A missing view
 * fails at bind time through the required-view lookups.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PigMoneyExchangeActivity_ViewBinding implements Unbinder {
    private PigMoneyExchangeActivity target;

    public PigMoneyExchangeActivity_ViewBinding(PigMoneyExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PigMoneyExchangeActivity_ViewBinding(PigMoneyExchangeActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PigMoneyExchangeActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
    }
}
