/*
 * Binds a goods card in the home category list. It first sizes the picture as a square before
 * loading it with top-only rounded corners, then fills in the name, price, sales count and
 * struck-through market price. Last, it shows or hides the cash and coin badges based on flags in
 * the cached app config.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HomeCategoryListData;
import com.dy.yzjs.utils.AppDiskCache;

public class HomeCategoryListAdapter extends BaseQuickAdapter<HomeCategoryListData.InfoBean.ListBean, BaseViewHolder> {

    public HomeCategoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryListData.InfoBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_good_picture);
        // The square side is half of the screen width minus 20dp. For example, on a 1080 px screen
        // at density 3, 20dp is 60 px, so itemW is 1020 and the image is 510 x 510 px.
        int itemW = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = layoutParams.width = itemW / 2;
        imageView.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.goodsImg + "").apply(getOptions()).into(imageView);
        // A null or empty saleNum is replaced with "0" and written back into the item, so the
        // label reads "热销0件".
        item.saleNum = TextUtils.isEmpty(item.saleNum) ? "0" : item.saleNum;
        helper.setText(R.id.tv_good_describe, item.goodsName + "")
                .setText(R.id.tv_good_price, item.shopPrice + "")
                .setText(R.id.tv_sale_num, "热销" + item.saleNum + "件");
        TextView oldPrice = helper.getView(R.id.tv_good_oldprice);
        oldPrice.setText("¥" + item.marketPrice);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线

        // Each badge is visible only when its config flag is exactly "1". Calling "1".equals means
        // a null flag simply hides the badge.
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);

    }

    /**
     * Rounds only the top-left and top-right corners by 8dp (GranularRoundedCorners takes topLeft,
     * topRight, bottomRight, bottomLeft) and shows a gray placeholder on load error. A new options
     * object is built on every bind.
     */
    private BaseRequestOptions getOptions() {
        int radius = ConvertUtils.dp2px(8);
        RequestOptions options = RequestOptions.bitmapTransform(
                new GranularRoundedCorners(radius, radius, 0, 0))
                .error(R.drawable.pic_default_gray);
        return options;
    }
}
