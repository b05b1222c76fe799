/*
 * Shows a paged list of video messages of one type, which is passed in through the arguments
 * bundle. onViewReallyCreated sets up pull-to-refresh and the list adapter, then loads page 1.
 * getMsg is the single loader for the first load, refresh and load-more. The shared page field
 * holds the next page to request: refresh resets it to 1, and a successful response advances it
 * while more pages remain. isLordMore records that result, so the adapter's load-more callback
 * either fetches the next page or marks the end.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerOneActivity;
import com.dy.yzjs.ui.live.adapter.MsgAdapter;
import com.dy.yzjs.ui.live.data.VideoMsgListData;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageVideoFragment extends BaseFragment {
    MsgAdapter adapter;
    VideoMsgListData msgListData;
    int type;
    boolean isLordMore=false;
    int page=1;
    int pageSize=10;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The type is stored under the "type" key, which onViewReallyCreated reads back; a fragment
     * created another way has no arguments there.
     */
    public static MessageVideoFragment newInstance( int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MessageVideoFragment fragment=new MessageVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onViewReallyCreated(View view) {
        type  = getArguments().getInt("type");
        // Paging is handled by the adapter's load-more footer, so the refresh layout only handles
        // pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MsgAdapter(R.layout.item_video_msg_list);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping a row opens the player for that row's vid.
            VideoMsgListData.InfoBean.ListBean bean=(VideoMsgListData.InfoBean.ListBean)adapter.getData().get(position);
            startActivity(new Intent(getActivity(), VideoPlayerOneActivity.class).putExtra("vId",bean.vid));
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            VideoMsgListData.InfoBean.ListBean bean=(VideoMsgListData.InfoBean.ListBean)adapter.getData().get(position);
            if (view1.getId()==R.id.iv_user){
                // The home page opens with userId when it is present and with pId otherwise; if
                // both are empty, the tap does nothing.
                if (!TextUtils.isEmpty(bean.userId)){
                    startActivity(new Intent(getActivity(), HomePageActivity.class).putExtra("userId",bean.userId));
                }else if (!TextUtils.isEmpty(bean.pId)){
                    startActivity(new Intent(getActivity(), HomePageActivity.class).putExtra("userId",bean.pId));
                }
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            if(isLordMore){
                getMsg();
            }else{
                adapter.loadMoreEnd(false);
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        getMsg();
    }
    /**
     * Resetting to page 1 makes the response replace the list instead of being appended to it.
     */
    public  void refresh() {
        page=1;
        getMsg();
    }
    public  void getMsg() {
        HttpFactory.getInstance()
                .getVideoMsgList(type,page,pageSize)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(msgListData -> {
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    // Only a response whose status equals "9999" changes the list or the page; any
                    // other status stops the refresh spinner and marks a load-more as failed.
                    if(TextUtils.equals(msgListData.status, "9999")){
                        this.msgListData=msgListData;
                        if (page==1){
                            if (msgListData.info.list.size()==0){
                                adapter.setNewData(msgListData.info.list);
                                adapter.setEmptyView(ViewUtils.getEmptyVideo(getActivity(),type));
                            }else{
                                adapter.setNewData(this.msgListData.info.list);
                            }

                        }else{
                            adapter.addData(msgListData.info.list);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                        // Example with info.page of 3: loading page 1 moves page to 2 and enables
                        // load-more, loading page 2 moves it to 3, and after page 3 loads, 3 is
                        // not greater than 3, so the footer shows the end.
                        if (this.msgListData.info.page>page){
                            page++;
                            isLordMore=true;
                            adapter.setEnableLoadMore(true);
                        }  else{
                            isLordMore=false;
                            adapter.loadMoreEnd(false);
                        }
                    }else if (page>1){
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    // An error stops the spinner and shows the message, leaving page and the list
                    // unchanged.
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    if (page>1){
                        adapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }
    @Override
    protected int intiLayout() {
        return R.layout.fragment_message_video_list;
    }
}
