/*
 * Lists team friends with a pinyin index column and a search bar that swaps with the normal title
 * bar. getTeamFriend posts the search box text, which is empty unless the user typed a query. It
 * runs on start, on the keyboard search action, on pull-to-refresh and on cancel. The index
 * adapter gets one entry per list item, in the same order, so an index position is also a list
 * position, and tapping an entry scrolls there.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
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
import com.dy.yzjs.ui.chat.adapter.AddTeamAdapter;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.enity.TeamFriendList;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddFriendTeamActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.layout_title1)
    RelativeLayout layoutTitle1;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AddTeamAdapter teamAdapter;
    private PinYinIndexAdapter indexAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend_team;
    }

    @Override
    public void initView() {
        // Only the keyboard search action sends the query and returns true to consume it; other
        // actions are left to the default handling.
        editSearch.setOnEditorActionListener((view, i, event) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                getTeamFriend();
                return true;
            }
            return false;
        });
        // Load-more is off because each request returns the whole list at once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            getTeamFriend();
        });
        // The first argument chooses the screen: "add" or "0" opens the add screen, and anything
        // else opens the friend screen. The second argument is passed on as its MD5.
        teamAdapter = new AddTeamAdapter(R.layout.item_contact_code, (s, s1) -> {
            if ("add".equals(s) || "0".equals(s))
                startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(s1));
            else
                startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(s1));
        });
        recyclerView.setAdapter(teamAdapter);
        indexAdapter = new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Works only because the index has exactly one entry for each list item.
            recyclerView.scrollToPosition(position);
        });
        /*给recyclerview设置数据为空时的View*/
        teamAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        getTeamFriend();
    }

    private void getTeamFriend() {
        HttpFactory.getInstance().teamFriend(AppDiskCache.getLogin().token, editSearch.getText().toString())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(list -> {
                    // Both indicators stop on every response.
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals("9999", list.getStatus())) {
                        // The list is replaced before the null check, while the index adapter is
                        // left untouched when info is null.
                        teamAdapter.setNewData(list.getInfo());
                        if (list.getInfo() == null) return;
                        List<String> indexList = new ArrayList<>();
                        for (TeamFriendList.InfoBean bean : list.getInfo()) {
                            // Duplicate letters are kept, so index positions stay aligned with
                            // list positions.
                            indexList.add(bean.getChart());
                        }
                        indexAdapter.setNewData(indexList);
                    } else showToast(list.getMessage(), 5);
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    showToast(e.getMessage(), 5);
                }));
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The text is cleared before reloading so the request sends an empty query and
                // restores the full list.
                editSearch.getText().clear();
                layoutTitle2.setVisibility(View.GONE);
                layoutTitle1.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                getTeamFriend();
                break;
            case R.id.tv_search:
                // This only reveals the search bar; the request waits for the keyboard search
                // action.
                layoutTitle2.setVisibility(View.VISIBLE);
                layoutTitle1.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                break;
        }
    }
}
