/*
 * Shows a paged list of claimable coupons. The page counter is shared: pull-to-refresh resets it
 * to 1, load-more increments it, and both then call getList. A successful claim triggers an
 * automatic refresh, so the list reloads from page 1. The "use" button calls AppManager with
 * MainActivity.class and posts a JUMP_TAB2 event on the default EventBus.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.CouponCenterAdapter;
import com.dy.yzjs.ui.me.entity.CouponCenterListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class CouponCenterActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private CouponCenterAdapter mAdapter;
    /**
     * One-based page sent to the server. Load-more increments it before the request, and a failed
     * request steps it back.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void initView() {
        mAdapter = new CouponCenterAdapter(R.layout.item_coupon_center_list_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // Loads the first page when the screen opens, without waiting for a pull.
        getList();
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_receive) {
                get_coupon(mAdapter.getData().get(i).couponId);
            }
            if (view.getId() == R.id.tv_use) {
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.JUMP_TAB2));
            }
        });
    }

    /**
     * Claims one coupon. On status "9999", autoRefresh runs the refresh listener, which resets
     * page to 1 so the list reflects the claimed coupon.
     */
    private void get_coupon(String couponId) {
        HttpFactory.getInstance().get_coupon(AppDiskCache.getLogin().token, couponId).
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        mRefresh.autoRefresh();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Sends the page number as a string and does nothing when logged out. This call uses the
        // schedulers variant that takes the activity.
        HttpFactory.getInstance().getCouponList(AppDiskCache.getLogin().token, page + "").
                compose(HttpObserver.schedulers(this)).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<CouponCenterListData>(data -> {
                    if (data.status.equals("9999")) {
                        // A null info on success is treated as the end of the data: both
                        // indicators stop and further load-more is disabled.
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Passes the page result to SmartRefreshUtils.loadMore together with the
                        // current page number and the refresh layout.
                        SmartRefreshUtils.loadMore(mAdapter, page, 1, data.info, mRefresh);
                    } else {
                        // On a failed status or an error, both indicators stop and a load-more's
                        // page is stepped back.
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // For example, a failed load-more of page 3 steps page back to 2, so the
                        // next load-more asks for 3 again. A failed refresh keeps page at 1.
                        if (page > 1) page--;
                    }
                },
                        e -> {
                            showToast(e.getMessage(), 2);
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            if (page > 1) page--;
                        }));
    }
}
