/*
 * Fills each row of a red packet list with the user's avatar, name, a spend-threshold discount
 * text built from the limit and amount, and a rank badge image that ThirdTools picks from the rank
 * id.
 */
package com.dy.yzjs.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.PigRedPacketData;
import com.dy.yzjs.utils.ThirdTools;

import java.util.List;

/**
 * Description:红包列表
 */

public class RedPacketListAdapter extends BaseQuickAdapter<PigRedPacketData.InfoBean.ListBean, BaseViewHolder> {

    /**
     * Takes the initial item list along with the row layout.
     */
    public RedPacketListAdapter(int layoutResId, List<PigRedPacketData.InfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The avatar falls back to the default head when loading fails; the rank badge has no
     * fallback.
     */
    @Override
    protected void convert(BaseViewHolder helper, PigRedPacketData.InfoBean.ListBean item) {
        //用户头像
        Glide.with(mContext).load(item.getUserPhoto()).
                apply(new RequestOptions().error(R.mipmap.default_head))
                .into((ImageView) helper.getView(R.id.riv_user_head));
        //会员名称
        helper.setText(R.id.tv_user_name, item.getUserName());

        //红包金额   满减
        helper.setText(R.id.tv_user_money, "满" + item.getRedMoney_limit() + "减"
                + item.getMoney() + "元");

        //会员等级
        Glide.with(mContext).load(ThirdTools.getRankImg(item.getRankId())).into((ImageView) helper.getView(R.id.iv_user_level));

    }
}
