/*
 * Shows lucky-wheel log entries. Each entry has the user's avatar, with a default head on load
 * error, the user name, the prize title and a rank badge image.
 */
package com.dy.yzjs.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.LuckyWheelData;
import com.dy.yzjs.utils.ThirdTools;

import java.util.List;

public class LuckyWheelAdapter extends BaseQuickAdapter<LuckyWheelData.InfoBean.LuckyLogBean, BaseViewHolder> {
    public LuckyWheelAdapter(int layoutResId, List<LuckyWheelData.InfoBean.LuckyLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyWheelData.InfoBean.LuckyLogBean item) {
        Glide.with(mContext).load(item.getUserPhoto()).error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.riv_user_head));
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_user_money, item.getTitle());
        // The badge source comes from ThirdTools.getRankImg for the entry's rank id.
        Glide.with(mContext).load(ThirdTools.getRankImg(item.getRankId())).into((ImageView) helper.getView(R.id.iv_user_level));


    }
}
