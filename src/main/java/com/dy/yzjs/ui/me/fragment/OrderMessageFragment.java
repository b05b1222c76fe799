/*
 * Shows the signed-in user's order messages as a paged list with pull-to-refresh and load-more.
 * The first load, both refresh listener callbacks and onActivityResult set the shared page counter
 * and then call getList. getList requests that page and passes the result to
 * SmartRefreshUtils.loadMore, or rolls the counter back when the request fails. Tapping a row
 * opens its message detail. Tapping a child view inside a row opens the order detail named by the
 * dataId in that row's msgJson.
 */
package com.dy.yzjs.ui.me.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.MeOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.MessageDetailActivity;
import com.dy.yzjs.ui.me.adapter.OrderMessageAdapter;
import com.dy.yzjs.ui.me.entity.OrderMessageData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessageFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private OrderMessageAdapter mAdapter;
    /**
     * Page to request next, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1; //默认请求页


    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {

        mAdapter = new OrderMessageAdapter(R.layout.item_message_order);

        // The order id is not a field of the row; it is read from the dataId key of the row's
        // msgJson text. If that text is not valid JSON or has no dataId, the stack trace is
        // printed and nothing opens.
        mAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            try {
                JSONObject jsonObject =new JSONObject(mAdapter.getData().get(position).msgJson);
                startAct(getFragment(), MeOrderDetailActivity.class,jsonObject.getString("dataId") );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        mAdapter.setEmptyView(R.layout.empty_message_layout, mRecycler);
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
        // The first page is requested only after the adapter is attached to the recycler.
        getList();
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startAct(getFragment(), MessageDetailActivity.class,mAdapter.getData().get(position).id,101  );
        });
    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) return;

        HttpFactory.getInstance().getOrderMessageList(AppDiskCache.getLogin().token, page + "").compose(HttpObserver.schedulers())
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<OrderMessageData>(
                data -> {
                    // "9999" is the server's success status
                    if (data.status.equals("9999")) {
                        // A success reply with no info ends the refresh spinner and marks the list
                        // as having no more data.
                        if (data.info==null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            SmartRefreshUtils.loadMore(mAdapter,page,Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Undo the load-more increment so the next pull asks for the same page
                        // again. For example, a failed request for page 3 leaves page at 2, while
                        // a failed first page stays at 1.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any activity returning here reloads from
        // page 1, including the detail opened with 101.
        page=1;
        getList();
    }

}
