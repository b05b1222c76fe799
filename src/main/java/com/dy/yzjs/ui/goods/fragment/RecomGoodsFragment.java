/*
 * Shows one recommended item as a card with image, name, shop price and a struck-through market
 * price. newInstance passes the item in as a Serializable bean through the arguments. A tap on the
 * card opens the detail screen for the bean's goodsId.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.goods.entity.OverseasData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;

public class RecomGoodsFragment extends BaseFragment {
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.iv_country)
    CircleImageView ivCountry;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    private OverseasData.InfoBean.RecomGoodsBean recomGoodsBean;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_recom_goods;
    }

    @Override
    protected void onViewReallyCreated(View mView) {
        // Assumes the fragment was built with newInstance; the bean is restored from the "bean"
        // argument.
        recomGoodsBean = (OverseasData.InfoBean.RecomGoodsBean) getArguments().getSerializable("bean");

        if (!TextUtils.isEmpty(recomGoodsBean.countryId)) {
        }
        // Appending "" turns each value into a String, so a null field shows as the text "null"
        // rather than failing.
        Glide.with(mContext).load(recomGoodsBean.goodsImg + "").into(ivGoods);
        tvName.setText(recomGoodsBean.goodsName + "");
        tvShopPrice.setText(recomGoodsBean.shopPrice + "");
        tvMarketPrice.setText(recomGoodsBean.marketPrice + "");
        // Strike-through is added to the paint's other flags, so the market price shows crossed
        // out.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @OnClick(R.id.card_view)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.card_view) {
            // Guards against a click arriving when no bean has been read.
            if (recomGoodsBean != null) {
                startAct(getFragment(), OverseasShopDetailActivity.class, new BaseWebViewData(recomGoodsBean.goodsId, ""));
            }
        }
    }

    public static RecomGoodsFragment newInstance(OverseasData.InfoBean.RecomGoodsBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        RecomGoodsFragment fragment = new RecomGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
