/*
 * Binds rows of a user's coupon list in one of three looks fixed at construction: type 1 is
 * usable, 2 is used, and any other value is expired. convert fills amount, minimum order, source,
 * the configured coupon name and expiry, then applies that state's label and its left, middle and
 * right background images.
 */
package com.dy.yzjs.ui.me.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CouponListData;
import com.dy.yzjs.utils.AppDiskCache;

public class CouponListAdapter extends BaseQuickAdapter<CouponListData.ListBean, BaseViewHolder> {

    /**
     * Read back through getType; the initial 1 is replaced by the constructor argument.
     */
    private int mType = 1;

    public CouponListAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListData.ListBean item) {

        // The title comes from the cached app config, not the item, so every row shows the same
        // name. The expiry drops the last nine characters of endDate. For a value ending in a
        // space and HH:mm:ss this keeps only the date, and endDate must be at least nine
        // characters long.
        helper.setText(R.id.tv_money, item.money)
                .setText(R.id.tv_order_money, "满" + item.orderMoney + "元可用")
                .setText(R.id.tv_data_src, item.dataSrc)
                .setText(R.id.tv_coupon_title, AppDiskCache.getConfig().couponName)
                .setText(R.id.tv_time, "有效期至："+ (String) item.endDate.subSequence(0,item.endDate.length()-9));

        if (mType == 1) {
            helper.setText(R.id.tv_status, "立即使用")
                    .setBackgroundRes(R.id.rl_money, R.mipmap.youhq_leftc)
                    .setBackgroundRes(R.id.layout_detail, R.mipmap.youhq_zhongc)
                    .setBackgroundRes(R.id.tv_status, R.mipmap.youhq_rightc);
        } else if (mType == 2) {
            // Used and expired rows share the gray text color and gray image set and differ only
            // in their label text.
            helper.setText(R.id.tv_status, "已经使用")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_8a8989))
                    .setBackgroundRes(R.id.rl_money, R.mipmap.youhq_lefth)
                    .setBackgroundRes(R.id.layout_detail, R.mipmap.youhq_zhongh)
                    .setBackgroundRes(R.id.tv_status, R.mipmap.youhq_righth);
        } else {
            helper.setText(R.id.tv_status, "已过期")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_8a8989))
                    .setBackgroundRes(R.id.rl_money, R.mipmap.youhq_lefth)
                    .setBackgroundRes(R.id.layout_detail, R.mipmap.youhq_zhongh)
                    .setBackgroundRes(R.id.tv_status, R.mipmap.youhq_righth);
        }
    }
}
