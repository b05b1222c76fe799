/*
 * Bottom sheet listing the viewers of a live stream in a pull-to-refresh list. It fetches nothing
 * itself. Each show, refresh or load-more asks the host for a page number through
 * AudienceCallBack. The host answers by calling setAudienceList, which appends rows and decides
 * whether more pages can load. The page counter and backing list are shared by these paths, so a
 * refresh or reopen resets both to page 1 with an empty list. Tapping a row's child view asks the
 * host to add that viewer as a friend.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.adapter.AudienceListAdapter;
import com.dy.yzjs.ui.live.data.OnlineInfoData;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveAudiencePopup extends BottomPopupView implements BaseQuickAdapter.OnItemChildClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAudience;
    private AudienceListAdapter listAdapter;
    private List<OnlineInfoData.InfoBean.ListBean> audienceList = new ArrayList<>();
    /**
     * Last page requested. It is incremented before each load-more request and compared with the
     * server's total page count in setAudienceList.
     */
    private int page = 1;
    private AudienceCallBack audienceBack;

    public LiveAudiencePopup(Context context, AudienceCallBack callBack) {
        super(context);
        this.audienceBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                audienceBack.getAudienceList(++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                audienceList.clear();
                page = 1;
                audienceBack.getAudienceList(page);
                // Redraws right after clearing so the old rows vanish before the host's reply
                // arrives.
                listAdapter.notifyDataSetChanged();
            }
        });
        rvAudience = (RecyclerView) findViewById(R.id.rv_audience);
        listAdapter = new AudienceListAdapter(R.layout.item_audience_list);
        // The adapter is bound to this same list object, so clear and addAll on audienceList
        // change what it displays.
        listAdapter.setNewData(audienceList);
        listAdapter.setOnItemChildClickListener(this);
        rvAudience.setAdapter(listAdapter);

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reopening starts again from page 1 with an empty list.
        audienceList.clear();
        page = 1;
        audienceBack.getAudienceList(1);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setAudienceList(List<OnlineInfoData.InfoBean.ListBean> list, String totalPage) {
        audienceList.addAll(list);
        listAdapter.notifyDataSetChanged();
        // totalPage arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException. Once the current page reaches it, for example page 3 of 3,
        // load-more is switched off.
        if (Integer.parseInt(totalPage) <= page) {
            refreshLayout.finishRefreshWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh().finishLoadMore();
        }
    }

    public interface AudienceCallBack {

        void getAudienceList(int page);

        void addFriend(String userId);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_audience_popup;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (audienceBack != null) {
            // The position indexes the adapter's data, which is audienceList.
            audienceBack.addFriend(listAdapter.getData().get(position).getUserId());
        }
    }
}
