/*
 * Shows categories as two linked lists: recyclerCategory highlights the selected category and
 * recyclerItem shows each category's block. Both adapters get the same category list, so a
 * position in one is the same category in the other. A left click scrolls the right list there,
 * and scrolling the right list moves the highlight. getAllBrandData loads the data and records
 * success in isGet.
 */
package com.dy.yzjs.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.AllCategoryAdapter;
import com.dy.yzjs.ui.goods.adapter.AllCategoryItemAdapter;
import com.dy.yzjs.ui.home.data.CategoryData;
import com.dy.yzjs.ui.home.data.HomeCategoryData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;

import java.util.List;

public class CategoryItemFragment extends BaseFragment {
    RecyclerView recyclerCategory;
    RecyclerView recyclerItem;
    private AllCategoryAdapter categoryAdapter;
    private AllCategoryItemAdapter itemAdapter;
    private String catId = "";
    /**
     * Set true only after a response with status "9999"; CategoryFragment reads it to decide
     * whether to refetch.
     */
    private boolean isGet = false;

    public boolean isGet() {
        return isGet;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void onViewReallyCreated(View rootView) {
        initView(rootView);
        recyclerCategory.setLayoutManager(new GridLayoutManager(getContext(),1));
        categoryAdapter=new AllCategoryAdapter(R.layout.item_all_brand);
        categoryAdapter.setEnableLoadMore(false);
        recyclerCategory.setAdapter(categoryAdapter);

        recyclerItem.setLayoutManager(new GridLayoutManager(getContext(),1));
         itemAdapter=new AllCategoryItemAdapter(R.layout.item_category);
        itemAdapter.setEnableLoadMore(false);
        recyclerItem.setAdapter(itemAdapter);
        itemAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerItem);
        // The cast holds because recyclerItem was given a GridLayoutManager above, where a span
        // count of 1 makes it a plain vertical list.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerItem.getLayoutManager();

        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Offset 0 pins the clicked category's block to the top of the right list; this works
            // because both lists hold the same items in the same order.
            layoutManager.scrollToPositionWithOffset(position,0);
            catId=categoryAdapter.getData().get(position).catId;
            categoryAdapter.setSelectCatId(catId);
            categoryAdapter.notifyDataSetChanged();
        });

        //右侧列表滑动事件：滑动时，修改对应的左侧分类位置信息以及选中样式
        recyclerItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //修改左侧选中样式以及位置信息
                int i = layoutManager.findFirstVisibleItemPosition();
                if (i!= RecyclerView.NO_POSITION){
                    recyclerCategory.smoothScrollToPosition(i);
                    if (categoryAdapter.getData().size() > 0) {
                        // This local shadows the catId field, so scrolling changes only the
                        // highlight, not the remembered selection that setData checks.
                        String catId = categoryAdapter.getData().get(i).catId;
                        categoryAdapter.setSelectCatId(catId);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The dialog is shown only for this first load; calls from CategoryFragment run without
        // it, though the callbacks still dismiss it.
        showLoadingDialog();
        getAllBrandData();
    }

    private void initView(View view) {
        recyclerCategory = view.findViewById(R.id.recycler_category);
        recyclerItem = view.findViewById(R.id.recycler_item);
    }

    public void getAllBrandData() {
        HttpFactory.getInstance().goodsCats()
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<CategoryData>(
                        data -> {
                            dismissLoadingDialog();
                            // Any other status shows the server message and leaves isGet false, as
                            // does a network error, so the next show of CategoryFragment retries.
                            if (data.status.equals("9999")) {
                                setData(data);
                                isGet = true;
                            } else {
                                showToast(data.message, 2);
                            }
                        }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(CategoryData data) {
        List<HomeCategoryData.InfoBean> list = GsonUtils.fromJson(GsonUtils.toJson(data.info.category), GsonUtils.getListType(HomeCategoryData.InfoBean.class));
        categoryAdapter.setNewData(list);
        // A selection is picked only when none exists: a first load with catIds "1" and "2" sets
        // catId to "1" and highlights it, while later reloads keep a clicked selection.
        if (TextUtils.isEmpty(catId) && data.info.category.size() > 0) {
            catId = data.info.category.get(0).catId;
            categoryAdapter.setSelectCatId(catId);
            }
        itemAdapter.setNewData(list);
    }
}
