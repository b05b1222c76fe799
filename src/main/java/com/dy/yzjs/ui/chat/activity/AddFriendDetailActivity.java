/*
 * Shows the profile of a user whose id comes in as the intent's data, and sends that user a friend
 * application with a verification message. initView sets up the image adapter and calls getData.
 * On status "9999", getData stores the response in infoBean and setData draws the name, avatar,
 * sex icon and images. infoBean is the state shared by the click handlers: until it loads, opening
 * the friend area does nothing, and sending triggers a reload instead.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.FriendCircleImgAdapter;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

public class AddFriendDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView imgSex;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_content)
    EditText editContent;
    private FriendCircleImgAdapter friendCircleImgAdapter;
    /**
     * Null until the first successful getData; every handler that reads it checks for null first.
     */
    private AddFriendDetailData.InfoBean infoBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend_detail;
    }

    @Override
    public void initView() {
        friendCircleImgAdapter = new FriendCircleImgAdapter(R.layout.item_friend_circle_img);
        recyclerView.setAdapter(friendCircleImgAdapter);
        getData();
    }

    private void getData() {
        // The intent data is cast to String, so the caller must pass the id as a String.
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, (String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // "9999" is the success status; any other status only shows the server's
                    // message.
                    if (TextUtils.equals(data.status, "9999")) {
                        infoBean = data.info;
                        setData();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void setData() {
        tvName.setText(infoBean.userName);
        Glide.with(this).load(infoBean.userPhoto).circleCrop().error(R.mipmap.default_head).into(imgHead);
        // Visibility is reset first so an earlier "0" result does not keep the icon hidden. "0"
        // hides it; any value other than "0", "1" or "2" leaves it visible with whatever image it
        // already had.
        imgSex.setVisibility(View.VISIBLE);
        switch (infoBean.userSex) {
            case "0":
                imgSex.setVisibility(View.GONE);
                break;
            case "1":
                imgSex.setImageResource(R.mipmap.icon_male);
                break;
            case "2":
                imgSex.setImageResource(R.mipmap.icon_female);
                break;
        }
        // Replaces the adapter's whole list with the user's images.
        friendCircleImgAdapter.setNewData(infoBean.image);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send, R.id.layout_friend})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                sendAddFriendRequest();
                break;
            case R.id.layout_friend:
                // Taps before the profile loads are ignored, because the userId is not known yet.
                if (infoBean == null) return;
                startAct(getAty(), FriendCircleDetailActivity.class, infoBean.userId);
                break;
        }
    }


    /**
     * 发送新朋友申请
     */
    private void sendAddFriendRequest() {
        // Without loaded data the send is not queued; the method only starts a reload and asks the
        // user to retry.
        if (infoBean == null) {
            getData();
            showToast("未获取到用户信息，请稍后再试~", 5);
            return;
        }
        // Both block flags are checked before the message, and either one set to "1" stops the
        // request with its own toast.
        if (TextUtils.equals("1", infoBean.isBlack)) {
            showToast("您已拉黑该好友，请去黑名单中解除", 5);
            return;
        }
        if (TextUtils.equals("1", infoBean.isBlackB)) {
            showToast("您已被对方拉黑,无法添加", 5);
            return;
        }
        String content = editContent.getText().toString();
        // The trim is only for the emptiness check; for example "   " is rejected, while " hi " is
        // sent with its spaces.
        if (TextUtils.isEmpty(content.trim())) {
            showToast("请输入验证信息", 5);
            return;
        }
        HttpFactory.getInstance().addApply(AppDiskCache.getLogin().token, infoBean.userId, content)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Success and failure differ only in the toast's second argument (5 or 2) and
                    // in that success also closes the screen.
                    showToast(data.message, TextUtils.equals(data.status, "9999") ? 5 : 2);
                    if (TextUtils.equals(data.status, "9999")) finish();
                }, e -> showToast(e.getMessage(), 2)));
    }

}
