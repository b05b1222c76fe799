/*
 * Fills each liked-goods row from home data. It shows the image with Glide, the name, the shop
 * price and a struck-through market price prefixed with ¥. A deduction label is shown or hidden
 * according to a global config switch.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.ui.home.data.HomeData;

import java.util.List;

public class YouLikeAdapter extends BaseQuickAdapter<HomeData.InfoBean.LikeGoodsBean, BaseViewHolder> {
    private Context context;
    public YouLikeAdapter(int layoutResId, @Nullable List<HomeData.InfoBean.LikeGoodsBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.InfoBean.LikeGoodsBean item) {
        //商品图
        Glide.with(context).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_good_picture));
        //商品标题描述
        helper.setText(R.id.tv_good_describe, item.goodsName);
        //现价
        helper.setText(R.id.tv_good_price, item.shopPrice);
        //市场价,加删除线
        TextView tv_goods_oldprice= helper.getView(R.id.tv_good_oldprice);
        tv_goods_oldprice.setText("¥"+item.marketPrice);
        // ORs the strike-through bit into the current flags, which keeps the paint's other flags
        // intact on recycled views.
        tv_goods_oldprice.getPaint().setFlags(tv_goods_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // AppConstant.configBean and its isOpenScorePay must be set before any row binds. The flag
        // must equal exactly "1", so "01" or " 1" take the else branch, and each branch passes the
        // opposite boolean to setGone for the same label.
        if (AppConstant.configBean.isOpenScorePay.equals("1")){
            helper.setGone(R.id.tv_money_deduction,true);
        }else{
            helper.setGone(R.id.tv_money_deduction,false);
        }
    }
}
