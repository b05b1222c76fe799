/*
 * Shows a group's member list and leads on to member management or member profiles. The intent
 * carries a BaseWebViewData: its title is the id sent to the server and passed on as "id", and its
 * content is passed on as "groupId". onResume fetches the members on every resume, so edits made
 * in GroupMemberManagerActivity appear when the user returns. The manager button is shown only
 * when the server's ifZ is "1"; it opens a bottom dialog that starts the manager screen in add or
 * delete mode. Tapping a member either opens MeInfoActivity or looks the user up and opens a
 * friend or add-friend screen.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.GroupMemberAdapter;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.chat.enity.GroupMemberListData;
import com.dy.yzjs.ui.me.activity.MeInfoActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;

import java.util.HashMap;

public class GroupMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GroupMemberAdapter memberAdapter;

    /**
     * Read once in initView. Both the member request and the dialog actions depend on its title
     * and content.
     */
    private BaseWebViewData viewData;

    @Override
    public int intiLayout() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initView() {
        // The cast assumes the launching screen supplied a BaseWebViewData; any other type throws
        // ClassCastException here.
        viewData = (BaseWebViewData) getIntentData();
        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        recyclerView.setAdapter(memberAdapter);

        // The activity itself handles row taps in onItemClick, using the adapter position to index
        // memberAdapter's data.
        memberAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not once at setup, picks up membership changes made on screens
        // opened from here.
        getGroupMember();
    }

    @OnClick({R.id.tv_manager})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_manager:
                showDialog();
                break;
        }
    }

    /**
     * Builds a bottom dialog and wires its three buttons inside the child-view callback. Add and
     * delete differ only in "type": "1" for add and "0" for delete. GroupMemberManagerActivity
     * reads that value to pick its title, its data source and which call to make.
     */
    private void showDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_group_member_manager)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, i) -> {
                    TextView dialogAddView = view.findViewById(R.id.dialog_member_add);
                    TextView dialogDelView = view.findViewById(R.id.dialog_member_del);
                    TextView dialogCancelView = view.findViewById(R.id.dialog_choose_cancel);
                    dialogAddView.setOnClickListener(v -> {
                        // The dialog is dismissed before navigating so it is not still open when
                        // the user comes back.
                        DialogUtils.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        map.put("id", viewData.title);
                        map.put("groupId", viewData.content);
                        startAct(getAty(), GroupMemberManagerActivity.class, map);
                    });
                    dialogDelView.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "0");
                        map.put("id", viewData.title);
                        map.put("groupId", viewData.content);
                        startAct(getAty(), GroupMemberManagerActivity.class, map);
                    });
                    dialogCancelView.setOnClickListener(v -> DialogUtils.dismiss());

                }).show();
    }

    private void getGroupMember() {
        // The request uses the cached login token and the group id from viewData.title. compose
        // and as hand the stream to HttpObserver helpers that take this activity.
        HttpFactory.getInstance().listingGroupUser(AppDiskCache.getLogin().token, viewData.title)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GroupMemberListData>(
                        data -> {
                            // Only a status of "9999" fills the screen. Any other status toasts
                            // the server message and leaves the previous list in place.
                            if (TextUtils.equals(data.status, "9999")) {
                                tvManager.setVisibility(TextUtils.equals(data.info.ifZ, "1") ? View.VISIBLE : View.GONE);
                                // The count is the raw userCount followed by 人; for example, 12
                                // becomes "12人".
                                tvCount.setText(data.info.userCount + "人");
                                memberAdapter.setNewData(data.info.userList);
                            } else
                                showToast(data.message, 5);
                        }, e -> showToast(e.getMessage(), 2)
                ));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Chooses by the tapped member's ifZ. A value of "1" opens MeInfoActivity with no request;
        // anything else makes one infoSearch call.
        if (TextUtils.equals(memberAdapter.getData().get(i).ifZ, "1"))
            startAct(getAty(), MeInfoActivity.class);
        else {
            String userId = memberAdapter.getData().get(i).userId;
            // The userId passes through BaseToolsUtil.MD5 both for the search and as the next
            // screen's argument, so both get the same value.
            HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(userId))
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<AddFriendDetailData>(
                            data -> {
                                if (TextUtils.equals(data.status, "9999")) {
                                    // isF "1" opens FriendDetailActivity. Any other value,
                                    // including null, opens AddFriendDetailActivity.
                                    if (TextUtils.equals(data.info.isF, "1"))
                                        startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                                    else
                                        startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                                } else
                                    showToast(data.message, 2);
                            }, e -> showToast(e.getMessage(), 2)
                    ));
        }
    }

}
