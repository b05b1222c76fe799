/*
 * Fills each course card of a smart university list: cover image, title, cash-back line, price,
 * struck-through market price, and a rounded buy button. Taps on that button go to the adapter's
 * child click listener. A flow layout of keyword tags is rebuilt on each bind.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.SmartUniversityData;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.example.mybase.utils.DrawableUtil;

import java.util.List;

/**
 * Description:智慧大学适配器
 */
public class SmartUniversityAdapter extends BaseQuickAdapter<SmartUniversityData.InfoBean.ListBean, BaseViewHolder> {


    public SmartUniversityAdapter(int layout, List<SmartUniversityData.InfoBean.ListBean> data) {
        super(layout, data);
    }

    /**
     * addOnClickListener on the buy button sends its taps to the adapter's item child click
     * listener instead of the row click.
     */
    @Override
    protected void convert(BaseViewHolder helper, SmartUniversityData.InfoBean.ListBean item) {
        //图片
        Glide.with(mContext).load(item.getCoverImg())
                .into((ImageView) helper.getView(R.id.iv_school_picture));

        //商品描述
        helper.setText(R.id.tv_school_describe, item.getUniversityTitle())
                .addOnClickListener(R.id.tv_buy_atonce);
        //商品返现
        helper.setText(R.id.tv_member_return, "会员可返：¥" + item.getCashMoney())
                .setText(R.id.tv_shop_price, item.getShopPrice());    //商品价格
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        marketPrice.setText("¥" + item.getMarketPrice());   //商品原价
        // ORs in the strike-through bit so existing paint flags stay set.
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        //前往抢购
        DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_buy_atonce), 0,
                3, ContextCompat.getColor(mContext, R.color.main_color));//前往抢购设置背景，设置圆角

        //流布局标签属性
        final List<String> list = item.getUniversityKey();
        AutoFlowLayout flow_school_feature = helper.getView(R.id.afl_school_feature);
        // Old tag views are removed first because a reused row would otherwise keep the previous
        // item's tags.
        flow_school_feature.removeAllViews();
        flow_school_feature.setAdapter(new FlowAdapter(list) {
            // Shared across positions and reassigned on each call while the list is non-null.
            View viewTextFeature;

            @Override
            public View getView(int position) {
                if (list != null) {
                    // Each position inflates a new tag view with no parent and sets its text from
                    // the keyword at that index.
                    viewTextFeature = View.inflate(SmartUniversityAdapter.this.mContext, R.layout.item_feature_textview, null);
                    TextView textFeature = viewTextFeature.findViewById(R.id.tv_feature);
                    textFeature.setText(list.get(position));
                }
                return viewTextFeature;
            }
        });
    }

}
