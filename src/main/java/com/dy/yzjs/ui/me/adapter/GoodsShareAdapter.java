/*
 * Binds goods rows in a share list. convert loads the goods image, fills title, market, social and
 * shop prices and sold count, and picks the listed and pinned icons from item flags. Clicks on
 * five child views go to the adapter's child-click listener.
 */
package com.dy.yzjs.ui.me.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.GoodsShareData;

public class GoodsShareAdapter extends BaseQuickAdapter<GoodsShareData.InfoBean.LiveListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Only compared with 1: for type 1 the pin icon is shown, and for any other value it is
     * hidden.
     */
    private int type;

    public GoodsShareAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShareData.InfoBean.LiveListBean.GoodsListBean item) {

        Glide.with(mContext).load(item.goodsImg)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
        // An empty or null social_price shows "0". An is_up of "0" picks the not-listed icon, and
        // a social_is_top of "1" picks the pinned icon; any other value gets the other image. The
        // market price also gets the "￥" prefix, and the strike-through further down makes it the
        // crossed-out price.
        helper.setText(R.id.tv_title, "" + item.goodsName)
                .setText(R.id.tv_market_price, "￥" + item.marketPrice)
                .setText(R.id.tv_price, TextUtils.isEmpty(item.social_price)?"0":(""+item.social_price ))
                .setText(R.id.tv_shop_price, "" + item.shopPrice)
                .setText(R.id.tv_sale_num, "已售" + item.saleNum + "件")
                .setGone(R.id.iv_top,type!=1)
                .setImageResource(R.id.iv_up,TextUtils.equals(item.is_up,"0")?R.mipmap.goods_share_shangjia:R.mipmap.goods_share_yishangjia)
                .setImageResource(R.id.iv_top,TextUtils.equals(item.social_is_top,"1")?R.mipmap.goods_share_zhiding:R.mipmap.goods_share_weizhiding)
                .addOnClickListener(R.id.iv_jian)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_up)
                .addOnClickListener(R.id.iv_top)
        ;
        // Strike-through is added to the paint's other flags.
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

}
