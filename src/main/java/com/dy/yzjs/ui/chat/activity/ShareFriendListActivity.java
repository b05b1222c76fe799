/*
 * Lets the user pick contacts and groups and send each of them an item taken from the intent. Each
 * resume, refresh or search action reloads the contact sections from the server and then appends
 * the user's groups as one more section named "群", while an index column lists one name per
 * section. Taps toggle isSelect on entries and keep selectNum in step. The send button walks every
 * section, sends the serialized item to each selected entry through the IM SDK, and reports only
 * after all callbacks are back.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.adapter.ShareListAdapter;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.ui.chat.enity.GroupChatListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendListActivity extends BaseActivity implements OnRefreshListener, ShareListAdapter.OnItemClickCallBack, TextView.OnEditorActionListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;

    /**
     * Holds the contact sections as InfoBean items; getGroupList appends the group section last.
     */
    private ShareListAdapter contactBookAdapter;
    private PinYinIndexAdapter indexAdapter;//索引
    /**
     * Number of entries with isSelect set. It is kept by click and reset on each reload, and send
     * is refused while it is below 1.
     */
    private int selectNum = 0;

    @Override
    public void initView() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        contactBookAdapter = new ShareListAdapter(R.layout.item_contact_code, this);
        recyclerView.setAdapter(contactBookAdapter);
        indexAdapter = new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);
        // Index positions match list positions because every section adds exactly one index name,
        // so tapping the third name scrolls to the third section.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> recyclerView.scrollToPosition(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also drops the current selection, since getData resets
        // selectNum.
        getData();
    }

    @OnClick({R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (selectNum < 1) {
                    showToast("请选择好友", 2);
                    return;
                }
                LiveShareData msgInfo = (LiveShareData) getIntentData();
                // Serialized once and reused for every recipient, as both the share data and the
                // custom message body.
                String data = new Gson().toJson(msgInfo);
                // One-element arrays let the callbacks change the counter and flag. The counter
                // starts at 1 to stand for the loop itself, so callbacks that return while sends
                // are still being queued cannot bring it to zero early.
                final int[] pending = {1};
                final boolean[] failed = {false};
                for (ContactBookData.InfoBean infoBean : contactBookAdapter.getData()) {
                    for (ContactBookData.InfoBean.ListBean listBean : infoBean.list) {
                        if (listBean.isSelect) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(listBean.nickName);
                            chatInfo.setShareData(data);
                            // Groups are addressed by their raw id, while one-to-one chats use the
                            // user id passed through BaseToolsUtil.MD5; the conversation type
                            // follows the same isGroup choice.
                            chatInfo.setId(listBean.isGroup ? listBean.userId : BaseToolsUtil.MD5(listBean.userId));
                            chatInfo.setType(listBean.isGroup ? TIMConversationType.Group : TIMConversationType.C2C);
                            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(data);
                            // Sends are asynchronous. The toast and finish() run once every send
                            // has reported back, and any failure keeps the screen open.
                            pending[0]++;
                            TIMManager.getInstance().getConversation(listBean.isGroup ? TIMConversationType.Group : TIMConversationType.C2C, chatInfo.getId())
                                    .sendMessage(messageInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {//发送消息回调
                                        @Override
                                        public void onError(int code, String desc) {//发送消息失败
                                            LogUtils.e("TIMManager" + desc);
                                            failed[0] = true;
                                            finishShare(pending, failed);

                                        }

                                        @Override
                                        public void onSuccess(TIMMessage msg) {//发送消息成功
                                            LogUtils.e("TIMManager" + msg);
                                            finishShare(pending, failed);
                                        }
                                    });
                        }
                    }
                }
                // Releases the loop's own count. With two recipients the counter rises 1, 2, 3
                // during the loop; this call and the two callbacks bring it to 0 in any order, and
                // only the last of them shows the result.
                finishShare(pending, failed);
                break;
        }
    }

    /**
     * Loads contacts and then chains getGroupList. On success the refresh indicator is stopped in
     * that second request, so it keeps running until both lists have arrived.
     */
    private void getData() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().listing(AppDiskCache.getLogin().token, "").compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        // New data replaces the whole list, so the selection count starts again
                        // from zero.
                        contactBookAdapter.setNewData(data.info);
                        selectNum = 0;
                        // A null contact list ends the refresh here and skips the group request,
                        // leaving the index column as it was.
                        if (data.info == null) {
                            refreshLayout.finishRefresh();
                            return;
                        }
                        List<String> strings = new ArrayList<>();
                        for (ContactBookData.InfoBean info : data.info) {
                            strings.add(info.name);
                        }
                        indexAdapter.setNewData(strings);
                        getGroupList();
                    } else {
                        refreshLayout.finishRefresh();
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Flattens every group from every part of the response into a single "群" section appended
     * after the contacts, and adds the matching index name so positions stay aligned.
     */
    private void getGroupList() {
        HttpFactory.getInstance().listingGroup(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals("9999", data.status)) {
                        // With a null group list no section is added; the refresh was already
                        // finished above.
                        if (data.info == null) return;
                        ContactBookData.InfoBean infoBean = new ContactBookData.InfoBean();
                        infoBean.name = "群";
                        infoBean.list = new ArrayList<>();
                        for (GroupChatListData.InfoBean info : data.info) {
                            for (GroupChatListData.InfoBean.ListBean list : info.list) {
                                ContactBookData.InfoBean.ListBean bean = new ContactBookData.InfoBean.ListBean();
                                bean.userId = list.GroupId;
                                bean.nickName = list.nickName;
                                bean.userName = list.nickName;
                                bean.isGroup = true;
                                bean.userPhoto = list.image;
                                infoBean.list.add(bean);
                            }
                        }
                        contactBookAdapter.addData(infoBean);
                        indexAdapter.addData("群");
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Runs once per send callback and once after the loop. Only the call that brings the counter
     * to 0 acts: it shows a failure and stays open if any send reported an error, otherwise it
     * shows success and closes.
     */
    private void finishShare(int[] pending, boolean[] failed) {
        if (--pending[0] > 0) return;
        if (failed[0]) {
            showToast("分享失败", 2);
        } else {
            showToast("分享成功", 1);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }


    /**
     * 点击取消或者确定
     */
    @Override
    public void click(ContactBookData.InfoBean.ListBean listBean) {
        // Toggles the entry in place and redraws the whole list; the counter follows the new
        // state, so two taps on one entry leave it unchanged.
        listBean.isSelect = !listBean.isSelect;
        contactBookAdapter.notifyDataSetChanged();
        if (listBean.isSelect) selectNum++;
        else selectNum--;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_share_friend_list;
    }

    /**
     * The search key reloads the list and consumes the event; any other action returns false, so
     * the editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //搜索键时重新加载
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getData();
            return true;
        }
        return false;
    }
}
