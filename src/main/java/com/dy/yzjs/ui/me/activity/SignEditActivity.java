/*
 * Edits the user's signature. Text passed in through the intent prefills the field, the clear
 * button empties it, and the save button checks the text and sends it to the server. On a "9999"
 * status the new text is posted over EventBus and the screen closes; on any other status the
 * server message is shown.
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
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe:修改签名
 */
public class SignEditActivity extends BaseActivity {
    /**
     * 名字
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    private BaseWebViewData viewData;

    @Override
    public void initView() {

        // Without intent data the field starts empty.
        if (getIntentData() != null) {
            viewData= (BaseWebViewData) getIntentData();
            mEtName.setText(viewData.content);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sign_edit;
    }

    @OnClick({R.id.iv_clean, R.id.tv_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean://清空
                mEtName.setText("");
                break;
            case R.id.tv_preservation://保存
                // Saving is refused for empty text and for text longer than 50 chars. Both checks
                // return before any request is made.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入签名", 4);
                    return;
                }
                // String.length counts UTF-16 chars, so a character outside the basic plane counts
                // as two toward the 50.
                if (mEtName.getText().toString().length() > 50) {
                    showToast("签名最大长度为50", 4);
                    return;
                }
                setName();
                break;
        }
    }

    private void setName() {
        // With no stored login the save does nothing and shows no message.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().editSign(mEtName.getText().toString()
        ).compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                showToast(data.message, 1);
                // Subscribers receive the saved text together with the number 1, and the post
                // happens before finish.
                EventBus.getDefault().post(new EventBaseData(mEtName.getText().toString(), 1));
                finish();
            } else showToast(data.message, 2);
        }, e -> showToast(e.getMessage(), 2)));
    }
}
