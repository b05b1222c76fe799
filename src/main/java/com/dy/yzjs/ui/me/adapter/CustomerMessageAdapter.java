/*
 * Binds customer-service message rows with time, title and content, and shows an unread dot only
 * when msgStatus is "0".
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.MessageServerData;

public class CustomerMessageAdapter extends BaseQuickAdapter<MessageServerData.ListBean, BaseViewHolder> {

    public CustomerMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageServerData.ListBean item) {
        helper.setText(R.id.tv_time, item.createTime).setText(R.id.tv_title, item.msgTitle).
                setText(R.id.tv_detail, item.msgContent);
        View view = helper.getView(R.id.iv_read_status);

        // Any other status, null included, hides the dot. Both branches set visibility, so a
        // recycled view does not keep the previous row's dot.
        if ("0".equals(item.msgStatus)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);

        }
    }
}
