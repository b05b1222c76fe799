/*
 * Binds AddFriendActivity's title bars, search field, refresh layout, list and empty-data text,
 * and sends clicks on tv_search and tv_cancel to its onClicked method. Construction does the
 * lookups and sets up the listeners. unbind clears the fields and the two listeners, and it may
 * run only once.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * These holders exist so unbind can detach the listeners. tv_cancel has no field on the
     * activity, so view7f09051d is its only reference.
     */
    private View view7f0906b9;
    private View view7f09051d;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the named
        // class. Both title bars are bound as LinearLayout.
        target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", LinearLayout.class);
        target.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0906b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw.
        AddFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle1 = null;
        target.layoutTitle2 = null;
        target.tvSearch = null;
        target.editSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvNoData = null;

        view7f0906b9.setOnClickListener(null);
        view7f0906b9 = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
    }
}
