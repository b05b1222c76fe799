/*
 * Screen that shows a banner and a paged list of goods that refreshes on pull and grows on
 * load-more. initView wires the adapter, takes the login token if there is one, and then starts
 * the goods and banner requests in parallel. getData picks the page number and fetches it, and
 * setData hands each page to SmartRefreshUtils. The page and token fields are shared by every
 * request, so page must be updated before the request string is built.
 */
package com.dy.yzjs.ui.goods.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.FreshGoodsAdapter;
import com.dy.yzjs.ui.goods.entity.BannerData;
import com.dy.yzjs.ui.goods.entity.FreshListGoods;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.JumpUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品尝鲜商品列表
 */
public class FreshShopActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FreshGoodsAdapter goodsAdapter;
    /**
     * Page number of the most recent request, which is 1-based: a pull resets it to 1, and a
     * load-more increments it before fetching and steps it back when that request fails.
     */
    private int page = 1;
    /**
     * Stays empty when nobody is logged in, so both requests still go out, with an empty token.
     */
    String token = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_fresh_shop;
    }


    @Override
    public void initView() {
        initToolBar(true);
        tvTitle.setText("新品尝鲜");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new FreshGoodsAdapter(R.layout.item_fresh_goods);
        recycler.setAdapter(goodsAdapter);
        // The detail screen receives the goods id through the title slot and the fixed marker "2"
        // through content.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            data.title = goodsAdapter.getData().get(position).goodsId;
            data.content = "2";
            startAct(this, BoutiqueShopDetailActivity.class, data);
        });
        if (AppDiskCache.getLogin() != null) {
            token = AppDiskCache.getLogin().token;
        }
        // The two requests run independently, so the list and the banner may fill in either order.
        getData(true);
        getFreshBanner();
    }

    private void getFreshBanner() {
        HttpFactory.getInstance().getFreshBanner(token, "3")
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // "9999" is the only status treated as success; any other status shows the
                    // server message instead.
                    if (data.status.equals("9999")) {
                        List<String> list = new ArrayList<>();
                        for (BannerData bannerData : data.info) {
                            list.add(bannerData.adFile);
                        }
                        banner.setImages(list)
                                .setImageLoader(new GlideImageLoader())
                                .setBannerStyle(6)
                                .isAutoPlay(true)
                                .start();
                        // The banner position indexes data.info directly, which works because the
                        // image list was built in the same order from the same list.
                        banner.setOnBannerListener(position -> {
                            AdsBean bean = new AdsBean();
                            bean.setAdFile(data.info.get(position).adFile);
                            bean.setAdName(data.info.get(position).adName);
                            bean.setAdURL(data.info.get(position).adURL);
                            bean.setGoType(data.info.get(position).goType);
                            JumpUtils.jumpGoTo(this, bean);
                        });
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * A pull sets page to 1 and a load-more adds 1, so the request always asks for the page stored
     * in the field. For example, after pages 1 and 2 have loaded, the next load-more requests "3".
     */
    private void getData(boolean pull) {
        if (pull) {
            page = 1;
        } else {
            page++;
        }
        HttpFactory.getInstance().getFreshGoods(token, page + "")
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(goods -> {
                    if (goods.status.equals("9999")) {
                        setData(goods);
                    } else {
                        // Both refresh states are ended whether a pull or a load-more started it.
                        if (!pull) {
                            page--;
                        }
                        refreshLayout.finishRefresh().finishLoadMore();
                        showToast(goods.message, 2);
                    }
                }, e -> {
                    if (!pull) {
                        page--;
                    }
                    showToast(e.getMessage(), 2);
                    refreshLayout.finishRefresh().finishLoadMore();
                }));
    }

    private void setData(FreshListGoods goods) {
        // The empty-data view is installed only when the first page comes back null or empty, so
        // an empty later page just ends the paging.
        if (page == 1&&(goods.info==null||goods.info.size()==0)) {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recycler);
        }
        // The second page argument is always page + 1, whatever the server returns, so it is never
        // equal to the current page.
        SmartRefreshUtils.loadMore(goodsAdapter, page, page + 1, goods.info, refreshLayout);
    }

    /**
     * Adds nothing beyond the superclass; the list is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(true);
    }
}
