/*
 * Lists phone contacts with the contact's name, a labelled phone number and an avatar. It also
 * shows either an "already added" marker or an add button, chosen by the contact's is_friend flag.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContractFriendList;
import com.dy.yzjs.utils.ThirdTools;

import java.util.List;

public class LinkUserAdapter2 extends BaseQuickAdapter<ContractFriendList.InfoBean.ListBean, BaseViewHolder> {


    public LinkUserAdapter2(List<ContractFriendList.InfoBean.ListBean> data) {
        super(R.layout.item_contract_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractFriendList.InfoBean.ListBean item) {
        // The contact name goes through ThirdTools.getDecoding before display. The phone number is
        // shown raw after a fixed label prefix.
        helper.setText(R.id.tv_name, ThirdTools.getDecoding(item.getContact_name()))
                .setText(R.id.tv_phone, "手机：" + item.getContact_phone());
        // is_friend "1" shows tv_has_add and hides tv_add. Both views are set on every bind so a
        // recycled row does not keep the other state.
        if ("1".equals(item.getIs_friend())) {
            helper.setGone(R.id.tv_has_add, true)
                    .setGone(R.id.tv_add, false);
        } else {
            // Only non-friends register tv_add as a child-click view, so the adapter's child-click
            // listener fires only for contacts who can be added.
            helper.setGone(R.id.tv_has_add, false)
                    .setGone(R.id.tv_add, true)
                    .addOnClickListener(R.id.tv_add);
        }
        Glide.with(mContext).load(item.getUserPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
