/*
 * Fills a CheckRecordActivity's recycler and refresh-layout fields from its window's decor view
 * and sets no click listeners. unbind, which may run only once, nulls both fields. A missing or
 * wrongly typed view makes binding throw with the quoted description.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckRecordActivity_ViewBinding implements Unbinder {
    private CheckRecordActivity target;

    public CheckRecordActivity_ViewBinding(CheckRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckRecordActivity_ViewBinding(CheckRecordActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CheckRecordActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
    }
}
