/*
 * Drives the settings screen for one chat friend: remark name, pinned conversation, the two
 * visibility switches, the blacklist and deleting the friend. getData runs on every onResume and
 * after each successful server toggle, and it is the only place that fills info and repaints the
 * switches, so each tap flips from the last state the server returned. Switches go to the app
 * server through HttpFactory with the plain user ID, while IM SDK calls use the MD5 of that ID.
 * The blacklist paths update the server first and then mirror the change into the IM SDK.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.enity.FriendDetailData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

public class FriendInfoSetActivity extends BaseActivity {
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_switch_top)
    ImageView imgTop;
    @BindView(R.id.iv_switch_see_my)
    ImageView imgSeeMy;
    @BindView(R.id.iv_switch_see_it)
    ImageView imgSeeIt;
    @BindView(R.id.iv_switch_black)
    ImageView imgBlack;
    /**
     * Local copy of the pin state, read from ConversationManagerKit in getData and flipped on each
     * tap; it is never sent to the server.
     */
    private boolean topConversation;
    /**
     * Last friend record from the server, null until the first successful getData; every click
     * handler except delete reads it.
     */
    private FriendDetailData.InfoBean info;

    @Override
    public int intiLayout() {
        return R.layout.activity_friend_info_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also picks up a remark name changed in SetRemarkActivity.
        getData();
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.tv_nick_name, R.id.iv_switch_top, R.id.iv_switch_see_my, R.id.iv_switch_see_it, R.id.iv_switch_black, R.id.tv_delete})
    void onViewClicked(View view) {
        // Until info is loaded every switch would dereference null, so those taps are dropped;
        // delete is let through because deleteFriend builds its ID from the intent data instead of
        // info.
        if (info == null && view.getId() != R.id.tv_delete) return;
        switch (view.getId()) {
            case R.id.tv_nick_name:
                //设置备注名
                BaseWebViewData webViewData = new BaseWebViewData();
                // The current remark goes in content and the plain user ID in title, so the next
                // screen can prefill the name and knows whose it is.
                webViewData.content = tvNickName.getText().toString();
                webViewData.title = info.userId;
                startAct(getAty(), SetRemarkActivity.class, webViewData);
                break;
            case R.id.iv_switch_top:
                //置顶聊天
                topConversation = !topConversation;
                ConversationManagerKit.getInstance().setConversationTop(BaseToolsUtil.MD5(info.userId), topConversation);
                imgTop.setImageResource(topConversation ? R.mipmap.btn_open : R.mipmap.btn_close);
                break;
            case R.id.iv_switch_see_my:
                //设置不看我
                seeMy(TextUtils.equals(info.isLookMy, "1") ? "0" : "1");
                break;
            case R.id.iv_switch_see_it:
                //屏蔽他
                seeIt(TextUtils.equals(info.isLook, "1") ? "0" : "1");
                break;
            case R.id.iv_switch_black:
                //加入或移出黑名单
                black(TextUtils.equals(info.isBlack, "1") ? 0 : 1);
                break;
            case R.id.tv_delete:
                //删除好友
                deleteFriend();
                break;
        }
    }

    /**
     * Sends the new "don't see me" flag and toasts the reply's message whatever its status, then
     * reloads so the switch follows the server rather than the tap.
     */
    private void seeMy(String text) {
        HttpFactory.getInstance().setLookMy(AppDiskCache.getLogin().token, info.userId, text)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    showToast(data.message, 5);
                    getData();
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Same pattern as seeMy, through setLook, for the flag that hides this friend.
     */
    private void seeIt(String text) {
        HttpFactory.getInstance().setLook(AppDiskCache.getLogin().token, info.userId, text)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    showToast(data.message, 5);
                    getData();
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void black(int choice) {
        // The single-entry list holds the IM ID, the MD5 of the user ID, as the IM blacklist calls
        // take a list.
        List<String> users = new ArrayList<>();
        users.add(BaseToolsUtil.MD5(info.userId));
        //0 removes from the blacklist, otherwise adds to it
        if (choice == 0) deleteBlack(users);
        else addBlack(users);
    }

    /**
     * The server is updated first, then the IM SDK. On success the user is added back as a friend.
     */
    private void deleteBlack(List<String> userIDList) {
        HttpFactory.getInstance().setBlack(AppDiskCache.getLogin().token, info.userId, "0")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    // Only status "9999" moves on to the IM SDK; any other status just shows the
                    // server message.
                    if (TextUtils.equals(data.status, "9999")) {
                        TIMFriendshipManager.getInstance().deleteBlackList(userIDList, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                showToast("操作失败", 5);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                showToast("操作成功", 5);
                                addFriend();
                            }
                        });
                    } else {
                        showToast(data.message, 5);
                    }
                    // Starts once the server answers, alongside the IM call, not after its callback.
                    getData();
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Sends an IM friend request after the user leaves the blacklist; only result code 0 closes
     * the screen with RESULT_OK, and any other code leaves it open.
     */
    private void addFriend() {
        TIMFriendshipManager.getInstance().addFriend(getParams_2(), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(final int i, final String s) {
                showToast(i + "   " +
                        s, 5);
            }

            @Override
            public void onSuccess(final TIMFriendResult timFriendResult) {
                // The SDK's own result text is the fallback; codes 0, 30515 and 30525 replace it
                // with the fixed messages below.
                String info = timFriendResult.getResultInfo();
                switch (timFriendResult.getResultCode()) {
                    case 0:
                        info = "已添加到好友列表";
                        break;
                    case 30515:
                        info = "对方在您的黑名单中,无法添加";
                        break;
                    case 30525:
                        info = "您已在对方的黑名单中,无法添加";
                        break;
                    default:
                        break;
                }
                showToast(info, 5);

                if (timFriendResult.getResultCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private TIMFriendRequest getParams_2() {
        // Keyed by the MD5 of the user ID, the same IM ID the blacklist calls use.
        TIMFriendRequest request = new TIMFriendRequest(BaseToolsUtil.MD5(info.userId));
        request.setAddType(2);
        return request;
    }

    /**
     * Marks the user blacklisted on the server, then in the IM SDK.
     */
    private void addBlack(List<String> userIDList) {
        HttpFactory.getInstance().setBlack(AppDiskCache.getLogin().token, info.userId, "1")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        TIMFriendshipManager.getInstance().addBlackList(userIDList, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                showToast("操作失败", 5);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                showToast("操作成功", 5);
                            }
                        });
                        // On server success the friend detail screen and this one close straight
                        // away, without waiting for the IM callback.
                        AppManager.getAppManager().finishActivity(FriendDetailActivity.class);
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void getData() {
        // Without a stored login there is no token, so nothing loads and info keeps its previous
        // value.
        if (AppDiskCache.getLogin() == null) return;
        // The friend is looked up by the MD5 of the user ID passed in the intent.
        HttpFactory.getInstance().infoFriends(AppDiskCache.getLogin().token, BaseToolsUtil.MD5((String) getIntentData()))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<FriendDetailData>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        info = data.info;
                        tvNickName.setText(info.nickName + "");
                        // The pin state comes from the local conversation list, not from the
                        // server response.
                        topConversation = ConversationManagerKit.getInstance().isTopConversation(BaseToolsUtil.MD5(info.userId));
                        imgTop.setImageResource(topConversation ? R.mipmap.btn_open : R.mipmap.btn_close);
                        // isLookMy or isLook equal to "1" shows the closed icon, whereas isBlack
                        // equal to "1" shows the open one.
                        imgSeeMy.setImageResource(TextUtils.equals(info.isLookMy, "1") ? R.mipmap.btn_close : R.mipmap.btn_open);
                        imgSeeIt.setImageResource(TextUtils.equals(info.isLook, "1") ? R.mipmap.btn_close : R.mipmap.btn_open);
                        imgBlack.setImageResource(TextUtils.equals(info.isBlack, "1") ? R.mipmap.btn_open : R.mipmap.btn_close);
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Removes the friend in the IM SDK only, with no server call; on success the detail screen and
     * this one both close.
     */
    private void deleteFriend() {
        List<String> users = new ArrayList<>();
        // Uses the intent data rather than info, so this works before getData has returned.
        users.add(BaseToolsUtil.MD5((String) getIntentData()));
        TIMFriendshipManager.getInstance().deleteFriends(users, 2, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                showToast("删除好友失败", 5);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                showToast("操作成功", 5);
                AppManager.getAppManager().finishActivity(FriendDetailActivity.class);
                finish();
            }
        });
    }
}
