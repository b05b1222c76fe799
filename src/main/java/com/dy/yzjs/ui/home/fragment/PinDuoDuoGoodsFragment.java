/*
 * Shows a paged list of third-party goods for the ThirdData passed to newInstance, with
 * pull-to-refresh and load-more driven by the page field. getGoodsList is told which page to
 * fetch, and page is stepped back when a load fails or the response status does not match. A tap
 * opens the item's first URL entry, either in the installed client app or through any app that
 * handles ACTION_VIEW.
 */
package com.dy.yzjs.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.PinDuoduoGoodsListAdapter;
import com.dy.yzjs.ui.home.data.PinDuoDuoGoodsData;
import com.dy.yzjs.ui.home.data.ThirdData;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

/**
 * class desc：拼多多商品
 */
public class PinDuoDuoGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PinDuoduoGoodsListAdapter goodsListAdapter;
    private ThirdData thirdData;
    private int page = 1;

    /**
     * ThirdData is stored as a Serializable under "data", and its id is sent with every list
     * request.
     */
    public static PinDuoDuoGoodsFragment newInstance(ThirdData thirdData) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", thirdData);
        PinDuoDuoGoodsFragment fragment = new PinDuoDuoGoodsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_third_goods_list;
    }

    @Override
    protected void onViewReallyCreated(View v) {
        // thirdData has to be read here before the first getGoodsList call, because the request
        // uses thirdData.id.
        thirdData = (ThirdData) getArguments().getSerializable("data");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsListAdapter = new PinDuoduoGoodsListAdapter(R.layout.item_third_goods);
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        goodsListAdapter.setOnItemClickListener(this);
        getGoodsList(1);
    }


    /**
     * pageNum is the page to fetch, while the page field is only stepped back here after a
     * failure. onLoadMore and onRefresh are the methods that move page forward or reset it.
     */
    private void getGoodsList(int pageNum) {
        HttpFactory.getInstance().getPDDListing(thirdData.id, pageNum + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new Consumer<PinDuoDuoGoodsData>() {
                    @Override
                    public void accept(PinDuoDuoGoodsData goodsData) throws Exception {
                        // Stops both indicators in every case, since the same call answers a
                        // refresh and a load-more.
                        refreshLayout.finishLoadMore().finishRefresh();
                        // The list is merged only when status is "9999", and info.page is parsed
                        // as an int and used as the page count. Any other status lowers page again
                        // and shows the server's message.
                        if ("9999".equals(goodsData.status)) {
                            SmartRefreshUtils.loadMore(goodsListAdapter, pageNum, Integer.parseInt(goodsData.info.page), goodsData.info.list, refreshLayout);
                        } else {
                            if (page > 1) page--;
                            showToast(goodsData.message, 2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishLoadMore().finishRefresh();
                        // A network error also lowers page, but only above 1, so a failed first
                        // page stays at 1.
                        if (page > 1) page--;
                        showToast(throwable.getMessage(), 2);
                    }
                }));

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises page before the call. For example, from 1 it requests 2, and page falls back to 1
        // if that load fails.
        getGoodsList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1, so the first load-more after a refresh asks for page 2.
        page = 1;
        getGoodsList(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mobileWeb;
        PinDuoDuoGoodsData.InfoBean.ListBean listBean = goodsListAdapter.getData().get(position);
        // The result decides which of the two URLs in the item's first entry is used.
        boolean pinDuoDuoClientAvailable = ThirdTools.isPinDuoDuoClientAvailable(getActivity());
        // With the client installed, mobile_url opens in it; otherwise we_app_web_view_url goes to
        // any app that handles VIEW. An empty url list opens nothing.
        if (listBean.url.size() == 0) {
            // Stops here when the list is empty, so the url.get(0) calls below always have an
            // entry to read.
            return;
        }
        if (pinDuoDuoClientAvailable) {
            // open the goods page in the installed client instead of the mobile site
            String string = listBean.url.size() == 0 ? "" : listBean.url.get(0).mobile_url;
            // Swaps the mobile site prefix for the client's URI scheme, so that the client app can
            // handle the intent.
            string = string.replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/");
            mobileWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(string));
            // Adds FLAG_ACTIVITY_NEW_TASK to the intent, so the client app opens in a task of its
            // own.
            mobileWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mobileWeb);
        } else {
            // Without the client app, the web-view URL of the first entry is opened by whichever
            // app handles VIEW.
            String string = listBean.url.size() == 0 ? "" : listBean.url.get(0).we_app_web_view_url;
            mobileWeb = new Intent();
            mobileWeb.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(string);
            mobileWeb.setData(content_url);
            startActivity(mobileWeb);
        }
    }
}
