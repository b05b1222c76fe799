package com.dy.yzjs.ui.me.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MineBankListAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 我的银行卡：分页列出绑定的银行卡，可去添加。打开时传了数据（如提现页传 1）就是选卡：
 * 点一张卡以 SELECT_BANK_CARD 发出 CardListData.ListBean 并关闭。
 */
public class MeBankListActivity extends BaseActivity {

    private SmartRefreshLayout mRefresh;
    private MineBankListAdapter mAdapter;
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_bank_list;
    }

    @Override
    public void initView() {
        RecyclerView recycler = findViewById(R.id.recycler);
        mRefresh = findViewById(R.id.refresh);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineBankListAdapter(R.layout.item_bank_layout);
        mAdapter.setEmptyView(R.layout.empty_bankcard_layout, recycler);
        recycler.setAdapter(mAdapter);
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
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getIntentData() != null) {
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_BANK_CARD, mAdapter.getData().get(position)));
                finish();
            }
        });
        findViewById(R.id.tv_add_bank).setOnClickListener(v -> startAct(this, MeAddBankActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getCardList(AppDiskCache.getLogin().token, "" + page)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        if (page == 1 && (data.info == null || data.info.list == null)) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                            mAdapter.setNewData(new ArrayList<>());
                        } else {
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                    mRefresh.finishRefresh();
                }));
    }
}
