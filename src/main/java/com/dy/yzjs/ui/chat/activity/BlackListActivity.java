/*
 * Lists blacklisted users and lets the user remove one. initView binds the adapter and loads the
 * list from the server, and the adapter calls back into remove. remove clears the block on the
 * server first, then on the IM side, and reloads the list. The server's userId is turned into the
 * IM identifier with BaseToolsUtil.MD5, so both IM calls use that form.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.BlackListAdapter;
import com.dy.yzjs.ui.chat.enity.BlackListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：按字母分组列出拉黑的用户，移除时先告诉服务器，再从 IM 黑名单中删除并重新加为好友
 */
public class BlackListActivity extends BaseActivity implements BlackListAdapter.ItemChildClick {
    private BlackListAdapter blackListAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Passing this registers the activity as the adapter's ItemChildClick, which is how row
        // actions reach remove.
        blackListAdapter = new BlackListAdapter(R.layout.item_black_list_group, this);
        recyclerView.setAdapter(blackListAdapter);
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().listingBlack(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BlackListData>(data -> {
                    // Only a "9999" status replaces the adapter's data; any other status keeps the
                    // old list and shows the server message.
                    if (TextUtils.equals("9999", data.status)) {
                        blackListAdapter.setNewData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public void remove(String userId) {
        HttpFactory.getInstance().setBlack(AppDiskCache.getLogin().token, userId, "0").compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    // The IM blacklist is touched only after the server accepts the change, so a
                    // rejected request leaves both sides blocked.
                    if (!TextUtils.equals("9999", data.status)) {
                        showToast(data.message, 5);
                        return;
                    }
                    List<String> users = new ArrayList<>();
                    users.add(BaseToolsUtil.MD5(userId));
                    TIMFriendshipManager.getInstance().deleteBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                            showToast("操作失败", 5);
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> result) {
                            showToast("操作成功", 5);
                            // After the IM unblock succeeds, a friend request with add type 2 is
                            // sent to the same IM identifier; the null callback means its result
                            // is never reported.
                            TIMFriendRequest request = new TIMFriendRequest(BaseToolsUtil.MD5(userId));
                            request.setAddType(2);
                            TIMFriendshipManager.getInstance().addFriend(request, null);
                        }
                    });
                    // Runs right after the IM delete is started, not inside its callback, so the
                    // list reloads from the server whatever the IM result turns out to be.
                    getData();
                }, e -> showToast(e.getMessage(), 2)));
    }
}
