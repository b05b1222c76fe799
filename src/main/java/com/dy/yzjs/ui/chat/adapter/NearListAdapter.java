/*
 * Lists nearby users with a name, a distance string, a sex icon and a circular avatar.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.NearListData;

public class NearListAdapter extends BaseQuickAdapter<NearListData.InfoBean.ListBean, BaseViewHolder> {


    public NearListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearListData.InfoBean.ListBean item) {
        // The distance string is shown as the server gives it. A user sex of "2" selects the
        // female icon, and any other value, null included, selects the male icon.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_distance, item.getDistance())
                .setImageResource(R.id.iv_sex, "2".equals(item.getUserSex()) ? R.mipmap.icon_female : R.mipmap.icon_male);

        // A failed photo load leaves the view empty, because no error image is set.
        Glide.with(mContext).load(item.getUserPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
