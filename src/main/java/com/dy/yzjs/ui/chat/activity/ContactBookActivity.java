/*
 * Shows the contact list from the server with a side index, a badge for pending new-friend
 * requests, and a search bar that can replace the title bar. The list is reloaded on every
 * onResume, on pull-to-refresh, on the keyboard search action and whenever the search bar is
 * closed. Each reload sends the current search text as the filter, so clearing the text before
 * reloading brings back the full list. Group names go into the index adapter in the same order as
 * the list groups, which is why an index tap can scroll straight to the matching position. Tapping
 * a contact opens its detail screen, passing the MD5 of the contact's id.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.ContactBookAdapter;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh listener, the contact adapter's item callback and the search field's
 * editor-action listener, so all three lead back to getData or navigation here.
 */
public class ContactBookActivity extends BaseActivity implements OnRefreshListener, ContactBookAdapter.OnItemClickCallBack, TextView.OnEditorActionListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the grouped contacts; it is rebuilt whole from each listing response.
     */
    private ContactBookAdapter contactBookAdapter;
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;
    /**
     * Holds one name per contact group, in the same order as contactBookAdapter's groups.
     */
    private PinYinIndexAdapter indexAdapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_title1)
    RelativeLayout layoutTitle1;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    public int intiLayout() {
        return R.layout.activity_contact_book;
    }

    @Override
    public void initView() {
        editSearch.setOnEditorActionListener(this);
        // The listing call takes only the token and keyword, with no page, so only pull-to-refresh
        // is wired.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        contactBookAdapter = new ContactBookAdapter(R.layout.item_contact_code, this);
        recyclerView.setAdapter(contactBookAdapter);

        indexAdapter = new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);
        // Index position i is group i, because both lists are filled from data.info in one pass.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> recyclerView.scrollToPosition(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so changes made in the screens opened from here
        // appear on return.
        getData();
        getCount();
    }

    @OnClick({R.id.iv_add_user, R.id.tv_new_friend, R.id.tv_group_chat, R.id.tv_black_list, R.id.tv_cancel, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_user:
                startAct(getAty(), AddFriend2Activity.class);
                break;
            case R.id.tv_new_friend:
                startAct(getAty(), NewFriendActivity.class);
                break;
            case R.id.tv_group_chat:
                startAct(getAty(), GroupChatListActivity.class);
                break;
            case R.id.tv_black_list:
                startAct(getAty(), BlackListActivity.class);
                break;
            case R.id.tv_cancel:
                // The text is cleared before getData so the request goes out with an empty filter.
                editSearch.getText().clear();
                layoutTitle2.setVisibility(View.GONE);
                layoutTitle1.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.tv_search:
                // Opening the bar sends no request; searching happens only through onEditorAction.
                layoutTitle2.setVisibility(View.VISIBLE);
                layoutTitle1.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                break;
        }
    }

    // 获取新的朋友数量
    private void getCount() {
        // With no stored login both requests are skipped without any message.
        if (AppDiskCache.getLogin() == null)
            return;
        HttpFactory.getInstance().applyCount(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals("9999", data.status)) {
                tvNumber.setText(data.info.count + "");
                // count is compared as a string, so the badge is hidden only for exactly "0"; "5"
                // shows the badge with 5.
                tvNumber.setVisibility(TextUtils.equals(data.info.count, "0") ? View.GONE : View.VISIBLE);
            } else {
                showToast(data.message, 2);
            }
        }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    // 获取数据
    private void getData() {
        if (AppDiskCache.getLogin() == null)
            return;
        HttpFactory.getInstance().listing(AppDiskCache.getLogin().token, editSearch.getText().toString())
                .compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            // Ends the refresh animation on success and on non-success status; the error branch
            // below does the same.
            refreshLayout.finishRefresh().finishLoadMore();
            if (TextUtils.equals("9999", data.status)) {
                // Set before the null check, so a null info empties the list but leaves the
                // previous index entries in place.
                contactBookAdapter.setNewData(data.info);
                if (data.info == null)
                    return;
                List<String> list = new ArrayList<>();
                for (ContactBookData.InfoBean bean : data.info) {
                    list.add(bean.name);
                }
                indexAdapter.setNewData(list);
            } else {
                showToast(data.message, 2);
            }
        }, throwable -> {
            refreshLayout.finishRefresh().finishLoadMore();
            showToast(throwable.getMessage(), 2);
        }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void click(String id) {
        startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(id));
    }

    @Override
    public void onBackPressed() {
        // 搜索栏打开时先关闭搜索栏
        if (layoutTitle2.getVisibility() == View.VISIBLE) {
            editSearch.getText().clear();
            layoutTitle2.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            layoutTitle1.setVisibility(View.VISIBLE);
            getData();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索功能
            getData();
            return true;
        }
        return false;
    }
}
