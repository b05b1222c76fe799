/*
 * Lets the user change their own display name inside one group. The current name from the intent
 * map fills the field and is checked for being blank or over 10 characters. The text is saved
 * first on the app server through setGroupUserNickName. Only when the server answers with status
 * "9999" is it set as the name card of the logged-in IM member of that group, and the screen
 * closes only when that IM call succeeds.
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

public class SetGroupNickActivity extends BaseActivity {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    /**
     * Intent map: "name" is the current nickname, "id" identifies the group for the server and
     * "groupId" for the IM SDK.
     */
    private HashMap<String,String> viewData;

    @Override
    public void initView() {
        viewData=(HashMap<String, String>) getIntentData();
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
            showToast("请输入昵称", 5);
        } else if(editRemark.getText().toString().length()>10){
            showToast("最多输入10个字符",5);
        } else {
            HttpFactory.getInstance().setGroupUserNickName(AppDiskCache.getLogin().token,viewData.get("id"), editRemark.getText().toString()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                    	if (TextUtils.equals(data.status, "9999")) {
							// The IM update is only attempted after the server accepted the name,
							// so an IM failure leaves the two sides out of step until the user
							// saves again.
							modifyGroupNick();
	                    } else {
                            showToast(data.message, 5);
	                    }
                    }, e -> {
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    private void modifyGroupNick() {
        //修改群内昵称
        TIMGroupManager.ModifyMemberInfoParam modifyMemberInfoParam = new TIMGroupManager.ModifyMemberInfoParam(viewData.get("groupId"), AppDiskCache.getLogin().ImId);
		modifyMemberInfoParam.setNameCard(editRemark.getText().toString());
        TIMGroupManager.getInstance().modifyMemberInfo(modifyMemberInfoParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                showToast("昵称设置失败", 5);
            }

            @Override
            public void onSuccess() {
                showToast("昵称设置成功", 5);
                finish();
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_set_group_nick;
    }


}
