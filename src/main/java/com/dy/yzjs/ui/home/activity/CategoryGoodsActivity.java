/*
 * Paged goods list for one category; the category id arrives in the intent's BaseWebViewData
 * content and the title is shown in the header. Four radio buttons choose the ordering through
 * index, and getGoodsList turns index and page into the request flags for indexGoodsList. The
 * price button keeps a marker in its content description ("0", "1" or "2") that the check-change
 * listener and the click handler update in turn. Tapping an item opens BoutiqueShopDetailActivity
 * with its goods id.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.home.adapter.HomeCategoryListAdapter;
import com.dy.yzjs.ui.home.data.HomeCategoryListData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 分类商品列表
 */
public class CategoryGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.radio_select)
    RadioButton radioSelect;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.iv_price)
    ImageView imgPrice;

    private HomeCategoryListAdapter listAdapter;
    private BaseWebViewData viewData;

    private int page = 1;
    /**
     * Sort mode sent as flags: 0 sends isBest=1, 1 sends saleNum=1, 2 sends is_new=1, 3 sends
     * shopPrice=1 and 4 sends shopPrice=2. It starts at 0.
     */
    private int index = 0;


    
    public int intiLayout() {
        return R.layout.activity_category_goods;
    }

    @Override
    public void initView() {
        viewData = (BaseWebViewData) getIntentData();
        mTvTitle.setText(""+viewData.title);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new HomeCategoryListAdapter(R.layout.item_home_recommendgoods);
        recyclerViewGoods.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewGoods);
        listAdapter.setOnItemClickListener(this);

        // The count check stops the two 5dp white spacers from being added a second time if
        // initView runs again on the same RecyclerView.
        if (recyclerViewGoods.getItemDecorationCount() == 0) {
            recyclerViewGoods.addItemDecoration(CommItemDecoration.createVertical(getAty()
                    , ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(5)));
            recyclerViewGoods.addItemDecoration(CommItemDecoration.createHorizontal(getAty()
                    , ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(5)));
        }
        radioSelect.setOnCheckedChangeListener(this);
        radioSale.setOnCheckedChangeListener(this);
        radioNew.setOnCheckedChangeListener(this);
        radioPrice.setOnCheckedChangeListener(this);

        getGoodsList();
    }

    @OnClick({R.id.radio_price})
    void onViewClicked(View view) {
        if (view.getId() == R.id.radio_price) {
            // By the time this runs, the check change has already happened, because CompoundButton
            // toggles before it calls the click listener. A first tap therefore finds "1",
            // switches it to "2" and sets index 3. A repeat tap on the already-checked button
            // finds "2", flips it back to "1" and sets index 4, and so on alternately.
            switch (radioPrice.getContentDescription().toString()) {
                // "0" leaves index as it was, so the reload below repeats the current ordering.
                case "0":
                    break;
                case "1":
                    imgPrice.setImageResource(R.mipmap.ic_jiagetwo);
                    radioPrice.setContentDescription("2");
                    index = 3;
                    break;
                case "2":
                    imgPrice.setImageResource(R.mipmap.ic_jiageone);
                    radioPrice.setContentDescription("1");
                    index = 4;
                    break;
            }
            // Every price tap restarts from page 1 and reloads.
            page = 1;
            getGoodsList();
        }
    }

    private void getGoodsList() {
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>();
        hashMap.put("catId", "" + viewData.content);
        hashMap.put("page", page);
        // Exactly one sort flag is non-zero for each index; for index 4, for example, the map
        // carries isBest 0, saleNum 0, is_new 0 and shopPrice 2.
        hashMap.put("isBest", index == 0 ? 1 : 0);
        hashMap.put("saleNum", index == 1 ? 1 : 0);
        hashMap.put("is_new", index == 2 ? 1 : 0);
        hashMap.put("shopPrice", index == 3 ? 1 : (index == 4 ? 2 : 0));
        HttpFactory.getInstance().indexGoodsList(hashMap).compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<HomeCategoryListData>(data -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.goodsPage), data.info.list, refreshLayout);
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    // Undoes a failed load-more step so the same page is asked for again; page 1
                    // is never lowered.
                    if (page > 1) page--;
                    showToast(e.getMessage(),2);
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData data = new BaseWebViewData();
        // The goods id travels in title, while content is fixed to "0" for the detail screen.
        data.title = "" + listAdapter.getData().get(position).goodsId;
        data.content = "0";
        startAct(getAty(), BoutiqueShopDetailActivity.class, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking matters only for price: it greys the icon and resets the marker to "0", so
        // the next time price is picked the cycle starts again from "1".
        if (!isChecked) {
            if (buttonView.getId() == R.id.radio_price) {
                imgPrice.setImageResource(R.mipmap.ic_jiagegray);
                radioPrice.setContentDescription("0");
            }
            return;
        }

        switch (buttonView.getId()) {
            case R.id.radio_new:
                index = 2;
                getGoodsList();
                break;
            case R.id.radio_price:
                // Price only arms the marker here; onViewClicked runs next, moves "1" to "2" and
                // sends the request.
                radioPrice.setContentDescription("1");
                break;
            case R.id.radio_sale:
                index = 1;
                getGoodsList();
                break;
            case R.id.radio_select:
                index = 0;
                getGoodsList();
                break;
        }
    }
}
