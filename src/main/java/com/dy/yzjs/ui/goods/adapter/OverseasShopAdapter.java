/*
 * Binds overseas goods into rows showing an origin country, prices, a square goods image and a row
 * of feature tags. The country arrives as an untyped object and is read by round-tripping it
 * through Gson into a JSONObject. Each bind clears and refills the country views and the tag
 * layout, so recycled rows don't keep data from another item.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.OverseasData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseasShopAdapter extends BaseQuickAdapter<OverseasData.InfoBean.GoodsListBean, BaseViewHolder> {
    public OverseasShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasData.InfoBean.GoodsListBean item) {

        // The row may be recycled, so the country views are emptied before this item's country is shown.
        helper.setText(R.id.tv_country, "");
        // Loading null clears the image and replaces any earlier request on this view, so an old
        // flag image can't arrive after the reset.
        Glide.with(mContext).load((String) null).into((CircleImageView) helper.getView(R.id.iv_country));
        // The length check skips empty values whose text is "{}" or "[]", along with any other
        // value two characters or shorter.
        if (null != item.country && item.country.toString().length() > 2) {
            try {
                JSONObject json_test = null;
                // country is a generic object, so it is turned into JSON by Gson and read back to
                // get its named fields. If that fails, the country views are left empty.
                json_test = new JSONObject(new Gson().toJson(item.country));
                // getString throws JSONException when a key is missing, and the catch below
                // absorbs it. If countryName fails, the flag image is not loaded either.
                helper.setText(R.id.tv_country, "" + json_test.getString("countryName"));
                Glide.with(mContext).load("" + json_test.getString("countryImg")).into((CircleImageView) helper.getView(R.id.iv_country));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_cash, "会员可返：" + item.cashMoney)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load("" + item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        // The width is only known after layout, so the height is set in a posted runnable to make
        // the image square.
        helper.getView(R.id.iv_goods).post(() -> {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_goods).getLayoutParams();
            layoutParams.height = helper.getView(R.id.iv_goods).getWidth();
            helper.getView(R.id.iv_goods).setLayoutParams(layoutParams);
        });

        AutoFlowLayout mAutoFlowLayout = helper.getView(R.id.flow_layout);
        mAutoFlowLayout.clearViews();
        List<String> tags = new ArrayList<>();
        tags.clear();
        // Tags follow this order: cash-back when isOrderScore is "1", coin deduction when
        // isOpenScorePay is "1", then the red-packet tag every time.
        if ("1".equals(AppDiskCache.getConfig().isOrderScore))
            tags.add("购物返现");
        if ("1".equals(AppDiskCache.getConfig().isOpenScorePay))
            tags.add("宇宙币抵扣");
        tags.add("红包抵扣");

        setData(mAutoFlowLayout, tags);

    }

    /**
     * Shows each string as an inflated tag view with no line limit, and a new FlowAdapter is built
     * on every bind. Inflating with a null parent means the tag root's layout params from XML are
     * not applied.
     */
    private void setData(AutoFlowLayout autoFlowLayout, List<String> item) {
        autoFlowLayout.setMaxLines((Integer.MAX_VALUE));
        autoFlowLayout.setAdapter(new FlowAdapter(item) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_goods, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(item.get(position));
                return view;
            }
        });
    }
}
