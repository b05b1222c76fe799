/*
 * Binds a merchant's hot goods into a ranked list three across, with medal images on the first
 * three rows and a square image for each item. The rank comes from the row's layout position, not
 * from the item, so reordering the data changes which goods get medals.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;

public class MerchantDayListAdapter extends BaseQuickAdapter<MerchantDetailData.InfoBean.HotGoodsBean, BaseViewHolder> {
    public MerchantDayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetailData.InfoBean.HotGoodsBean item) {
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_price, "¥" + item.shopPrice);
        // Only positions 0, 1 and 2 set a rank image; other positions clear iv_rank.
        switch (helper.getLayoutPosition()) {
            case 0:
                ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.mipmap.ic_bdone);
                break;
            case 1:
                ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.mipmap.ic_bdtwo);
                break;
            case 2:
                ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.mipmap.ic_bdthree);
                break;
            default:
                ((ImageView) helper.getView(R.id.iv_rank)).setImageDrawable(null);
                break;
        }
        Glide.with(mContext).load(item.goodsImg).error(R.drawable.pic_default_white).centerCrop().into((ImageView) helper.getView(R.id.iv_goods));
        // Three images share the width left after 12dp on each side and two 9dp gaps. At 1080px
        // and density 3: (1080 - 72 - 54) / 3 = 318px.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12) * 2 - ConvertUtils.dp2px(9) * 2) / 3;
        // These new params carry no margins or weight, so any set in the layout file are dropped
        // on each bind.
        helper.getView(R.id.iv_goods).setLayoutParams(new LinearLayout.LayoutParams(width, width));


    }
}
