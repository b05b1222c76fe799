/*
 * Lists prize records, showing each prize's image, title and win time. The delivery line shows a
 * status label for physical prizes, with shipping details only when a courier name exists. All
 * other prize types show a fixed issued label.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.LuckyRecordData;

import java.util.HashMap;

public class LuckyRecordAdapter extends BaseQuickAdapter<LuckyRecordData.InfoBean.ListBean, BaseViewHolder> {

    /**
     * Maps status codes "0", "1" and "2" to unclaimed, awaiting shipment and shipped labels. For
     * any other code, get returns null.
     */
    private HashMap<String, String> stateHash = new HashMap<>();
    private Context context;
    public LuckyRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;

        stateHash.put("0", "未领取");
        stateHash.put("1", "待发货");
        stateHash.put("2", "已发货");
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyRecordData.InfoBean.ListBean item) {

        Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_good_picture));//奖品图片
        helper.setText(R.id.tv_good_name,item.getTitle());//奖品名
        helper.setText(R.id.tv_prize_time,item.getCreateTime());//中奖时间

        // Both branches set visibility explicitly, because recycled rows would otherwise keep the
        // shipping line from a previous item.
        if(item.getType().equals("1")){//实物

            if(!TextUtils.isEmpty(item.getExpressName())){//有物流
                helper.setText(R.id.tv_send_state, stateHash.get(item.getStatusX()));//发货状态
                // In BaseViewHolder, setGone with true makes the view VISIBLE and with false makes
                // it GONE.
                helper.setGone(R.id.tv_send_info,true);//物流信息
                helper.setGone(R.id.view_1dp,true);///线
                helper.setText(R.id.tv_send_info,"物流公司："+item.getExpressName()+"   "+"物流单号："+item.getExpressNo());//物流信息
            }else {
                helper.setText(R.id.tv_send_state, stateHash.get(item.getStatusX()));//发货状态
                helper.setGone(R.id.tv_send_info,false);//物流信息
                helper.setGone(R.id.view_1dp,false);///线
            }
        }else {

            // Non-physical prizes ignore statusX and always show the issued label.
            helper.setText(R.id.tv_send_state, "已发放");//发货状态
            helper.setGone(R.id.tv_send_info,false);//物流信息
            helper.setGone(R.id.view_1dp,false);///线
        }
    }
}
