/*
 * Feeds one page of results into a BaseQuickAdapter and settles the SmartRefreshLayout state.
 */
package com.example.mybase.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表：第 1 页替换数据，之后的页追加；结束刷新/加载，最后一页时不再加载更多。
 */
public class SmartRefreshUtils {

    /**
     * @param page      当前页（从 1 开始）
     * @param pageCount 总页数
     */
    public static void loadMore(BaseQuickAdapter adapter, int page, int pageCount, List data, SmartRefreshLayout refreshLayout) {
        // Page 0 or 1 replaces the list, so a pull-to-refresh drops the old rows.
        if (page <= 1) {
            adapter.setNewData(data);
        } else if (data == adapter.getData()) {
            // 调用方已把这一页加进适配器持有的同一个列表，只需刷新
            adapter.notifyDataSetChanged();
        } else if (data != null) {
            // A null page is skipped and the adapter keeps its rows.
            adapter.addData(data);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Example: page 2 of 3 keeps load-more on, while page 3 of 3 turns it off.
            refreshLayout.setEnableLoadMore(page < pageCount);
        }
    }
}
