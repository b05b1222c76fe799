/*
 * Draws one selectable contact with a nickname, an avatar and a tick icon. Entries flagged by isY
 * or ifZ get a grey icon instead.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

import java.util.List;

public class SelectUserAdapter extends BaseQuickAdapter<ContactBookData.InfoBean.ListBean, BaseViewHolder> {


    public SelectUserAdapter(List<ContactBookData.InfoBean.ListBean> data) {
        super(R.layout.item_select_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean.ListBean item) {
        // The tick icon first follows isSelect: icon_select when it is true and icon_selectn when
        // it is false.
        helper.setText(R.id.tv_name, item.nickName)
                .setImageResource(R.id.iv_select, item.isSelect ? R.mipmap.icon_select : R.mipmap.icon_selectn);
        Glide.with(mContext).load(item.userPhoto)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));

        // These checks run after the isSelect icon is set, so a grey icon replaces it even when
        // isSelect is true. Either flag being "1" is enough, and null or any other value leaves
        // the earlier icon in place.
        if (!TextUtils.isEmpty(item.isY) && TextUtils.equals(item.isY, "1")) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_selectngrey);
        }
        if (!TextUtils.isEmpty(item.ifZ) && TextUtils.equals(item.ifZ, "1")) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_selectngrey);
        }
    }
}
