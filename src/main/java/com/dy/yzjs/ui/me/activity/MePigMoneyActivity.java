/*
 * Shows the user's coin balance, a grid of hot goods and a paged grid of goods, each opening a
 * goods page on tap. Every load goes through getGoods, which requests the current page with the
 * login token. It hands the goods list to SmartRefreshUtils.loadMore together with the page count
 * from the response. onResume and onRefresh reset the shared page field to 1, while onLoadMore
 * advances it before requesting. A failed request steps it back, so the next load-more asks for
 * the same page again.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MePigMoneyGoodsListAdapter;
import com.dy.yzjs.ui.me.adapter.MePigMoneyHotGoodsAdapter;
import com.dy.yzjs.ui.me.entity.ScoreGoodsData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MePigMoneyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_user_total_score)
    TextView mTvUserTotalScore;
    @BindView(R.id.tv_user_score)
    TextView mTvUserScore;
    @BindView(R.id.recycler_hot_goods)
    RecyclerView mRecyclerHotGoods;
    @BindView(R.id.recycler_goods_list)
    RecyclerView mRecyclerGoodsList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private MePigMoneyHotGoodsAdapter mHotGoodsAdapter;
    private MePigMoneyGoodsListAdapter mGoodsListAdapter;
    /**
     * Page of the goods list to request next, starting at 1.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_pig_money;
    }

    @Override
    public void initView() {
        initToolBar(false);

        // Three columns for the hot goods; the main list below uses two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);


        // This activity handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerHotGoods.setLayoutManager(layoutManager);


        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 2);

        mRecyclerGoodsList.setLayoutManager(goodsLayoutManager);


        mHotGoodsAdapter = new MePigMoneyHotGoodsAdapter(R.layout.item_me_pig_hot_goode_layout);
        mGoodsListAdapter = new MePigMoneyGoodsListAdapter(R.layout.item_me_pig_goode_list_layout);


        mRecyclerHotGoods.setAdapter(mHotGoodsAdapter);
        mRecyclerGoodsList.setAdapter(mGoodsListAdapter);

        mHotGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the tapped item's id to the goods page; each list reads from its own adapter.
            startAct(getAty(), PigMoneyGoodsActivity.class, mHotGoodsAdapter.getData().get(position).id);
        });
        mGoodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getAty(), PigMoneyGoodsActivity.class, mGoodsListAdapter.getData().get(position).id);
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the page returns to the foreground.
        page = 1;
        getGoods();

    }

    private void getGoods() {

        // Without a login no request is made and both lists keep their current content; a refresh
        // or load-more is ended.
        if (AppDiskCache.getLogin() == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        HttpFactory.getInstance()
                .getScoreGoods(AppDiskCache.getLogin().token, String.valueOf(page))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ScoreGoodsData>(data -> {
                    // Responses with any status other than "9999" only end a refresh or load-more
                    // and step its page back. Only a thrown error shows a toast.
                    if (data.status.equals("9999")) {
                        // Only the success branch replaces the balance texts and the hot list, and
                        // the hot list is replaced whole on every page.
                        mTvUserScore.setText(data.info.userScore);
                        mTvUserTotalScore.setText("累计获得宇宙币   " + data.info.userTotalScore);

                        mHotGoodsAdapter.setNewData(data.info.hot_goods);
                        // Given the current page, the page count, this page's goods and the
                        // layout; goods_page must parse as an integer.
                        SmartRefreshUtils.loadMore(mGoodsListAdapter,
                                page, Integer.parseInt(data.info.goods_page),
                                data.info.goods_list, refreshLayout);
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Example: load-more raised page from 2 to 3, and a failed response brings
                        // it back to 2; page 1 never goes below 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }


    @OnClick({R.id.tv_exchange_record,R.id.tv_pig_money_bill})
    public void onViewClicked(View view) {
        // The two ids here are those listed in @OnClick; each opens its page without extras.
        switch (view.getId()) {

            case R.id.tv_exchange_record:
                startAct(this, PigMoneyExchangeActivity.class);
                break;
            case R.id.tv_pig_money_bill:
                startAct(this, PigMoneyBillActivity.class);
                break;

        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so getGoods asks for the next page.
        page++;
        getGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from the first page, as onResume does.
        page = 1;
        getGoods();
    }
}
