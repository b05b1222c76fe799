/*
 * Shows a two-column grid of live rooms, loaded page by page for the type passed to getInstance.
 * Pull-to-refresh resets to page 1 and load-more advances the page; each request needs a cached
 * login, and without one the login screen opens instead. A reply fills or extends the adapter, and
 * a failure rolls the page back. Tapping a room builds a LiveData from that row and opens
 * ShopLiveActivity with it.
 */
package com.dy.yzjs.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.EmptyDataView;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.adapter.ShopLiveGridAdapter;
import com.dy.yzjs.ui.live.adapter.ShopLiveListAdapter;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.LiveListData;
import com.dy.yzjs.ui.live.data.LiveRuleData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommonItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class LiveRecomFragment extends BaseFragment implements OnRefreshLoadMoreListener,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ShopLiveListAdapter listAdapter;
    private int page = 1;
    private LiveRuleData liveRuleData;
    private int type;

    /**
     * Stores type in the arguments so it survives fragment recreation; onViewReallyCreated reads
     * it back with 1 as the default.
     */
    public static LiveRecomFragment getInstance(int type) {
        LiveRecomFragment fragment = new LiveRecomFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onViewReallyCreated(View view) {
        type = getArguments().getInt("type",1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new ShopLiveGridAdapter(R.layout.item_shop_live_grid);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(EmptyDataView.getInstance().getBaseView());
        // Adds the spacing decoration only once, so a repeated call on the same RecyclerView does
        // not stack gaps.
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new CommonItemDecoration(10,10));
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter.setOnItemClickListener(this);
        getLiveList();
        justLoaded = true;
    }

    /**
     * Set by the load of onViewReallyCreated, so that the resume right after it sends no second
     * request.
     */
    private boolean justLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload from page 1 when logged in; without a login nothing is sent, so
        // backing out of the login screen does not open it again.
        if (!justLoaded && AppDiskCache.getLogin()!=null){
            page = 1;
            getLiveList();
        }
        // Cleared on every resume, so only the first resume after view creation is skipped.
        justLoaded = false;
    }
    private void getLiveList(){
        // With no login no request is sent: the login screen opens and page keeps its current
        // value.
        if (AppDiskCache.getLogin()==null){
            startAct(getFragment(), LoginActivity.class);
            return;
        }

        HttpFactory.getInstance().getLiveListing(AppDiskCache.getLogin().token, page, type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Stops both indicators, since either a refresh or a load-more may have
                    // started this request.
                    refreshLayout.finishLoadMore().finishRefresh();
                    // Only status "9999" takes the data path; any other status goes to the
                    // rollback branch below.
                    if (TextUtils.equals(data.status, "9999")) {
                        if (data.info==null){
                            // A null info empties the list only on page 1; on later pages the rows
                            // already shown stay.
                            if (page==1){
                                listAdapter.setNewData(null);
                            }
                        }else{
                            LiveListData.InfoBean infoBean = data.info;
                            // Passes the requested page, the server page value parsed as an int
                            // and the new rows to SmartRefreshUtils.loadMore.
                            SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(infoBean.page), infoBean.list, refreshLayout);
                        }
                    } else {
                        // Undoes the load-more increment so the same page is asked for again: a
                        // failed page 3 sets page to 2, and the next onLoadMore requests 3.
                        if (page > 1) page--;
                        // Messages containing the character 已 are not shown as a toast.
                        if (!data.message.contains("已")){
                            showToast(data.message, 2);
                        }
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    // Same rollback as for a non-success status; page never drops below 1.
                    if (page > 1) page--;

                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; the reply handlers undo this if the load fails.
        page++;
        getLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getLiveList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveData data = new LiveData();
        data.starLevel = Integer.parseInt(listAdapter.getData().get(position).star_level);
        data.roomId = Integer.parseInt(listAdapter.getData().get(position).userId);
        data.liveId = listAdapter.getData().get(position).liveId;
        // liveType is 1 only when liveRuleData and its info exist, info.userId is non-empty and it
        // equals the row's userId; every other case gives 0.
        if (liveRuleData==null){
            data.liveType = 0;
        }else{
            if (liveRuleData.info==null){
                data.liveType = 0;
            }else {
                if (TextUtils.isEmpty(liveRuleData.info.userId)){
                    data.liveType = 0;
                }
                else {
                    data.liveType = TextUtils.equals(liveRuleData.info.userId, listAdapter.getData().get(position).userId)?1:0;
                }
            }
        }
        // The title passed on is the row's shopName, not its title field.
        data.title = listAdapter.getData().get(position).shopName;
        data.logo = listAdapter.getData().get(position).live_head;
        data.bg = listAdapter.getData().get(position).live_background;

        startAct(getFragment(), ShopLiveActivity.class, data);
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_live_list;
    }

}
