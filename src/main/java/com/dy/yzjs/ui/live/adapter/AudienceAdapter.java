/*
 * Binds each online viewer to a row. The row shows a circular avatar, falling back to a default
 * head image when the load fails, and an optional "more" icon whose taps go to the adapter's
 * child-click listener under the id iv_more.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.OnlineInfoData;

public class AudienceAdapter extends BaseQuickAdapter<OnlineInfoData.InfoBean.ListBean, BaseViewHolder> {
    public AudienceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineInfoData.InfoBean.ListBean item) {
        //观众头像
        Glide.with(mContext)
                .load(item.getUserPhoto())
                .apply(new RequestOptions().error(R.mipmap.default_head).circleCrop())
                .into((ImageView) helper.getView(R.id.riv_avatar));
        // setGone takes a visibility flag, not a hide flag. isShowMore() true shows iv_more, and
        // false sets it to GONE so it takes no space.
        helper.setGone(R.id.iv_more,item.isShowMore()).addOnClickListener(R.id.iv_more);
    }
}
