/*
 * Connects a MeRecommendBillActivity to its views and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The other constructor finds the
 * people-count text, total-money text, RecyclerView and SmartRefreshLayout as required views and
 * stores them in the activity. No click listeners are attached. unbind() nulls the four fields and
 * may run only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeRecommendBillActivity_ViewBinding implements Unbinder {

    private MeRecommendBillActivity target;

    public MeRecommendBillActivity_ViewBinding(MeRecommendBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeRecommendBillActivity_ViewBinding(MeRecommendBillActivity target, View source) {
        this.target = target;

        target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
        target.mTvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'mTvMoneyAll'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MeRecommendBillActivity target = this.target;
        // this.target is cleared first, so a second unbind() throws here instead of running the
        // cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPeopleNum = null;
        target.mTvMoneyAll = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
