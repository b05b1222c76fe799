/*
 * Lets the user pick contacts from the server listing and create a private group with them through
 * the Tencent IM SDK. The list is fetched once in initView with an empty filter. Selection lives
 * in each child item's isSelect flag, which the adapter's click callback toggles, and createGroup
 * reads those flags back from the adapter's data. The group name starts with the current user's
 * name, adds the selected names and is cut to ten characters. On success the chat screen opens for
 * the new group id and this activity finishes.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.adapter.SelectContactAdapter;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity implements SelectContactAdapter.OnItemClickCallBack {
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;
    private PinYinIndexAdapter indexAdapter;
    private SelectContactAdapter contactAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int intiLayout() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initView() {
        indexAdapter = new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);

        contactAdapter = new SelectContactAdapter(R.layout.item_contact_code, this);
        recyclerView.setAdapter(contactAdapter);
        // The empty layout appears while the adapter has no groups, including when the listing
        // returns no info.
        contactAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        getData();
    }

    @OnClick({R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                createGroup();
                break;
        }
    }

    // 获取数据
    private void getData() {
        HttpFactory.getInstance().listing(AppDiskCache.getLogin().token, "")
                .compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        // A null info leaves both adapters as they were.
                        if (data.info == null) return;
                        contactAdapter.setNewData(data.info);
                        List<String> list = new ArrayList<>();
                        for (ContactBookData.InfoBean bean : data.info) {
                            list.add(bean.name);
                        }
                        indexAdapter.setNewData(list);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    // 创建群组
    private void createGroup() {
        List<TIMGroupMemberInfo> groupMemberInfoList = new ArrayList<>();
        StringBuilder groupName = new StringBuilder();
        // The current user's name opens the group name, but the user is not added to
        // groupMemberInfoList.
        groupName.append(AppDiskCache.getLogin().userName).append("、");
        for (ContactBookData.InfoBean infoBean : contactAdapter.getData()) {
            for (ContactBookData.InfoBean.ListBean listBean : infoBean.list) {
                if (listBean.isSelect) {
                    // Members are identified by the MD5 of their userId, the same transform used
                    // when opening a friend's detail screen.
                    groupMemberInfoList.add(new TIMGroupMemberInfo(BaseToolsUtil.MD5(listBean.userId)));
                    groupName.append(listBean.userName).append("、");
                }
            }
        }
        // With nothing selected, no request is made.
        if (groupMemberInfoList.size() == 0) {
            showToast("请选择群成员", 5);
            return;
        }
        // 群名最多取前 10 个字符
        String chatName = groupName.substring(0, Math.min(10, groupName.length())).replaceAll("、+$", "");
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Private", chatName);
        param.setMembers(groupMemberInfoList);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                // Only a generic failure toast is shown; the error code and message are not used.
                showToast("创建群组失败", 5);
            }

            @Override
            public void onSuccess(String s) {
                showToast("创建群组成功", 5);
                ChatInfo info = new ChatInfo();
                info.setChatName(chatName);
                // The id returned by createGroup is the group id that the chat screen opens.
                info.setId(s);
                info.setType(TIMConversationType.Group);
                startAct(getAty(), ChatActivity.class, info);
                // Finishing makes Back from the new chat skip this picker.
                finish();
            }
        });
    }

    @Override
    public void click(int groupPosition, int childPosition) {
        // Toggles the tapped child's flag in the adapter's own data, which createGroup later
        // reads, then redraws the whole list.
        contactAdapter.getData().get(groupPosition).list.get(childPosition).isSelect = !contactAdapter.getData().get(groupPosition).list.get(childPosition).isSelect;
        contactAdapter.notifyDataSetChanged();
    }
}
