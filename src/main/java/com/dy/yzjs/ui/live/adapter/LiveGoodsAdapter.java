/*
 * Shows the goods on sale in the live room: image, name, a displayed selling price and a
 * struck-through market price.
 */
package com.dy.yzjs.ui.live.adapter;

import android.graphics.Paint;
import java.math.BigDecimal;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.LiveGoodsData;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveGoodsData.ListBean, BaseViewHolder> {

    public LiveGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoodsData.ListBean item) {
        Glide.with(mContext).load(item.getGoodsImg())
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .into((RoundedImageView) helper.getView(R.id.iv_goods));
        ((RoundedImageView) helper.getView(R.id.iv_goods)).setOval(false);
        // The selling price is shop price plus social price, added as BigDecimal and printed
        // without trailing zeros. For example, 12.5 and 3.5 give "￥16", and 9.9 and 0 give "￥9.9".
        // A null or non-numeric string makes parseDouble throw during the bind.
        helper.setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_goods_price,"￥"+BigDecimal.valueOf(Double.parseDouble(item.getShopPrice())).add(BigDecimal.valueOf(Double.parseDouble(item.getSocial_price()))).stripTrailingZeros().toPlainString())
                .setText(R.id.tv_del_pricec,"￥"+item.getMarketPrice());
        //中划线
        TextView tv=helper.getView(R.id.tv_del_pricec);
        // OR-ing keeps the existing paint flags. Setting the strike-through again on a recycled
        // view changes nothing.
        tv.setPaintFlags(tv.getPaintFlags()|Paint. STRIKE_THRU_TEXT_FLAG);
    }
}
