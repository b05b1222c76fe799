/*
 * Binds member-exclusive goods into a two-column grid, with a struck-through market price and a
 * square image sized from the screen width. Every bind recomputes the image size and rewrites the
 * paint flags, so recycled rows need no reset.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class MembershipExclusiveAdapter extends BaseQuickAdapter<MembershipExclusiveData.InfoBean.GoodsListBean, BaseViewHolder> {
    public MembershipExclusiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipExclusiveData.InfoBean.GoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);
        TextView mTextView = (TextView) helper.getView(R.id.tv_market_price);
        TextPaint paint = mTextView.getPaint(); //获取该TextView的画笔
        paint.setStrokeWidth(10);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 设置中划线并加清晰
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_goods).getLayoutParams();
        // Two columns share the screen after three 12dp gaps. On a 1080px screen at density 3 that
        // is (1080 - 36*3) / 2 = 486px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - ConvertUtils.dp2px(12) * 3) / 2;
        // The height copies the width so the image is square.
        layoutParams.height = layoutParams.width;
        helper.getView(R.id.iv_goods).setLayoutParams(layoutParams);
        // The image is loaded after the size is set, so Glide fits it into the new square bounds.
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));

    }
}
