/*
 * Shows one paged list of business-school articles for an id passed in the arguments, fetched over
 * HTTP into a list adapter inside a pull-to-refresh container. Pull-down resets to page one and
 * pull-up moves to the next page; both call getList, whose response either feeds the adapter or
 * rolls the page back on failure. Tapping a row opens the article screen with that row's
 * articleId.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.BusinessSchoolInfoActivity;
import com.dy.yzjs.ui.me.adapter.BusinessSchoolListAdapter;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BusinessSchoolListFragment extends BaseFragment {

    private static final String ARG_PARAM_ID = "arg_param_id";

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private BusinessSchoolListAdapter mAdapter;

    /**
     * Id sent with every request; it stays "0" only when the fragment has no arguments, since
     * getString returns null for a bundle lacking the key.
     */
    private String mId = "0";

    /**
     * One-based page to request next; load-more bumps it before the call and failures undo that.
     */
    private int page = 1;

    public BusinessSchoolListFragment() {
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    /**
     * Use this factory rather than the bare constructor so the id is kept in the arguments when
     * the fragment is re-created.
     */
    public static BusinessSchoolListFragment newInstance(String id) {
        BusinessSchoolListFragment fragment = new BusinessSchoolListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_PARAM_ID);
        }

        mAdapter = new BusinessSchoolListAdapter(R.layout.item_business_school_list_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Initial load of page one, separate from the refresh listener.
        getList();

        mAdapter.setOnItemClickListener(((adapter, itemView, position) ->
                startAct(getFragment(), BusinessSchoolInfoActivity.class, mAdapter.getData().get(position).articleId)));
    }

    private void getList() {
        HttpFactory.getInstance().getBusinessSchoolList(mId, page + "")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(BusinessSchoolListFragment.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            // Status "9999" marks success; a null info ends both refresh and
                            // load-more and marks the list as having no more data, leaving shown
                            // rows unchanged.
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    // info.page must be a decimal string, as Integer.parseInt
                                    // reads it; it goes with the requested page and the new rows
                                    // to the shared paging helper.
                                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                                }
                            } else {
                                showToast(data.message, 2);
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                // Step back so the next pull-up asks for the same page again, e.g.
                                // a failed request for page 3 leaves page at 2; page 1 never drops
                                // below 1.
                                if (page > 1) page--;
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
