/*
 * Binds money-flow rows grouped by month. Each row shows a signed amount, a remark and a two-line
 * day and time, with a month header only where the month changes.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.MoneyListData;

public class MeCapitalFlowAdapter extends BaseQuickAdapter<MoneyListData.ListBean, BaseViewHolder> {

    public MeCapitalFlowAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, MoneyListData.ListBean item) {



        // A moneyType of "1" prints a plus sign and anything else a minus; moneyType must be
        // non-null because equals is called on it.
        helper.setText(R.id.tv_money,(item.moneyType.equals("1")?"+":"-")+"¥"+item.money);


        // The fixed offsets expect createTime shaped like yyyy-MM-dd HH:mm:ss and give MM-dd,
        // HH:mm and yyyy-MM. A value shorter than sixteen characters makes substring throw.
        String day=item.createTime.substring(5,10);
        String times=item.createTime.substring(11,16);
        helper.setText(R.id.tv_remark,item.remark);
        helper.setText(R.id.tv_day,day+"\n"+times);

        String month=item.createTime.substring(0,7);
        helper.setText(R.id.tv_month,month);

        // The header shows on the first row, or when the previous row's month differs, so
        // same-month rows must stay together in the data.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.tv_month).setVisibility(View.VISIBLE);
        }else {
            MoneyListData.ListBean data=getData().get(helper.getAdapterPosition()-1);
            String monthNext=data.createTime.substring(0,7);
            helper.getView(R.id.tv_month).setVisibility(monthNext.equals(month)?View.GONE:View.VISIBLE);
        }







    }
}
