/*
 * Binds flash-sale goods rows and chooses the buy button's label and style from two inputs. One is
 * the list-wide status string set through setStatus; the other is the item's own tipStatus or
 * status field. The row shows the image, name, sale price, a struck-through shop price and a
 * member cash-back line. Taps on tv_to_buy are routed to the adapter's child-click listener. The
 * hosting screen handles what each label means.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.GoodsSecondKillData;
import com.example.mybase.utils.DrawableUtil;

/**
 * @Description : 秒杀
 */
public class SecondKillAdapter extends BaseQuickAdapter<GoodsSecondKillData.InfoBean.ListBean, BaseViewHolder> {

    /**
     * List-wide phase label shared by every row; null or any value other than "即将开始" (starting
     * soon) selects the on-sale branch.
     */
    private String status;

    public SecondKillAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the value; rows already bound keep their old button until the caller refreshes
     * the adapter.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSecondKillData.InfoBean.ListBean item) {
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_kill_price, item.seckillPrice)
                .setText(R.id.tv_shop_price, "¥" + item.shopPrice)
                .setText(R.id.tv_cash, "会员可返：" + item.cashMoney)
                .addOnClickListener(R.id.tv_to_buy);

        if ("即将开始".equals(status)) {
            // Before the sale starts, tipStatus "0" offers to set a reminder and any other value
            // offers to cancel it. tipStatus must be non-null here because equals is called on it.
            if (item.tipStatus.equals("0")) {
                helper.setText(R.id.tv_to_buy, "开抢提醒");
                DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_to_buy), 0, ConvertUtils.dp2px(2), ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                helper.setText(R.id.tv_to_buy, "取消提醒");
                DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_to_buy), 1, ConvertUtils.dp2px(2), ContextCompat.getColor(mContext, R.color._e07a3e), ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            // Once on sale, status "0" shows sold out in grey and any other value shows buy now.
            // status must be non-null.
            if (item.status.equals("0")) {
                helper.setText(R.id.tv_to_buy, "已售罄");
                DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_to_buy), 0, ConvertUtils.dp2px(2), ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color._9a9a9a));
            } else {
                helper.setText(R.id.tv_to_buy, "立即购买");
                DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_to_buy), 0, ConvertUtils.dp2px(2), ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.main_color));
            }
        }

        TextPaint paint = ((TextView) helper.getView(R.id.tv_shop_price)).getPaint();
        paint.setStrokeWidth(10);
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing, so
        // the result is the same on every rebind of a recycled row.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
