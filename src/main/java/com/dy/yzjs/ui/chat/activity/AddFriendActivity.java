/*
 * Lets a signed-in user search other users by keyword, page through the results and open a
 * profile. The keyboard's search key or a pull-to-refresh resets page to 1 and runs searchData,
 * while a pull-up first increments page. searchData posts the token, the query text and page, then
 * either fills addFriendAdapter or rolls page back on failure. Tapping a result asks the server
 * whether that user is already a friend and opens the matching detail screen.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.AddFriendAdapter;
import com.dy.yzjs.ui.chat.enity.AddFriendData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AddFriendActivity extends BaseActivity implements TextView.OnEditorActionListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.layout_title1)
    LinearLayout layoutTitle1;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The 1-based page of the last requested result set. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    private AddFriendAdapter addFriendAdapter;


    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend;
    }

    /**
     * The search bar is shown and the plain title hidden from the start, the same state a
     * tv_search click produces.
     */
    @Override
    public void initView() {
        editSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        addFriendAdapter = new AddFriendAdapter(R.layout.item_add_friend);
        recyclerView.setAdapter(addFriendAdapter);
        addFriendAdapter.setOnItemClickListener(this);
        tvSearch.setVisibility(View.GONE);
        layoutTitle1.setVisibility(View.GONE);
        layoutTitle2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                tvSearch.setVisibility(View.GONE);
                layoutTitle1.setVisibility(View.GONE);
                layoutTitle2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search key starts a new query at page 1. Other actions return false
        // so the EditText handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            page = 1;
            searchData();
            return true;
        }
        return false;
    }

    private void searchData() {
        // A blank or whitespace-only query sends no request but still ends any running refresh or
        // load-more animation. The check trims, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            refreshLayout.finishRefresh().finishLoadMore();
            return;
        }
        HttpFactory.getInstance().listingSearch(AppDiskCache.getLogin().token, editSearch.getText().toString(), page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    // This screen treats "9999" as the success status; any other status shows
                    // data.message.
                    if (TextUtils.equals("9999", data.status)) {
                        // A null info clears the list and shows the empty-data text. Otherwise the
                        // current page, the server's page value parsed as an int, and the rows go
                        // to SmartRefreshUtils.loadMore.
                        if (data.info == null) {
                            tvNoData.setVisibility(View.VISIBLE);
                            addFriendAdapter.setNewData(null);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            SmartRefreshUtils.loadMore(addFriendAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                        }
                    } else {
                        // Undoes the increment from onLoadMore so the next pull-up asks for the
                        // same page again; a failed request for page 3 leaves page at 2. Page 1 is
                        // never lowered.
                        if (page > 1) {
                            page--;
                        }
                        showToast(data.message, 2);
                    }

                }, e -> {
                    // Request errors take the same rollback as a non-success status.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) {
                        page--;
                    }
                    showToast(e.getMessage(), 2);
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; searchData restores it if the request fails.
        page++;
        searchData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        searchData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's userId is MD5-hashed for both the lookup and the extra passed to the
        // next screen.
        AddFriendData.InfoBean.ListBean listBean = addFriendAdapter.getData().get(position);
        //跳转详情
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(listBean.userId))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        // An isF of "1" opens FriendDetailActivity; any other value opens
                        // AddFriendDetailActivity. An error only shows a toast and opens nothing.
                        if (TextUtils.equals(data.info.isF, "1")) {
                            startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(listBean.userId));
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(listBean.userId));
                        }
                    } else {
                        showToast(data.message, 2);
                    }

                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }
}
