/*
 * A fragment whose layout wraps a RecyclerView in a SmartRefreshLayout. ButterKnife injects both
 * views through the matching _ViewBinding class, and pull-to-refresh and load-more are turned off
 * once the view exists.
 */
package com.dy.yzjs.ui.custom.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private String pid = "";

    /**
     * Stores the id in the arguments bundle under the key "pid", which keeps it across fragment
     * re-creation.
     */
    public static AddressFragment newInstance(String pid) {
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // With both gestures disabled, the refresh layout only holds the list.
        refreshLayout.setEnableRefresh(false)
        .setEnableLoadMore(false);
    }

}
