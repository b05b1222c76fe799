/*
 * Fills each grid cell of an overseas goods list: it sizes the picture square, loads it, writes
 * name, price, benefit share, market price and sold count, and strikes through the market price.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.makeramen.roundedimageview.RoundedImageView;

public class OverSeasListAdapter extends BaseQuickAdapter<OverSeasListData.InfoBean.GoodsListBean, BaseViewHolder> {
    public OverSeasListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverSeasListData.InfoBean.GoodsListBean item) {

        RoundedImageView img_goods = helper.getView(R.id.iv_goods);//商品图片

        // The side length is half the screen width after 35dp of margins; for example, a 1080px
        // screen at density 3 gives (1080 - 105) / 2 = 487px.
        int height = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(35)) / 2;
        ViewGroup.LayoutParams imgCategroy = img_goods.getLayoutParams();
        imgCategroy.height = height;
        imgCategroy.width = height;
        img_goods.setLayoutParams(imgCategroy);


        // Prefixing with an empty string turns the field into a String for Glide; a failed load
        // shows the white placeholder.
        Glide.with(mContext).load("" + item.goodsImg)
                .centerCrop()
                .error(R.drawable.pic_default_white)
                .into(img_goods);

        helper.setText(R.id.tv_goods_name, item.goodsName)//商品名称
                .setText(R.id.tv_shop_price, item.shopPrice)//商品价格
                .setText(R.id.tv_cash_money, "成交金额" + item.benefitMoney + "%将注入公益池")//成交的钱
                .setText(R.id.tv_market_price, "¥" + item.marketPrice)//商品原价
                .setText(R.id.tv_sale_num, "已售" + item.saleNum + "件");//商品售出的数量

        TextView tv = helper.getView(R.id.tv_market_price);
        tv.getPaint().setStrokeWidth(10);
        // setFlags replaces the paint's flags with exactly these two, dropping any others set
        // earlier.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

    }
}
