/*
 * Lists one entry per row with its category name and a WeChat line, where the label is plain and
 * the ID is drawn in the main colour.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.MeJoinData;

public class MeJoinAdapter extends BaseQuickAdapter<MeJoinData.InfoBean, BaseViewHolder> {
    public MeJoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeJoinData.InfoBean item) {

        // SpanUtils applies a style to the most recent append, so the colour covers only the ID
        // and not the label; create() writes the built text into the view.
        SpanUtils.with((TextView) helper.getView(R.id.tv_we_chat))
                .append("微信号：")
                .append(item.wechat)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                .create();

        helper.setText(R.id.tv_name, item.catName);
    }
}
