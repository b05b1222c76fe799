/*
 * Lets the user pick contacts to add to a group, or members to remove, and then calls
 * TIMGroupManager. The intent map's "type" sets the mode. "1" loads addable contacts through
 * addGroupsUserListing; any other value loads members through listingGroupUserTwo and reshapes
 * them into ContactBookData groups, so one SelectContactAdapter serves both modes. A parallel
 * index list holds each group's name, and tapping index entry n scrolls the main list to row n.
 * click toggles a flag on each entry, and save collects the flagged entries into a single SDK
 * call.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.adapter.SelectContactAdapter;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.ui.chat.enity.GroupMemberManagerData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberManagerActivity extends BaseActivity implements SelectContactAdapter.OnItemClickCallBack{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;

    private SelectContactAdapter contactAdapter;
    private PinYinIndexAdapter indexAdapter;

    /**
     * Keys read here are "type", "id" and "groupId", which match what GroupMemberActivity puts in
     * before starting this screen.
     */
    private HashMap<String,String> map;

    @Override
    public int intiLayout() {
        return R.layout.activity_group_member_manager;
    }

    @Override
    public void initView() {
        // The cast is unchecked. If the intent data is null, map.get on the next line throws a
        // NullPointerException.
        map= (HashMap<String, String>) getIntentData();

        // Only "1" gives the add title; every other value, including null, shows the delete title.
        tvTitle.setText(TextUtils.equals(map.get("type"),"1")?"添加成员":"删除成员");

        indexAdapter=new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);

        contactAdapter=new SelectContactAdapter(R.layout.item_contact_code,this);
        recyclerView.setAdapter(contactAdapter);

        // Index position n matches main-list position n because both lists come from the same
        // group list in the same order, one row per group.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> recyclerView.scrollToPosition(position));

        // The same "type" test decides which server listing fills the adapters.
        if (TextUtils.equals(map.get("type"),"1"))
        getContractBook();
        else
        getGroupMember();

    }

    @OnClick({R.id.tv_save})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_save:
                managerMember();
                break;
        }
    }

    /**
     * Walks every group and every entry in it, collecting only entries whose isSelect flag is set.
     */
    private void managerMember(){
        List<String> array=new ArrayList<>();
        for (ContactBookData.InfoBean infoBean : contactAdapter.getData()) {
            for (ContactBookData.InfoBean.ListBean listBean : infoBean.list) {
                if (listBean.isSelect)
                    array.add(BaseToolsUtil.MD5(listBean.userId));
            }
        }
        // An empty selection shows a toast and sends nothing to the SDK.
        if (array.size()==0){
            showToast("请选择成员",5);
            return;
        }
        // "1" invites the collected IDs into groupId; any other type deletes them.
        if (TextUtils.equals(map.get("type"),"1")){
            TIMGroupManager.getInstance().inviteGroupMember(map.get("groupId"), array, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                @Override
                public void onError(int i, String s) {
                    showToast("邀请群成员失败",5);
                }

                @Override
                public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                    showToast("邀请群成员成功",5);
                    // finish runs only on success. On error the screen stays open with its
                    // selection intact, so saving can be tried again.
                    finish();
                }
            });
        }else {
            // DeleteMemberParam carries the group id and the same ID list built above.
            TIMGroupManager.DeleteMemberParam param=new TIMGroupManager.DeleteMemberParam(map.get("groupId"),array);
            TIMGroupManager.getInstance().deleteGroupMember(param, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                @Override
                public void onError(int i, String s) {
                    showToast("删除群成员失败",5);
                }

                @Override
                public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                    showToast("删除群成员成功",5);
                    finish();
                }
            });
        }
    }


    /**
     * In add mode the server already returns ContactBookData groups, so they go straight into the
     * adapter.
     */
    private void getContractBook(){
        HttpFactory.getInstance().addGroupsUserListing(AppDiskCache.getLogin().token,map.get("id"))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ContactBookData>(
                        data -> {
                            if (TextUtils.equals("9999",data.status)){
                                // The index is built from the group names in order. For example,
                                // groups A, B and D give index entries at positions 0, 1 and 2.
                                contactAdapter.setNewData(data.info);
                                List<String> indexArray=new ArrayList<>();
                                for (ContactBookData.InfoBean infoBean : data.info) {
                                    indexArray.add(infoBean.name);
                                }
                                indexAdapter.setNewData(indexArray);
                            }else
                                showToast(data.message,2);
                        }, e -> showToast(e.getMessage(),2)
                ));
    }


    /**
     * In delete mode the member listing has a different shape and is copied into ContactBookData
     * before display.
     */
    private void getGroupMember(){
        HttpFactory.getInstance().listingGroupUserTwo(AppDiskCache.getLogin().token,map.get("id"))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GroupMemberManagerData>(
                        data -> {
                            if (TextUtils.equals(data.status,"9999")){
                                List<ContactBookData.InfoBean> array=new ArrayList<>();
                                // Each member group becomes an InfoBean with the same name. Each
                                // member copies five fields, and isSelect keeps its default, so
                                // nothing starts selected.
                                for (GroupMemberManagerData.InfoBean.UserListBean userListBean : data.info.userList) {
                                  ContactBookData.InfoBean bean=new ContactBookData.InfoBean();
                                  bean.name=userListBean.name;
                                  List<ContactBookData.InfoBean.ListBean> listBeans=new ArrayList<>();
                                    for (GroupMemberManagerData.InfoBean.UserListBean.ListBean listBean : userListBean.list) {
                                        ContactBookData.InfoBean.ListBean listBean1=new ContactBookData.InfoBean.ListBean();
                                        listBean1.userId=listBean.userId;
                                        listBean1.nickName=listBean.nickName;
                                        listBean1.userPhoto=listBean.userPhoto;
                                        listBean1.PY=listBean.PY;
                                        listBean1.ifZ=listBean.ifZ;
                                        listBeans.add(listBean1);
                                    }
                                  bean.list=listBeans;
                                    array.add(bean);
                                }

                                contactAdapter.setNewData(array);
                                List<String> indexArray=new ArrayList<>();
                                for (ContactBookData.InfoBean infoBean : array) {
                                    indexArray.add(infoBean.name);
                                }
                                // The index is rebuilt from the converted list, so it stays
                                // aligned with contactAdapter's rows.
                                indexAdapter.setNewData(indexArray);
                            }else
                                showToast(data.message,5);
                        }, e -> showToast(e.getMessage(),5)
                ));
    }

    /**
     * groupPosition picks the group in contactAdapter's data and childPosition picks the entry
     * within it.
     */
    @Override
    public void click(int groupPosition, int childPosition) {
        ContactBookData.InfoBean.ListBean listBean=contactAdapter.getData().get(groupPosition).list.get(childPosition);
        // In add mode, entries whose isY is "1" cannot be toggled.
        if (TextUtils.equals(map.get("type"),"1") && TextUtils.equals(listBean.isY,"1"))
        {
            return;
        }

        // Only an explicit "0" applies this rule: in delete mode, entries whose ifZ is "1" cannot
        // be toggled.
        if (TextUtils.equals(map.get("type"),"0") && TextUtils.equals(listBean.ifZ,"1")){
            return;
        }

        listBean.isSelect=!listBean.isSelect;
        // Selection lives in the data beans, so the whole list is redrawn to show the changed
        // flag.
        contactAdapter.notifyDataSetChanged();
    }
}
