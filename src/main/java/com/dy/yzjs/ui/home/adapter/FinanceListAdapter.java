/*
 * Binds each finance list entry into a row by setting its title text and loading its image with
 * Glide. Once the row is laid out, the image view is resized so its height follows its width at a
 * fixed ratio. The row layout resource comes from the constructor.
 */
package com.dy.yzjs.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.FinanceListData;

public class FinanceListAdapter extends BaseQuickAdapter<FinanceListData.InfoBean, BaseViewHolder> {

    public FinanceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceListData.InfoBean item) {
        helper.setText(R.id.tv_title, item.title + "");
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.image + "").into(imageView);
        // Posting defers the resize until after layout, so getWidth returns the measured width
        // rather than 0. The height is 129/356 of the width: a width of 712 px gives 129*712/356 =
        // 258 px. Multiplying before dividing keeps integer precision.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int imgWidth = imageView.getWidth();
                layoutParams.width = imgWidth;
                layoutParams.height = 129*imgWidth/356;
                imageView.setLayoutParams(layoutParams);
            }
        });

    }
}
