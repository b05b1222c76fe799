/*
 * Renders one task row: the title shows the task name with the completed count inside brackets,
 * followed by the target count. The action button reads as finished or to-do, depending on whether
 * the completed count has reached the target. Only the to-do button is registered for child
 * clicks, so the fragment's click handler sees taps on unfinished tasks alone. The divider is
 * hidden on the first row.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.TaskInfoData;
import com.example.mybase.utils.MsStringUtils;

public class TaskItemAdapter extends BaseQuickAdapter<TaskInfoData.InfoBean.TaskBean, BaseViewHolder> {
    public TaskItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoData.InfoBean.TaskBean item) {
        // complete is parsed as a float and truncated to an int, while conditions is printed as
        // given: complete "3.7" and conditions "5" give "name(3/5)", with only the "3" in the
        // highlight colour.
        SpannableStringBuilder create = new SpanUtils().append(item.name + "(")
                .append("" + new Float(item.complete).intValue()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_fe3838))
                .append("/" + item.conditions + ")").create();
        helper
                .setText(R.id.tv_info, "" + item.detail)
                .setText(R.id.tv_title, create)
                .setText(R.id.tv_money, "余额+" + item.money);

        Glide.with(mContext).load(item.icon).into((ImageView) helper.getView(R.id.iv_icon));

        TextView tvSub = helper.getView(R.id.tv_sub);

        // Both counts are compared as doubles, so "5" and "5.0" count as equal. A task whose
        // completed count is at or above its target is shown as done.
        if (MsStringUtils.str2double(item.complete) >= MsStringUtils.str2double(item.conditions)) {
            tvSub.setText("已完成");
            tvSub.setBackground(mContext.getResources().getDrawable(R.drawable.shape_24pt_88fe3838));
            // tv_sub is not registered in this branch. The other branch registers it, so the
            // fragment's child-click handler receives button taps.
            helper.addOnClickListener(0);
            tvSub.setOnClickListener(null);
        } else {
            tvSub.setText("去完成");
            tvSub.setBackground(mContext.getResources().getDrawable(R.drawable.shape_24pt_fe3838));
            helper.addOnClickListener(R.id.tv_sub);
        }

        View lineView = helper.getView(R.id.v_line);
        // Layout position 0 is the first row. Hiding its divider means no line is drawn above the
        // top item.
        if (helper.getLayoutPosition() == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
