/*
 * Two-pane category browser. The left list shows the categories returned by indexGoodsCats, and
 * the right four-column grid shows the entries of the selected category; tapping an entry opens
 * CategoryGoodsActivity. One request method serves both panes, and its loadType decides whether a
 * reply fills the left list (0) or the grid (non-zero). catId is shared state: it is both the
 * request parameter and the highlight marker in the left adapter. When nothing is chosen yet, the
 * first category is selected automatically and a second request loads its entries.
 */
package com.dy.yzjs.ui.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.AllCategoryAdapter;
import com.dy.yzjs.ui.goods.adapter.AllCategoryItemAdapter;
import com.dy.yzjs.ui.home.data.HomeCategoryData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 全部分类
 */
public class AllCategoryActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private AllCategoryAdapter categoryAdapter;
    private AllCategoryItemAdapter itemAdapter;
    /**
     * Empty until a category is tapped or auto-selected; while it is empty, setData picks the
     * first returned category.
     */
    private String catId = "";
    private int page = 1;


    
    public int intiLayout() {
        return R.layout.activity_all_category;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is switched off, and load-more fires only on an explicit pull-up rather
        // than on reaching the end of the list.
        refreshLayout.setEnableRefresh(false).setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerViewCategory.setLayoutManager(new GridLayoutManager(this,1));
        categoryAdapter = new AllCategoryAdapter(R.layout.item_all_brand);
        recyclerViewCategory.setAdapter(categoryAdapter);

        recyclerViewBrand.setLayoutManager(new GridLayoutManager(this,4));
        itemAdapter = new AllCategoryItemAdapter(R.layout.item_tail_clearance_brand);
        recyclerViewBrand.setAdapter(itemAdapter);
        recyclerViewBrand.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), 20));
        itemAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerViewBrand);
        itemAdapter.setOnItemClickListener(this);

        // Selecting a category stores its id, then repaints the left list so the highlight moves.
        // It reloads only the grid (loadType 1) for that id.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            catId = categoryAdapter.getData().get(position).catId;
            page = 1;
            categoryAdapter.setSelectCatId(catId);
            categoryAdapter.notifyDataSetChanged();
            getAllBrandData(1);
        });
        // The first request, sent with catId empty, fills the left list; setData then chains the
        // grid request.
        getAllBrandData(0);

    }


    /**
     * 获取tab数据
     *
     * @param loadType loadType == 0 获取数据  loadType != 0 获取列表只要刷新列表数据
     */
    private void getAllBrandData(int loadType) {
        HttpFactory.getInstance().indexGoodsCats(catId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(requestInfo -> {
                    // Load-more is finished on every reply, whatever the status, so a pull-up
                    // never leaves the footer spinning.
                    refreshLayout.finishLoadMore();
                    // Only status "9999" counts as success; any other status shows the server's
                    // message as a toast and leaves both panes unchanged.
                    if (requestInfo.status.equals("9999")) {
                        setData(requestInfo, loadType);
                    }else{
                        refreshLayout.finishRefresh();
                        showToast(requestInfo.message,2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showToast(e.getMessage(),2);
                }));
    }


    /**
     *
     * @param docotManagerEntity 数据
     * @param loadType loadType == 0 获取数据  loadType != 0 获取列表只要刷新列表数据
     */
    private void setData(HomeCategoryData docotManagerEntity , int loadType) {
            // loadType 0 means the reply's info list is the category list for the left pane.
            if (loadType == 0) {
                categoryAdapter.setNewData(docotManagerEntity.info);
                // Auto-selection runs only when no category is chosen yet and the reply is
                // non-empty. For example, with a reply of three categories and catId "", catId
                // becomes the first one's id, it is highlighted, and a grid request follows. An
                // empty reply leaves the grid showing its empty view.
                if (TextUtils.isEmpty(catId) && docotManagerEntity.info.size() > 0) {
                    catId = docotManagerEntity.info.get(0).catId;
                    categoryAdapter.setSelectCatId(catId);
                    page = 1;
                    getAllBrandData(1);
                }
            } else {
                // For a non-zero loadType, the reply replaces the grid contents rather than
                // appending to them.
                itemAdapter.setNewData(docotManagerEntity.info);
            }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getAllBrandData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getAllBrandData(1);
    }

    /**
     * Passes the tapped entry's catName as the title and its catId as content;
     * CategoryGoodsActivity reads that content back as the category id for its request.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData data = new BaseWebViewData();
        data.title = "" + itemAdapter.getData().get(position).catName;
        data.content = "" + itemAdapter.getData().get(position).catId;

        startAct(getAty(), CategoryGoodsActivity.class, data);
    }

}
