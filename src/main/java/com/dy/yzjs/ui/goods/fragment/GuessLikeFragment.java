/*
 * Shows a single-column list of liked goods from the goods index endpoint and opens a detail
 * screen for a tapped item. Once the view exists, the list gets its adapter, divider, empty view
 * and click handler, and only then is the request sent, so the adapter exists before the response
 * reaches setNewData. A status other than "9999", or a request error, shows a toast and leaves the
 * list unchanged.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.adapter.GuessLikeAdapter;
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;

import java.util.List;

public class GuessLikeFragment extends BaseFragment {
    @BindView(R.id.rv_part_classify)
    RecyclerView recyclerViewGuessLike;
    private GuessLikeAdapter guessLikeAdapter; //您可能感兴趣的

    public static GuessLikeFragment newInstance() {
        Bundle args = new Bundle();
        GuessLikeFragment fragment = new GuessLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_guess_like;
    }

    @Override
    protected void onViewReallyCreated(View view) {


        //猜你喜欢
        recyclerViewGuessLike.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter is created here, not at construction, so setNewData must not run before the
        // view has been created.
        guessLikeAdapter = new GuessLikeAdapter(R.layout.item_guess_like);
        recyclerViewGuessLike.setAdapter(guessLikeAdapter);
        // A white vertical divider of size 10 separates rows; with one span the grid lays out as a
        // plain vertical list.
        recyclerViewGuessLike.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 10));
        guessLikeAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewGuessLike);
        guessLikeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            // The detail screen receives the tapped item's goodsId in the title field and the
            // fixed string "0" as content.
            data.title = guessLikeAdapter.getData().get(position).goodsId;
            data.content = "0";
            startAct(getFragment(), BoutiqueShopDetailActivity.class, data);
        });
        getGuessListData();
    }

    /**
     * 获取您可能感兴趣的
     */
    private void getGuessListData() {
        HttpFactory.getInstance()
                .getGoodsIndex(AppDiskCache.getLogin().token, 1)
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only the status string "9999" counts as success; any other status shows the
                    // server's message instead.
                    if (data.status.equals("9999")) {
                        setNewData(data.info.likeGoods);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    public void setNewData(List<GoodsIndexData.InfoBean.LikeGoodsBean> beans) {
        guessLikeAdapter.setNewData(beans);
    }

}
