/*
 * Shows a paged, pull-to-refresh list of activity messages for the logged-in user.
 * onViewReallyCreated wires the adapter and refresh listeners and loads the first page. getList
 * fetches the page held in the page field and hands the result to SmartRefreshUtils.loadMore.
 * Tapping an item passes its id and 101 to startAct for the message detail, and any returned
 * activity result reloads from page 1. Tapping a child view parses the item's msgJson and opens
 * SecondKillDetailActivity with its dataId.
 */
package com.dy.yzjs.ui.me.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.me.activity.MessageDetailActivity;
import com.dy.yzjs.ui.me.adapter.ActivityMessageAdapter;
import com.dy.yzjs.ui.me.entity.ActivityListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMessageFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Page to request next; starts at 1, is raised before a load-more and stepped back when that
     * load fails.
     */
    private int page = 1;
    private ActivityMessageAdapter mAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new ActivityMessageAdapter(R.layout.item_message_active);
        mAdapter.setEmptyView(R.layout.empty_message_layout, mRecycler);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            try {
                // msgJson must be a JSON object with a string dataId; a parse failure or a missing
                // key only prints the stack trace, and nothing opens.
                JSONObject jsonObject = new JSONObject(mAdapter.getData().get(position).msgJson);
                startAct(getFragment(), SecondKillDetailActivity.class, new BaseWebViewData(jsonObject.getString("dataId"),""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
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
        mAdapter.setOnItemClickListener((adapter, view1, position) ->
                startAct(getFragment(), MessageDetailActivity.class, mAdapter.getData().get(position).id,101));
    }

    private void getList() {
        // With no stored login it returns without a request and without finishing the refresh
        // layout.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getActivityMessageList(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ActivityListData>(data -> {
                    // Only status "9999" is handled as success; a null info finishes refresh and
                    // marks no more data, leaving current rows in place.
                    if (data.status.equals("9999")) {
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
                        // Roll back the increment from onLoadMore so the next load-more asks for
                        // the same page; page 1 is never lowered, e.g. a failed load of page 3
                        // leaves page at 2.
                        if (page > 1) page--;
                    }
                }, error -> {
                    showToast(error.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returned result, whatever the requestCode or resultCode, so the list
        // restarts at page 1 after coming back from another screen.
        page = 1;
        getList();
    }
}
