/*
 * Shows one level of the signed-in user's recommendation tree as a paged list; the level comes
 * from the RankBean passed in the launching Intent under "rank". initView reads that level, sets
 * up the adapter and the pull-to-refresh listener, then loads page 1. getList fetches whatever
 * page the shared page field holds and hands the reply to SmartRefreshUtils. Tapping an item's
 * tv_more opens MeRecommendLevelNextActivity for that entry's userId.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * 默认的推荐层级关系
 * 下一级的户数、订单数
 */
public class MeRecommendLevelActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private MeRecommendBillAdapter mAdapter;
    /**
     * Page number sent with each request; refresh resets it to 1 and load-more increments it
     * before getList reads it.
     */
    private int page = 1;

    /**
     * Read from the Intent in initView; its rankId selects which level getList requests, so
     * initView has to run before any load.
     */
    InviteBillData.RankBean rankBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_recommend_level;
    }


    @Override
    public void initView() {
        // When no "rank" extra is supplied, the title keeps its layout text.
        rankBean = (InviteBillData.RankBean) getIntent().getSerializableExtra("rank");
        if (rankBean != null) {
            tvTitle.setText(rankBean.rankName);
        }

        mAdapter = new MeRecommendBillAdapter(R.layout.item_recommend_bill_layout);
        mAdapter.setEmptyView(R.layout.empty_recommend_bill_layout, mRecycler);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                InviteBillData.ListBean item = (InviteBillData.ListBean) adapter.getData().get(position);
                // Only taps on tv_more react; other child views fall through the switch.
                switch (view.getId()) {
                    case R.id.tv_more:
                        startActivity(new Intent(MeRecommendLevelActivity.this, MeRecommendLevelNextActivity.class)
                                .putExtra("userId", item.userId));
                        break;
                }
            }
        });
        mRecycler.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Example: after two load-mores page is 3; pulling to refresh sets it back to 1 so
                // the first page is requested again.
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
        getList();
    }

    /**
     * 默认的推荐层级关系
     * 下一级的户数、订单数
     */
    private void getList() {
        // Without a stored login or a level no request is made.
        if (AppDiskCache.getLogin() == null || rankBean == null) return;

        HttpFactory.getInstance()
                .getRanksList(page + "", rankBean.rankId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<InviteBillData>(data -> {
                    // 9999	获取成功
                    if (data.status.equals("9999")) {
                        // Passes the page just requested, the page value parsed from the reply and
                        // the new list to the shared paging helper.
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                }, e -> {
                    // Request or parsing errors arrive here; both indicators are ended, and a
                    // load-more page is stepped back.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

}
