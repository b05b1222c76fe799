/*
 * Connects OneTownProductActivity's annotated view fields to views found under a source view. It
 * routes clicks on the city label, help button and map icon to onViewClicked. The constructor
 * looks up each required view by id and casts it to the field's type. It keeps the three clickable
 * views so unbind can remove their listeners later. unbind clears everything once; a second call
 * throws.
 */
package com.dy.yzjs.ui.welfare;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.RingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneTownProductActivity_ViewBinding implements Unbinder {
    private OneTownProductActivity target;

    /**
     * The three click-bound views, kept only so unbind can detach their listeners.
     */
    private View view7f090dab;
    private View view7f090e82;
    private View view7f090456;

    /**
     * Searches the activity window's decor view, so every id must exist in the inflated layout.
     */
    public OneTownProductActivity_ViewBinding(OneTownProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source, which stops binding partway
     * through.
     */
    public OneTownProductActivity_ViewBinding(final OneTownProductActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // tv_city is both a field and a click source, so it is found once, cast to TextView, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        view7f090dab = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMoneyUnUse = Utils.findRequiredViewAsType(source, R.id.tv_money_unuse, "field 'tvMoneyUnUse'", TextView.class);
        target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
        target.tvMoneyUsed = Utils.findRequiredViewAsType(source, R.id.tv_money_used, "field 'tvMoneyUsed'", TextView.class);
        target.tvMoneyAdd = Utils.findRequiredViewAsType(source, R.id.tv_money_add, "field 'tvMoneyAdd'", TextView.class);
        target.ringView = Utils.findRequiredViewAsType(source, R.id.ring_view, "field 'ringView'", RingView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // tv_help has no field; it is found only so a click handler can be attached.
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        view7f090e82 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_map is bound the same way, only for clicks.
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
        view7f090456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Setting target to null first means any later call hits the IllegalStateException.
     */
    @Override
    public void unbind() {
        OneTownProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity stops referencing views from this layout.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mTvCity = null;
        target.tvMoneyUnUse = null;
        target.tvMoneyAll = null;
        target.tvMoneyUsed = null;
        target.tvMoneyAdd = null;
        target.ringView = null;
        target.tvTitle = null;
        target.rlTop = null;

        // Removing the listeners stops the kept views from calling back into the activity after
        // unbinding.
        view7f090dab.setOnClickListener(null);
        view7f090dab = null;
        view7f090e82.setOnClickListener(null);
        view7f090e82 = null;
        view7f090456.setOnClickListener(null);
        view7f090456 = null;
    }
}
