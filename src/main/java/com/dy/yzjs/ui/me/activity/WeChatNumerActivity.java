/*
 * Edits the user's WeChat number: any string passed in the intent pre-fills the field, the clear
 * icon empties it and the save button sends it. Saving posts the token, a type of 1 and the
 * entered text to the advisorInfo endpoint, with threading and lifecycle binding supplied by
 * HttpObserver. A "9999" status closes the screen, while other statuses and errors show a message.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

import java.util.concurrent.ConcurrentHashMap;

public class WeChatNumerActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;

    private String mName;

    @Override
    public int intiLayout() {
        return R.layout.activity_wechat_number;
    }

    @Override
    public void initView() {
        if (getIntentData() != null) {
            mName = (String) getIntentData();
            mEtName.setText(mName);
        }
    }

    @OnClick({R.id.iv_clean, R.id.tv_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean://清空
                mEtName.setText("");
                break;
            case R.id.tv_preservation://保存
                // Blank input stops here with a prompt, so setName only ever sees non-empty text.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入微信号", 4);
                    return;
                }
                setName();
                break;
        }
    }

    /**
     * 设置微信号
     */

    private void setName() {
        // Without a stored login there is no token to send, so saving does nothing.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("type", 1);
        map.put("advisorInfo", mEtName.getText().toString());

        HttpFactory.getInstance().advisorInfo(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.<BaseData>life(this)).subscribe(new HttpObserver<BaseData>(data -> {
            if (data.status.equals("9999")) {
                finish();
                showToast(data.message, 1);
            } else {
                showToast(data.message, 2);
            }
        }, throwable -> {
            // Request failures show the throwable's message the same way as a rejected save.
            showToast(throwable.getMessage(), 2);
        }));
    }
}
