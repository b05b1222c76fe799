/*
 * Butter Knife binder for PriviteBankActivity. It finds the RecyclerView and the
 * SmartRefreshLayout by id and assigns them to the activity's fields. unbind clears those fields
 * and throws if it is called a second time.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PriviteBankActivity_ViewBinding implements Unbinder {
    private PriviteBankActivity target;

    @UiThread
    public PriviteBankActivity_ViewBinding(PriviteBankActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriviteBankActivity_ViewBinding(PriviteBankActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PriviteBankActivity target = this.target;
        // target is nulled on the first unbind, so this guard makes a repeat call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
