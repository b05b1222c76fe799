/*
 * Lists team members in the same item_contract_user layout as LinkUserAdapter2. Each row has a
 * name, a labelled phone number and an add-or-added state taken from is_friend.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.TeamFriendList;

import java.util.List;

public class LinkUserTeamAdapter extends BaseQuickAdapter<TeamFriendList.InfoBean.ListBean, BaseViewHolder> {


    public LinkUserTeamAdapter(List<TeamFriendList.InfoBean.ListBean> data) {
        super(R.layout.item_contract_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFriendList.InfoBean.ListBean item) {
        // Unlike LinkUserAdapter2, the name is shown exactly as getUser_name returns it, without
        // decoding.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_phone, "手机：" + item.getUserPhone());
        // The same two-state rule applies: "1" shows the added marker, and any other value, null
        // included, shows tv_add. tv_add is then wired for child clicks.
        if ("1".equals(item.getIs_friend())) {
            helper.setGone(R.id.tv_has_add, true)
                    .setGone(R.id.tv_add, false);
        } else {
            helper.setGone(R.id.tv_has_add, false)
                    .setGone(R.id.tv_add, true)
                    .addOnClickListener(R.id.tv_add);
        }
        Glide.with(mContext).load(item.getUserPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
