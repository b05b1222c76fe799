/*
 * Renders deposit withdrawal records. Each row shows time, fee and amount, and the statusX code
 * picks the icon, the status label, the badge background, the amount colour and whether a failure
 * reason appears. The list is passed in at construction. The row at layout position 0 hides its
 * divider line, so only rows that sit between two records get one.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.DepositListData;

import java.util.List;

public class DepositAdapter extends BaseQuickAdapter<DepositListData.InfoBean.DataBean.ListBean, BaseViewHolder> {


    public DepositAdapter(int layoutResId, List<DepositListData.InfoBean.DataBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositListData.InfoBean.DataBean.ListBean item) {
        View v_line = helper.getView(R.id.v_line);
        // Both cases set visibility because views are recycled: a row that moves away from
        // position 0 must show its divider again.
        if (helper.getLayoutPosition() == 0) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }

        // Fee and amount get the 元 suffix, while addtime is shown exactly as received.
        helper.setText(R.id.tv_time, item.addtime)
                .setText(R.id.tv_servce, "手续费：" + item.sxMoney + "元")
                .setText(R.id.tv_money, item.money + "元");

        TextView textviewStatus = helper.getView(R.id.tv_type);
        TextView textviewMoney = helper.getView(R.id.tv_money);
        TextView textviewReason = helper.getView(R.id.tv_reason);
        ImageView imageType = helper.getView(R.id.iv_type);
        // statusX codes are "2" succeeded, "1" under review and "3" failed. Any other value
        // touches none of these four views, so a recycled row keeps the previous record's styling.
        // A null statusX throws on equals.
        if (item.statusX.equals("2")) {
            imageType.setImageResource(R.mipmap.user_deposit_get);
            textviewStatus.setText("提现成功");
            textviewStatus.setBackgroundResource(R.drawable.shape_ff4c08_24);
            textviewMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff4C08));
            textviewReason.setVisibility(View.GONE);
        } else if (item.statusX.equals("1")) {
            imageType.setImageResource(R.mipmap.user_deposit_get);
            textviewStatus.setText("审核中");
            textviewStatus.setBackgroundResource(R.drawable.shape_ff6565_24);
            textviewMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff4C08));
            textviewReason.setVisibility(View.GONE);
        } else if (item.statusX.equals("3")) {
            imageType.setImageResource(R.mipmap.user_deposit_pass);
            textviewStatus.setText("提现失败");
            textviewStatus.setBackgroundResource(R.drawable.shape_aaaaaa_24);
            textviewMoney.setTextColor(mContext.getResources().getColor(R.color.aa));
            textviewReason.setText("失败原因：" + item.reason);
            textviewReason.setVisibility(View.VISIBLE);
        }
    }
}
