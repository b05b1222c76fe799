/*
 * Binds task cards: a title, the subtitle followed by progress as rateup/ratedown, and a finish
 * button styled by whether the task is complete.
 */
package com.dy.yzjs.ui.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.TaskListData;
import com.example.mybase.utils.MsStringUtils;

public class TaskBannerAdapter extends BaseQuickAdapter<TaskListData.InfoDTO, BaseViewHolder> {

    private Context context;

    public TaskBannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListData.InfoDTO item) {

        // With rateup "2" and ratedown "5", the info line reads the subtitle followed by "
        // 完成进度2/5".
        String infoText = item.getSubtitles() + " 完成进度" + item.getRateup() + "/" + item.getRatedown();
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_info, infoText);

        TextView textView = helper.getView(R.id.tv_finish);

        // Both counts go through MsStringUtils.str2int before the comparison, so "3" and "3" count
        // as complete and get the grey shape_ddd_color_15 background. Any difference keeps the
        // main-colour button and registers tv_finish for child clicks.
        if (MsStringUtils.str2int(item.getRateup()) == MsStringUtils.str2int(item.getRatedown())) {
            textView.setBackground(mContext.getDrawable(R.drawable.shape_ddd_color_15));
            helper.addOnClickListener(0);
            textView.setOnClickListener(null);
        } else {
            textView.setBackground(mContext.getDrawable(R.drawable.shape_main_color_15));
            helper.addOnClickListener(R.id.tv_finish);
        }

    }
}
