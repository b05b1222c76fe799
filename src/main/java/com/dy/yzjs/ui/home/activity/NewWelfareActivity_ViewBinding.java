/*
 * Connects NewWelfareActivity's annotated fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up each required view, stores it in the activity's
 * field, and routes clicks on the back, description and share views to onViewClicked through
 * debouncing listeners. unbind reverses this once: it clears the fields and listeners, and a
 * second call throws.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewWelfareActivity_ViewBinding implements Unbinder {
    private NewWelfareActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View tvBackView;
    private View tvDescView;
    private View ivShareView;

    @UiThread
    public NewWelfareActivity_ViewBinding(NewWelfareActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewWelfareActivity_ViewBinding(final NewWelfareActivity target, View source) {
        this.target = target;

        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method, so that failure says what was being bound.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_List, "field 'recyclerList'", RecyclerView.class);
        target.smartList = Utils.findRequiredViewAsType(source, R.id.smart_list, "field 'smartList'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon has no matching field in the activity, so only its view and click
        // listener are bound.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewWelfareActivity target = this.target;
        // The target is nulled first. A repeated unbind therefore fails here instead of touching
        // views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.tvBack = null;
        target.recyclerList = null;
        target.smartList = null;
        target.tvDesc = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
