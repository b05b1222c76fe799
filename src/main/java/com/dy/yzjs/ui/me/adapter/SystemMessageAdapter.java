/*
 * Binds system notices to rows showing time, title and body, with a dot marking unread ones.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.SystemMessageData;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageData.ListBean, BaseViewHolder> {
    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageData.ListBean item) {
        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_title, item.msgTitle)
                .setText(R.id.tv_detail, item.msgContent);
        // The dot shows only when msgStatus is "0". A null status hides it, because the comparison
        // is made on the literal.
        helper.getView(R.id.iv_read_status).setVisibility(("0".equals(item.msgStatus)) ? View.VISIBLE : View.GONE);
    }
}
