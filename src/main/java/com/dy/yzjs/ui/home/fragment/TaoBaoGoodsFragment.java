/*
 * Pages through goods from getTBListing for the name and type in the ThirdData passed to
 * newInstance. A tapped item opens in the Taobao app when ThirdTools reports the client available,
 * or in a browser otherwise. The first page loads when the view is ready. Refresh restarts at page
 * 1 and load-more asks for the next page, and the page counter moves back when a request fails.
 * Each reply is turned into a list of ListBean before SmartRefreshUtils.loadMore merges it.
 */
package com.dy.yzjs.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.TaoBaoGoodsListAdapter;
import com.dy.yzjs.ui.home.data.TaoBaoGoodsData;
import com.dy.yzjs.ui.home.data.ThirdData;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public static TaoBaoGoodsFragment newInstance(ThirdData data) {
        Bundle args = new Bundle();
        // The ThirdData travels in the arguments Bundle, which onViewReallyCreated reads back.
        // Creating the fragment without newInstance leaves getArguments null.
        args.putSerializable("data",data);
        TaoBaoGoodsFragment fragment = new TaoBaoGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private ThirdData thirdData;
    @Override
    protected int intiLayout() {
        return R.layout.fragment_third_goods_list;
    }
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private TaoBaoGoodsListAdapter goodsListAdapter;
    /**
     * The last page requested by load-more. getGoodsList gets its page as a parameter and the
     * reply uses that value, so this field only tracks progress and is rolled back on failure.
     */
    private int page=1;
    @Override
    protected void onViewReallyCreated(View view) {
        thirdData= (ThirdData) getArguments().getSerializable("data");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsListAdapter = new TaoBaoGoodsListAdapter(R.layout.item_third_goods);
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerView);
        goodsListAdapter.setOnItemClickListener(this);
        getGoodsList(1);
    }

    private void getGoodsList(int pageInt) {
       HttpFactory.getInstance().getTBListing(thirdData.name,pageInt+"",thirdData.type).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
           refreshLayout.finishLoadMore().finishRefresh();
           if ("9999".equals(data.status)){
               // The list field holds either an array of goods or a single item
               if (data.info.list instanceof ArrayList){
                   // An array is turned into JSON with Gson and parsed back by fastjson into
                   // ListBean objects.
                   SmartRefreshUtils.loadMore(goodsListAdapter,pageInt,Integer.parseInt(data.info.page),JSONObject.parseArray(new Gson().toJson(data.info.list),TaoBaoGoodsData.InfoBean.ListBean.class),refreshLayout);
               }else {
                   List<TaoBaoGoodsData.InfoBean.ListBean> list=new ArrayList<>();
                   // A single object takes the same JSON round trip and becomes a one-item list.
                   list.add(new Gson().fromJson(new Gson().toJson(data.info.list),TaoBaoGoodsData.InfoBean.ListBean.class));
                   SmartRefreshUtils.loadMore(goodsListAdapter,pageInt,Integer.parseInt(data.info.page),list,refreshLayout);
               }
           }else {
               if (page > 1) page--;
               showToast(data.message,2);
           }
       },e->{
           refreshLayout.finishLoadMore().finishRefresh();
           if (page > 1) page--;
           showToast(e.getMessage(),2);
       }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
getGoodsList(++page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getGoodsList(1);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaoBaoGoodsData.InfoBean.ListBean itemData = goodsListAdapter.getData().get(position);
        String url=itemData.coupon_share_url;
        // coupon_share_url is preferred. The plain url is the fallback when it is null or empty.
        if(TextUtils.isEmpty(url)){
            url=itemData.url;
        }
        if (ThirdTools.isTaoBaoClientAvailable(getActivity())){
            // The URL is given the taobao: scheme and opened with the NEW_TASK flag.
            url="taobao:"+url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            if(!url.contains("http")){
                url="http:"+url;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }
}
