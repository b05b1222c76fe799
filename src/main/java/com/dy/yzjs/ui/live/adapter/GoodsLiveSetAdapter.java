/*
 * Binds goods rows in which the user ticks items and, for anchor rows, types a price into
 * `ed_pre`. `isSet` drives the tick icon and `isAnchor` toggles the `rl_anchor` area. A single
 * shared `TextWatcher` is attached only to the field that has focus, and `index` records that
 * row's position. Edits are written into `activity.listBeans` at `index`, so `setActivity` must be
 * called first and `listBeans` must line up with adapter positions.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.activity.GoodsSelectActivity;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;

public class GoodsLiveSetAdapter extends BaseQuickAdapter<GoodsCommerceData.InfoBean.ListBean, BaseViewHolder> {
    public boolean isAnchor = false;

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public GoodsLiveSetAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    private int type;

    public GoodsSelectActivity activity;

    public void setActivity(GoodsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsCommerceData.InfoBean.ListBean item) {
        Glide.with(mContext)
                .load(item.goodsImg)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
        String sale = "";
        if (!TextUtils.isEmpty(item.orderNum)) {
            sale = "已售" + item.orderNum + "件";
        } else {
            sale = "已售" + "0" + "件";
        }

        EditText ed_pre = helper.getView(R.id.ed_pre);
        ed_pre.setTag(item.commerceId);
        // A stored amount above 0 is shown. Any other amount leaves the field empty.
        if (MsStringUtils.str2double(item.anchorMoney) > 0) {
            ed_pre.setText("" + item.anchorMoney);
        } else {
            ed_pre.setText("");
        }
        helper.setText(R.id.tv_goods_name, "" + item.goodsName)
                .setText(R.id.tv_money, "￥" + item.scalePrice)
                .setText(R.id.tv_price, "" + item.commercePrice)
                .setGone(R.id.tv_select, false)
                .setGone(R.id.iv_sel, true)
                .setText(R.id.tv_sale, sale);

        ImageView iv_sel = helper.getView(R.id.iv_sel);

        if (item.isSet) {
            iv_sel.setImageResource(R.mipmap.icon_goods_sel);
        } else {
            iv_sel.setImageResource(R.mipmap.icon_goods_sel_no);
        }
        if (item.isAnchor) {
            helper.getView(R.id.rl_anchor).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_anchor).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_sel)
                .addOnClickListener(R.id.iv_goods)
        ;
        // Attaching the watcher only while focused means the `setText` calls during rebinding
        // never write back into the list. Removing it on blur keeps one field from feeding several
        // rows.
        ed_pre.setOnFocusChangeListener((view, b) -> {
            if (b) {
                index = helper.getLayoutPosition();
                ed_pre.addTextChangedListener(textWatcher);
                Log.e(TAG, "afterTextChanged22: " + item.commerceId + "------------" + index);
            } else {
                ed_pre.removeTextChangedListener(textWatcher);
            }
        });
    }

    /**
     * This index is shared by all rows and holds the layout position of the row that last gained
     * focus.
     */
    private int index;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text is stored, so clearing the field leaves the previous
            // `anchorMoney`. For example, with `scalePrice` "99", typing "120" shows "填写金额不能大于99"
            // (amount cannot exceed 99), and "120" is still stored.
            if (s.toString().length() > 0) {
                Log.e(TAG, "afterTextChanged: " + activity.listBeans.get(index).scalePrice + "------------");
                if (MsStringUtils.str2double(s.toString()) > MsStringUtils.str2double(activity.listBeans.get(index).scalePrice)) {
                    ToastUtils.show(activity, "填写金额不能大于" + activity.listBeans.get(index).scalePrice);
                }
                activity.listBeans.get(index).anchorMoney = s.toString();
            }

        }
    };
}
