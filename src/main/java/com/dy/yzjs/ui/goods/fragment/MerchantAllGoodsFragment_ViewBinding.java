/*
 * Connects MerchantAllGoodsFragment's fields to views in its layout by id and routes taps on
 * tv_compare, tv_sales_volume and layout_price to its onViewClicked. Each clickable view is also
 * kept in a field of its own so unbind can remove its listener. unbind then nulls every bound
 * field and stored view, and it may run only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantAllGoodsFragment_ViewBinding implements Unbinder {
    private MerchantAllGoodsFragment target;

    /**
     * Views kept only so unbind can detach their click listeners; view7f0902b1 is the only
     * reference held for layout_price, which has no fragment field.
     */
    private View view7f09054b;
    private View view7f0906b2;
    private View view7f0902b1;

    public MerchantAllGoodsFragment_ViewBinding(final MerchantAllGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recyclerViewAll'", RecyclerView.class);
        // findRequiredView fails if tv_compare is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onViewClicked'");
        target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
        view7f09054b = view;
        // DebouncingOnClickListener hands each accepted click to doClick, which forwards the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
        target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        view7f0906b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPriceStatus = Utils.findRequiredViewAsType(source, R.id.iv_price_status, "field 'ivPriceStatus'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // layout_price gets a listener but no field, so the fragment reaches it only through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_price, "method 'onViewClicked'");
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantAllGoodsFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewAll = null;
        target.tvCompare = null;
        target.tvSalesVolume = null;
        target.tvPrice = null;
        target.ivPriceStatus = null;
        target.refreshLayout = null;

        // Detaching the listeners stops later taps from calling into a fragment whose view fields
        // are now null.
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
    }
}
