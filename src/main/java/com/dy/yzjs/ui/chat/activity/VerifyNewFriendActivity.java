/*
 * Shows one pending friend request and lets the user accept or reject it. The intent data is the
 * requester's user id as a String: initView sets up the image adapter and calls getData, which
 * sends the MD5 of that id to infoApply and fills the text, avatar, sex icon and image list.
 * Accepting goes through the IM SDK, and first logs in through TUIKit when no IM user is signed
 * in. Rejecting sends the raw id to applyFail. On success both paths call setResult(RESULT_OK) and
 * finish, so the calling screen can refresh.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.FriendCircleImgAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class VerifyNewFriendActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView imgSex;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Must be built before getData runs, because getData's success callback calls setNewData on
     * it.
     */
    private FriendCircleImgAdapter friendCircleImgAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_verify_new_friend;
    }

    @Override
    public void initView() {
        friendCircleImgAdapter = new FriendCircleImgAdapter(R.layout.item_friend_circle_img);

        recyclerView.setAdapter(friendCircleImgAdapter);
        // Runs after the adapter is attached, so the response always has an adapter to fill.
        getData();
    }

    @OnClick({R.id.tv_pass, R.id.tv_refuse, R.id.layout_friend})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                // An empty IM login user means there is no IM session yet. login() then calls
                // addFriend from its own success callback, so the friend request is only sent once
                // the session exists.
                if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    login();
                } else {
                    addFriend();
                }
                break;
            case R.id.tv_refuse:
                applyFail();
                break;
            case R.id.layout_friend:
                // Passes the same intent data (the requester id) on to the detail screen.
                startAct(getAty(), FriendCircleDetailActivity.class, getIntentData());
                break;
        }
    }

    private void login() {
        // Without a cached login this returns with no toast, so tapping pass does nothing visible.
        if (AppDiskCache.getLogin() == null) return;
        TUIKit.login(AppDiskCache.getLogin().ImId, AppDiskCache.getLogin().UserSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Gets the application context rather than the activity, so the daily task fetch
                // does not hold a reference to this screen.
                DayTaskUtil.getList(VerifyNewFriendActivity.this.getApplicationContext());
                addFriend();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showToast(errCode + "   " + errMsg, 5);
            }
        });
    }

    private void addFriend() {
        // The outcome arrives only through these callbacks. onError just shows the code and text,
        // and the activity stays open.
        TIMFriendshipManager.getInstance().addFriend(getParams_2(), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
                showToast(code + "   " + desc, 5);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // The SDK's own result text is the default. Codes 0, 30515 and 30525 replace it
                // with fixed strings. For example, result code 30515 shows its fixed message but
                // does not close the screen, because only 0 passes the check below.
                String str = result.getResultInfo();
                switch (result.getResultCode()) {
                    case 0:
                        str = "已添加到好友列表";
                        break;
                    case 30515:
                        str = "对方在您的黑名单中,无法添加";
                        break;
                    case 30525:
                        str = "您已在对方的黑名单中,无法添加";
                        break;
                }
                showToast(str, 5);
                // Only a result code of 0 reports RESULT_OK and closes the screen.
                if (result.getResultCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private TIMFriendRequest getParams_2() {
        // The friend identifier is the MD5 of the intent string, the same hashed id getData sends
        // to infoApply. applyFail sends the unhashed string.
        TIMFriendRequest request = new TIMFriendRequest(BaseToolsUtil.MD5((String) getIntentData()));
        request.setAddType(2);
        return request;
    }

    //拒绝添加
    private void applyFail() {
        HttpFactory.getInstance().applyFail(AppDiskCache.getLogin().token, (String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The screen reports RESULT_OK and finishes whatever the status is. A status
                    // of "9999" only changes the toast's second argument from 2 to 5.
                    showToast(data.message, TextUtils.equals("9999", data.status) ? 5 : 2);
                    setResult(RESULT_OK);
                    finish();
                }, e -> showToast(e.getMessage(), 2)));
    }

    //好友申请数据
    private void getData() {
        HttpFactory.getInstance().infoApply(AppDiskCache.getLogin().token, BaseToolsUtil.MD5((String) getIntentData()))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" fills the views. Any other status shows the server
                    // message and leaves the layout's default content.
                    if (TextUtils.equals(data.status, "9999")) {
                        tvContent.setText("验证信息：" + data.info.content);
                        tvName.setText(data.info.userName);
                        Glide.with(this).load(data.info.userPhoto)
                                .circleCrop()
                                .error(R.mipmap.default_head)
                                .into(imgHead);
                        // The icon is made visible first, so "1" and "2" each show an icon and "0"
                        // hides it. Any other value leaves the icon visible with its previous
                        // image.
                        imgSex.setVisibility(View.VISIBLE);
                        switch (data.info.userSex) {
                            case "1":
                                imgSex.setImageResource(R.mipmap.icon_male);
                                break;
                            case "2":
                                imgSex.setImageResource(R.mipmap.icon_female);
                                break;
                            case "0":
                                imgSex.setVisibility(View.GONE);
                                break;
                        }
                        // Replaces whatever images the adapter held with this request's image
                        // list.
                        friendCircleImgAdapter.setNewData(data.info.image);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
