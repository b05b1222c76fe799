/*
 * Lets the user edit a nickname, prefilled from the BaseWebViewData passed in the intent. The text
 * is saved either as the account user name or as the live nickname. viewData.title chooses the
 * save path: "1" calls settingUserName, and any other value sends the token and live_nick to
 * setLiveInfo. On a success status, update writes the same text to the Tencent IM profile
 * nickname. The screen closes whether that IM call succeeds or fails.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Holds the intent payload: content is the starting text, and title selects the save endpoint
     * in setName.
     */
    private BaseWebViewData viewData;

    @Override
    public void initView() {
        if (getIntentData() != null) {
            viewData = (BaseWebViewData) getIntentData();
            mEtName.setText(viewData.content);
        }
    }

    @OnClick({R.id.iv_clean, R.id.tv_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                mEtName.setText("");
                break;
            case R.id.tv_preservation:
                // Empty text is rejected with a toast. Whitespace-only text passes, because
                // isEmpty checks only the length.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入昵称", 4);
                    return;
                }
                setName();
                break;
        }
    }

    private void setName() {
        if (AppDiskCache.getLogin() == null) return;
        if (TextUtils.equals(viewData.title, "1")) {
            HttpFactory.getInstance().settingUserName(AppDiskCache.getLogin().token, mEtName.getText().toString())
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        // The success toast shows while update starts the IM call. The activity
                        // closes later, from that call's callback.
                        if (data.status.equals("9999")) {
                            update();
                            showToast(data.message, 1);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        } else {
            // The live-info request takes its fields as a map: the token, plus the new nickname
            // under live_nick.
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put("token", AppDiskCache.getLogin().token);
            map.put("live_nick", mEtName.getText().toString());
            HttpFactory.getInstance().setLiveInfo(map)
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        if (data.status.equals("9999")) {
                            update();
                            showToast(data.message, 1);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
    }


    /**
     * Sets the IM profile field Tag_Profile_IM_Nick to the current text of the field. Both
     * callbacks call finish, so the screen closes even if the IM update fails, by which point the
     * server-side name is already saved.
     */
    private void update() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("Tag_Profile_IM_Nick", mEtName.getText().toString());
        TIMFriendshipManager.getInstance().modifySelfProfile(map, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                finish();
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_nick_name;
    }
}
