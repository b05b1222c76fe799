/*
 * Shows one friend's profile (name, avatar, gender icon and a row of images), loaded by the user
 * id passed in the intent. It also lets the user send a message, delete the friend, open friend
 * info settings or open the friend circle. The profile is fetched in onResume, so it reloads each
 * time the screen returns to the foreground, and the response is kept in info for the click
 * handlers. Clicks that need info trigger another fetch when it has not arrived yet.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.FriendCircleImgAdapter;
import com.dy.yzjs.ui.chat.enity.FriendDetailData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView imgSex;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FriendCircleImgAdapter friendCircleImgAdapter;
    /**
     * Null until a "9999" response arrives; the more-info and friend-circle clicks depend on it.
     */
    private FriendDetailData.InfoBean info;

    @Override
    public int intiLayout() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public void initView() {

        friendCircleImgAdapter = new FriendCircleImgAdapter(R.layout.item_friend_circle_img);
        recyclerView.setAdapter(friendCircleImgAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {

        // With no stored login no request is made, so info stays null and those clicks just call
        // back into this method.
        if (AppDiskCache.getLogin() == null) return;

        HttpFactory.getInstance().infoFriends(AppDiskCache.getLogin().token, (String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        info = data.info;
                        tvName.setText(info.nickName);

                        Glide.with(this).load(info.userPhoto).circleCrop().into(imgHead);

                        // The icon is shown again first because an earlier load with sex "0" may
                        // have hidden it; a value other than "0", "1" or "2" leaves it visible
                        // with whatever image it already had.
                        imgSex.setVisibility(View.VISIBLE);

                        switch (info.userSex) {
                            //未选择
                            case "0":
                                imgSex.setVisibility(View.GONE);
                                break;
                            //男
                            case "1":
                                imgSex.setImageResource(R.mipmap.icon_male);
                                break;
                            //女
                            case "2":
                                imgSex.setImageResource(R.mipmap.icon_female);
                                break;
                        }
                        // setNewData replaces the previous image row with info.image.
                        friendCircleImgAdapter.setNewData(info.image);
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @OnClick({R.id.iv_more_info, R.id.tv_send, R.id.tv_delete,R.id.layout_friend})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_info:
                if (info == null) {
                    getData();
                    return;
                }
                // Both navigation targets get info.userId from the response, not the intent id.
                startAct(getAty(), FriendInfoSetActivity.class, info.userId);
                break;
            case R.id.tv_send:
                ChatInfo chatInfo = new ChatInfo();
                // The chat title is whatever name tvName shows at the moment of the tap, and the
                // one-to-one conversation is keyed by the intent id.
                chatInfo.setChatName(tvName.getText().toString());
                chatInfo.setId((String) getIntentData());
                chatInfo.setType(TIMConversationType.C2C);
                startAct(getAty(), ChatActivity.class, chatInfo);
                break;
            case R.id.tv_delete:
                deleteFriend();
                break;
                case R.id.layout_friend:
                    if (info == null) {
                        getData();
                        return;
                    }
                    startAct(getAty(),FriendCircleDetailActivity.class,info.userId);
                    break;
            default:
                break;
        }
    }

    private void deleteFriend() {

        List<String> users = new ArrayList<>();
        users.add((String) getIntentData());

        // Only the intent id is removed, using the both-sides delete mode; on success the screen
        // closes, on error it stays open with a toast.
        TIMFriendshipManager.getInstance().deleteFriends(users, TIMFriendshipManager.TIM_FRIEND_DEL_BOTH, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                showToast("删除好友失败",5);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                showToast("操作成功",5);
                finish();
            }
        });
    }

}
