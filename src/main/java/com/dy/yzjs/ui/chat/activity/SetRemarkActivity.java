/*
 * Lets the user set a remark for one friend. A BaseWebViewData from the intent supplies the
 * current remark in content and the friend's id in title. After the text passes the blank and
 * 10-character checks, it is saved on the app server through setNickName. Only on status "9999" is
 * it written as the friend's remark in the IM SDK. The screen closes only once both steps have
 * succeeded.
 */
package com.dy.yzjs.ui.chat.activity;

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
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

public class SetRemarkActivity extends BaseActivity {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    /**
     * content holds the current remark shown for editing; title holds the friend id used by both
     * save steps.
     */
    private BaseWebViewData viewData;

    @Override
    public void initView() {
        viewData=(BaseWebViewData) getIntentData();
        editRemark.setText(""+viewData.content);
    }

    @OnClick(R.id.tv_save)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                setRemark();
                break;
        }
    }

    private void setRemark() {
        if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
            showToast("请输入备注", 5);
        } else if(editRemark.getText().toString().length()>10){
            showToast("最多输入10个字符",5);
        } else {
            HttpFactory.getInstance().setNickName(AppDiskCache.getLogin().token, viewData.title, editRemark.getText().toString()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                    	if (TextUtils.equals(data.status, "9999")) {
							modifyFriendRemark();
	                    } else {
                            showToast(data.message, 5);
	                    }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    private void modifyFriendRemark() {
        HashMap<String, Object> modifyItem = new HashMap<>();
        // Tag_SNS_IM_Remark is the IM SDK key for a friend's remark field; it is the only entry in
        // the map, so only the remark is changed.
        modifyItem.put("Tag_SNS_IM_Remark", editRemark.getText().toString());
        // The IM friend id is the title passed through BaseToolsUtil.MD5, while the server call
        // used the title unchanged.
        TIMFriendshipManager.getInstance().modifyFriend(BaseToolsUtil.MD5(viewData.title), modifyItem, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                showToast("备注设置失败", 5);
            }

            @Override
            public void onSuccess() {
                showToast("备注设置成功", 5);
                finish();
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_set_remark;
    }


}
