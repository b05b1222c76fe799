/*
 * Binds promotion goods rows by hiding the shop name and showing the title and act_price. The
 * item's picture URL is cleaned up and given an http scheme before being loaded with Glide.
 */
package com.dy.yzjs.ui.home.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.JuHuaSuanData;

import java.math.BigDecimal;

public class JuHuaSuanListAdapter extends BaseQuickAdapter<JuHuaSuanData.InfoBean.ListBean, BaseViewHolder> {

    public JuHuaSuanListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, JuHuaSuanData.InfoBean.ListBean item) {

        helper.setGone(R.id.tv_shop_name,false)
                .setText(R.id.tv_good_name, item.title)
                .setText(R.id.tv_good_price, item.act_price);
        String pic_url_for_w_l = item.pic_url_for_w_l.replaceAll("\\\\", "").replace("//", "");
        LogUtils.e(pic_url_for_w_l);

        Glide.with(mContext).load("http://" + pic_url_for_w_l)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
    }

    /**
     * Converts an amount in cents to a decimal string with two places, so 1234 becomes "12.34".
     * Dividing a whole number by 100 at scale 2 is always exact, so ROUND_UNNECESSARY never has to
     * round.
     */
    private String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_UNNECESSARY).toString();
    }

}
