/*
 * Shows a paged list of friend applications for the logged-in user, optionally filtered by a
 * search box. Every load goes through searchData, which sends the saved login token, the current
 * search text and the shared page counter to the server. Refresh, resume, the keyboard search key
 * and a successful return from the verify screen all reset page to 1 first, while load-more raises
 * it. The title bar switches between a plain header and a search row.
 */
package com.dy.yzjs.ui.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.NewFriendListAdapter;
import com.dy.yzjs.ui.chat.enity.NewFriendListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NewFriendActivity extends BaseActivity implements TextView.OnEditorActionListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.layout_title1)
    LinearLayout layoutTitle1;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page to request next, where 1 means a fresh load that replaces the list. Load-more raises it
     * and a failed request lowers it again, so a retry asks for the same page.
     */
    private int page=1;
    private NewFriendListAdapter newFriendListAdapter;
    @Override
    public void initView() {
        editSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        newFriendListAdapter=new NewFriendListAdapter(R.layout.item_new_friend);
        recyclerView.setAdapter(newFriendListAdapter);
        // When the adapter has no items, the no-data layout is shown inside the recycler view.
        newFriendListAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerView);
        newFriendListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 each time the screen comes back to the foreground also picks up
        // changes made on other screens.
        page=1;
        searchData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_new_friend;
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                tvSearch.setVisibility(View.GONE);
                layoutTitle1.setVisibility(View.GONE);
                layoutTitle2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                editSearch.getText().clear();
                layoutTitle2.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
                layoutTitle1.setVisibility(View.VISIBLE);
                // Leaving search resets paging and empties the list without fetching; the next
                // resume or refresh loads it again.
                page=1;
                newFriendListAdapter.setNewData(null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the search row is open, back closes it instead of leaving the screen. Unlike the
        // cancel button, it keeps the current list and page.
        if (layoutTitle2.getVisibility() == View.VISIBLE) {
            editSearch.getText().clear();
            layoutTitle2.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            layoutTitle1.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query; returning false leaves other actions
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            page=1;
            searchData();
            return true;
        }
        return false;
    }

    private void searchData()
    {
        HttpFactory.getInstance().listingApply(AppDiskCache.getLogin().token,editSearch.getText().toString(),page).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<NewFriendListData>(data -> {
            // Both indicators are stopped whatever the outcome, so the pull-to-refresh spinner
            // does not stay running.
            refreshLayout.finishLoadMore().finishRefresh();
            // Status "9999" is the success path; any other status shows the server message as a
            // toast.
            if(TextUtils.equals("9999",data.status))
            {
                if (data.info==null)
                {
                    // A missing info on the first page clears the list so the empty view appears;
                    // on later pages the existing items are kept.
                    if(page==1)newFriendListAdapter.setNewData(null);
                    return;
                }
                // Hands the rows to the shared paging helper together with the requested page and
                // the server's page field, converted from its string form.
                SmartRefreshUtils.loadMore(newFriendListAdapter,page,Integer.parseInt(data.info.page),data.info.list,refreshLayout);
            }else{
                showToast(data.message,2);
            }
        },e -> {
            refreshLayout.finishLoadMore().finishRefresh();
            // Undoes the increment from onLoadMore so the next load-more retries the page that
            // failed; page 1 is left as it is.
            if(page>1)page--;
            showToast(e.getMessage(),2);
        }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        searchData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        searchData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewFriendListData.InfoBean.ListBean listBean=newFriendListAdapter.getData().get(position);
        switch (view.getId())
        {
            case R.id.tv_look:
                // The look button opens verification only when isUse is "1"; taps on other rows
                // are ignored.
                if(!TextUtils.equals("1",listBean.isUse))return;
                // Request code 101 ties this launch to the reload in onActivityResult.
                startAct(getAty(), VerifyNewFriendActivity.class,listBean.userId,101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a verification that came back with RESULT_OK triggers a fresh reload from page 1.
        if(requestCode==101&&resultCode== Activity.RESULT_OK)
        {
            page=1;
            searchData();
        }
    }
}
