/*
 * Shows the logged-in user's invite bill: the number of invited people, a total amount and a paged
 * list of entries. initView builds the adapter with an empty-state layout and attaches
 * pull-to-refresh and load-more listeners, then loads the first page. Refresh resets the shared
 * page counter to 1, and load-more advances it before calling getList. getList sends the cached
 * login token and the current page. On status "9999" it fills both summary texts and passes the
 * list to SmartRefreshUtils.loadMore. On any other status or on an error it shows the message,
 * stops both refresh indicators and moves the page back.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeRecommendBillAdapter;
import com.dy.yzjs.ui.me.entity.InviteBillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeRecommendBillActivity extends BaseActivity {
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_money_all)
    TextView mTvMoneyAll;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private MeRecommendBillAdapter mAdapter;
    /**
     * The page number starts at 1 and is shared by both listeners and getList. It is raised before
     * a load-more request and lowered again when that request fails, so the next load-more asks
     * for the same page: a failed page 3 sets it back to 2, and the retry asks for 3 again.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_recommend_bill;
    }

    @Override
    public void initView() {
        mAdapter = new MeRecommendBillAdapter(R.layout.item_recommend_bill_layout);
        // The empty layout is shown by the adapter whenever the list has no entries.
        mAdapter.setEmptyView(R.layout.empty_recommend_bill_layout, mRecycler);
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
        // Without a cached login no request is sent and no view is changed.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getInviteBill(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(MeRecommendBillActivity.this))
                .as(HttpObserver.life(MeRecommendBillActivity.this))
                .subscribe(new HttpObserver<InviteBillData>(data -> {
                    if (data.status.equals("9999")) {
                        mTvPeopleNum.setText(data.info.inviteNum);
                        mTvMoneyAll.setText(data.info.userTotalScore);
                        // The page field from the server is parsed to an int and passed next to
                        // the requested page. SmartRefreshUtils uses both to decide how the list
                        // is applied to the adapter and to the refresh layout.
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page),
                                data.info.list, mRefresh);
                    } else {
                        showToast(data.message, 2);
                        // Both indicators are stopped because this method cannot tell whether a
                        // refresh or a load-more started the request.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // The guard keeps page at 1 or more: a failed refresh at page 1 leaves it
                        // at 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    // A network or parse error is handled the same way as a non-"9999" status, so
                    // the page rolls back in both cases.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
