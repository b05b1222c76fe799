/*
 * Fills each row of a shop search result with the shop image, name, company and up to two
 * accreditation tags, hiding tag views that have no tag to show.
 */
package com.dy.yzjs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.SearchShopData;

public class SearchShopAdapter extends BaseQuickAdapter<SearchShopData.InfoBean.ShopsListBean, BaseViewHolder> {
    public SearchShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopData.InfoBean.ShopsListBean item) {


        //店铺图
        Glide.with(mContext).load("" + item.shopImg)
                .error(R.mipmap.cut_defaltshop)
                .into((ImageView) helper.getView(R.id.img_shop));
        //店铺名称
        helper.setText(R.id.tv_name, "" + item.shopName);
        //店铺的公司
        helper.setText(R.id.tv_company, "" + item.shopCompany);
        //  赋值其他属性

        TextView tv_tag1 = helper.getView(R.id.tv_tag1);
        TextView tv_tag2 = helper.getView(R.id.tv_tag2);
        // Both tags start visible because rows are reused and a previous item may have hidden
        // them.
        tv_tag1.setVisibility(View.VISIBLE);
        tv_tag2.setVisibility(View.VISIBLE);

        // With more than two accreds only the first two are shown; for example, three tags show
        // the first and the second.
        if (item.accreds.size() >= 2) {
            //说明有两个标签
            tv_tag1.setText(item.accreds.get(0));
            tv_tag2.setText(item.accreds.get(1));
        } else if (item.accreds.size() == 1) {
            //说明只有一个标签
            tv_tag1.setText(item.accreds.get(0));
            // Views are made visible above and hidden here when a tag is missing.
            tv_tag2.setVisibility(View.GONE);
        } else {
            //没有标签
            tv_tag1.setVisibility(View.GONE);
            // An empty accreds list hides both tag views and leaves their old text in place.
            tv_tag2.setVisibility(View.GONE);
        }
    }
}
