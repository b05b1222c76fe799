/*
 * Shows one tab of goods reviews, either all of them or those with pictures, and pages them with
 * its own refresh layout. Each refresh or load-more sets page and calls getCommentData. The result
 * goes to the adapter through SmartRefreshUtils and also to the host, which must be an
 * AllCommentActivity. A failure undoes a load-more's page step so that the page can be retried.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.AllCommentActivity;
import com.dy.yzjs.ui.goods.adapter.GoodsCommentAdapter;
import com.dy.yzjs.ui.goods.entity.GoodsAppraisesData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ConcurrentHashMap;

public class GoodsCommentFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    private int type;//type 0-全部，1-有图
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * page is 1-based and names the page the next request will fetch.
     */
    private int page = 1;
    private String goodsId;

    @Override
    protected void onViewReallyCreated(View view) {
        // This fragment answers its own refresh and load-more gestures, unlike a fragment driven
        // by its host.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        type = getArguments().getInt("type");
        goodsId = getArguments().getString("goodsId");
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        goodsCommentAdapter = new GoodsCommentAdapter(R.layout.item_goods_comment, getContext());
        recyclerViewComment.setAdapter(goodsCommentAdapter);
        getCommentData();
    }

    public static GoodsCommentFragment newInstance(int type, String goodsId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("goodsId", goodsId);
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getCommentData() {
        ConcurrentHashMap<String, Object> param = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values, so a missing goodsId argument makes this put
        // throw a NullPointerException.
        param.put("goodsId", goodsId);
        param.put("page", page + "");
        // A type of 0 sends an empty type to get all reviews; any other value sends "pic".
        if (type == 0) {
            param.put("type", "");
        } else {
            param.put("type", "pic");
        }
        HttpFactory.getInstance().getGoodsAppraises(param)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" counts as success. Other statuses and errors finish the
                    // refresh and load-more, step a load-more page back and show the message.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more from page 2 returns page to 1, so the next load-more
                        // asks for page 2 again; page never drops below 1.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(GoodsAppraisesData.InfoBean info) {
        // With non-null info, last_page is parsed as the page total, and a non-numeric value
        // throws NumberFormatException; the host then gets the same info through updateData. A
        // null info is ignored.
        if (info != null) {
            //获取评论列表
            SmartRefreshUtils.loadMore(goodsCommentAdapter, page, Integer.parseInt(info.last_page),
                    info.data, refreshLayout);
            ((AllCommentActivity) getActivity()).updateData(info);
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_comment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getCommentData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the list is reloaded from the start.
        page = 1;
        getCommentData();
    }
}
