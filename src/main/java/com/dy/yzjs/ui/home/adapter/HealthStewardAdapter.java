/*
 * Fills each health-service row with a cover image, title, member cash-back, shop price, a
 * struck-through market price, a styled buy button and a flow layout of feature tags. The Context
 * passed to the constructor is used both for Glide loads and for inflating tag views. The buy
 * button is registered as a child click, so the screen that owns this adapter handles it through
 * BaseQuickAdapter's item-child-click listener.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HealthStewardData;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.example.mybase.utils.DrawableUtil;

import java.util.List;

/**
 * 注释： 健康管家适配器
 */
public class HealthStewardAdapter extends BaseQuickAdapter<HealthStewardData.InfoBean.ListBean, BaseViewHolder> {

    private Context context;

    public HealthStewardAdapter(int layoutResId, List<HealthStewardData.InfoBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthStewardData.InfoBean.ListBean listBeans) {
        Glide.with(context).load(listBeans.getCoverImg()).into((ImageView) holder.getView(R.id.iv_school_picture));//商品图片
        // addOnClickListener only registers the child view id. Its clicks reach the adapter's
        // OnItemChildClickListener rather than a listener set here.
        holder.addOnClickListener(R.id.tv_buy_atonce)//购买
                .setText(R.id.tv_school_describe, listBeans.getHealthyTitle())
                .setText(R.id.tv_member_return,"会员可返："+"¥"+listBeans.getCashMoney())
                .setText(R.id.tv_shop_price,listBeans.getShopPrice());

        TextView tv_market_price = holder.getView(R.id.tv_market_price);
        tv_market_price.setText("¥"+listBeans.getMarketPrice());//市场价
        // OR-ing with the current flags keeps existing paint flags, such as anti-aliasing, while
        // adding the strike-through.
        tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
        
        TextView tv_buy = holder.getView(R.id.tv_buy_atonce);
        // Styles the buy button through DrawableUtil, using the app's main color resolved from
        // mContext.
        DrawableUtil.setTextSolidTheme(tv_buy,0,3, ContextCompat.getColor(mContext,R.color.main_color));

        //特色标签
        List<String> healthyKeySet = listBeans.getHealthyKey();
        final AutoFlowLayout autoFlowLayout = holder.getView(R.id.afl_school_feature);
        // A recycled holder still holds the previous item's tag views, so they are cleared before
        // the new tag adapter is attached.
        autoFlowLayout.removeAllViews();
        FlowAdapter flowAdapter = new FlowAdapter(healthyKeySet) {

            private View viewTextFeature;

            @Override
            public View getView(int position) {
                // Each position inflates a fresh tag view from item_feature_textview and shows the
                // matching string from healthyKey.
                if (healthyKeySet != null) {
                    viewTextFeature = View.inflate(context, R.layout.item_feature_textview, null);
                    TextView tv_feature = viewTextFeature.findViewById(R.id.tv_feature);
                    tv_feature.setText(healthyKeySet.get(position));
                }

                return viewTextFeature;
            }
        };

        autoFlowLayout.setAdapter(flowAdapter);
    }
}
