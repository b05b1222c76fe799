/*
 * Lets the user search goods by keyword and toggle items in and out of a selection that can be
 * passed in through the intent. search resets to page 1 before getData fetches a page; onLoadMore
 * moves to the next page, and a failed request steps back. Each reply marks the goods already in
 * the selection as selected before the page goes to SmartRefreshUtils. Each tap flips one item,
 * updates the selection and posts that item on the default EventBus. Pull-down refresh is off, so
 * the results change only through search and load-more.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.GoodsLiveAdapter;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索带货商品：按关键字查 getCommerceList，点选一行即切换选中状态，
 * 并通过 EventBus 发给 GoodsLiveListActivity（与 GoodsLiveFragment 的选中同一路径）。
 */
public class SearchGoodsActivity extends BaseActivity implements OnLoadMoreListener {

    private EditText editSearch;
    private SmartRefreshLayout refreshLayout;
    private GoodsLiveAdapter goodsAdapter;
    /**
     * Starts empty and is replaced by the intent's list when one is passed; entries are matched by
     * commerceId.
     */
    private List<GoodsCommerceData.InfoBean.ListBean> selectGoodsListBean = new ArrayList<>();
    /**
     * Kept between calls, so load-more repeats the last keyword that was searched.
     */
    private String keyword = "";
    /**
     * The page of the current search, counted from 1; onLoadMore raises it before the request, and
     * a failure undoes that.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_search_goods;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        // Without this extra the activity starts with an empty selection.
        if (getIntent().getSerializableExtra("selectGoodsListBean") != null) {
            selectGoodsListBean = (List<GoodsCommerceData.InfoBean.ListBean>) getIntent().getSerializableExtra("selectGoodsListBean");
        }
        editSearch = findViewById(R.id.edit_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        goodsAdapter = new GoodsLiveAdapter(R.layout.item_goods_daihuo, 1);
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsCommerceData.InfoBean.ListBean bean = goodsAdapter.getData().get(position);
                // The flag is flipped on the bean in the adapter's data, so the row keeps its
                // checked state when it is redrawn.
                bean.isSelect = !bean.isSelect;
                // The first entry with the same commerceId is removed whatever the new state, and
                // the bean is added back below only if it is now selected. For example, tapping a
                // selected item sets it to false, removes it and adds nothing.
                for (int i = 0; i < selectGoodsListBean.size(); i++) {
                    if (selectGoodsListBean.get(i).commerceId.equals(bean.commerceId)) {
                        selectGoodsListBean.remove(i);
                        break;
                    }
                }
                if (bean.isSelect) {
                    selectGoodsListBean.add(bean);
                }
                // Only the tapped row is redrawn.
                goodsAdapter.notifyItemChanged(position);
                // The bean is posted with its new isSelect value, so a subscriber can tell an add
                // from a remove.
                EventBus.getDefault().post(bean);
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // The keyword is taken exactly as typed, without trimming, and an empty one is still sent.
        keyword = editSearch.getText().toString();
        page = 1;
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().getCommerceList(keyword, page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsCommerceData>(new HttpSuccessListener<GoodsCommerceData>() {
                    @Override
                    public void success(GoodsCommerceData data) {
                        // Load-more is finished before either branch runs, so the footer stops
                        // spinning on success and on a failed status.
                        refreshLayout.finishLoadMore();
                        if (data.status.equals("9999")) {
                            // 已选的商品在结果中显示为选中
                            if (data.info.list != null) {
                                for (GoodsCommerceData.InfoBean.ListBean item : data.info.list) {
                                    for (GoodsCommerceData.InfoBean.ListBean sel : selectGoodsListBean) {
                                        // Matching is by commerceId because the result items are
                                        // different objects from those in the selection, and only
                                        // entries still flagged isSelect mark a result.
                                        if (sel.commerceId.equals(item.commerceId) && sel.isSelect) {
                                            item.isSelect = true;
                                        }
                                    }
                                }
                            }
                            // The page string from the reply is parsed to an int here; a value
                            // that is not numeric throws NumberFormatException.
                            SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                        } else {
                            // Undoing the increment from onLoadMore makes the next load-more ask
                            // for the same page again; page 1 is never lowered.
                            if (page > 1) page--;
                            showToast(data.message, 2);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refreshLayout.finishLoadMore();
                        if (page > 1) page--;
                        showToast(e.getMessage(), 2);
                    }
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and getData steps it back if the request fails.
        page++;
        getData();
    }
}
