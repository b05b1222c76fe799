/*
 * Lets the user rename a group. The screen opens with the current name taken from the intent map,
 * checks the edited text, and then saves it in two steps. The app server is updated first through
 * setGroupName. Only when the server answers with status "9999" is the same name pushed to the IM
 * SDK group, and the screen closes only after that second call succeeds, so a failure at either
 * step leaves it open for another try.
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
import com.example.mybase.http.HttpObserver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import java.util.HashMap;

public class SetGroupNameActivity extends BaseActivity {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    /**
     * Intent map read in initView: "name" seeds the field, "id" goes to the server request and
     * "groupId" to the IM SDK call.
     */
    private HashMap<String,String> viewData;

    @Override
    public void initView() {
        viewData=(HashMap<String, String>) getIntentData();
        // Concatenating with an empty string turns a missing "name" into the visible text "null"
        // rather than throwing.
        editRemark.setText(""+viewData.get("name"));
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
            showToast("请输入群名称", 5);
        } else if(editRemark.getText().toString().length()>10){
            showToast("最多输入10个字符",5);
        } else {
            HttpFactory.getInstance().setGroupName(AppDiskCache.getLogin().token,viewData.get("id"), editRemark.getText().toString()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                    	if (TextUtils.equals(data.status, "9999")) {
                            modifyGroupName();
	                    } else {
                            showToast(data.message, 5);
	                    }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        }
    }
    
    private void modifyGroupName() {
        // 修改群名称
        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(viewData.get("groupId"));
        // The text is read again from the field here rather than passed in, so it is whatever the
        // field holds when the server replies.
        param.setGroupName(editRemark.getText().toString());
        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                showToast("群名称设置失败", 5);
            }

            @Override
            public void onSuccess() {
                showToast("群名称设置成功", 5);
                finish();
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_set_group_name;
    }


}
