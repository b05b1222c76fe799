/*
 * Shows one kind of the user's coupons, chosen by the type integer passed to newInstance and sent
 * both to the adapter and to every list request. Pull-down reloads page one, pull-up fetches the
 * next, and getList either hands rows to the shared paging helper or rolls the page back on
 * failure. When the adapter reports type 1, tapping a coupon closes every activity but
 * MainActivity and posts a JUMP_TAB2 event.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.CouponListAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券列表
 */
public class CouponListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private CouponListAdapter mAdapter;
    private int page = 1;

    /**
     * Coupon type from the arguments; set in onViewReallyCreated before the adapter and the first
     * request use it.
     */
    private int mType;

    public CouponListFragment() {
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    /**
     * The type goes into the arguments under "Type", which onViewReallyCreated reads without a
     * null check, so create the fragment through this method.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mType = getArguments().getInt("Type");
        showLog("类型" + mType);

        mAdapter = new CouponListAdapter(R.layout.item_coupon_list_layout, mType);
        // Uses a coupon-specific empty layout rather than the generic no-data one.
        mAdapter.setEmptyView(R.layout.empty_coupon_layout, mRecycler);
        mAdapter.setOnItemClickListener(((adapter, itemView, position) -> {
            // The branch keys on the adapter's getType(); taps for any other value do nothing.
            if (mAdapter.getType() == 1) {
                // Every activity except MainActivity is finished before the JUMP_TAB2 event is
                // posted on the default EventBus.
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.JUMP_TAB2));
            }
        }));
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
        getList();
    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // mType is sent as its decimal string, and page as a string too.
        HttpFactory.getInstance().getCouponList(AppDiskCache.getLogin().token, String.valueOf(mType), page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(CouponListFragment.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                // A null info stops refreshing and marks no more data, without
                                // clearing the rows already shown.
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);

                                }
                            } else {
                                showToast(data.message, 2);
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                // Undo a load-more increment so the next pull-up retries the same
                                // page; page 1 stays 1.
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
