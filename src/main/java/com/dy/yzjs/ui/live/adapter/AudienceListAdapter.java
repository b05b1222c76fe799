/*
 * Fills the full viewer list with a circular avatar, a sex icon, the name and an add button. The
 * button is shown only for other users who are not already friends. Taps on it reach the
 * child-click listener under tv_add, and the caller finds the row's item by position.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.OnlineInfoData;
import com.dy.yzjs.utils.AppDiskCache;

public class AudienceListAdapter extends BaseQuickAdapter<OnlineInfoData.InfoBean.ListBean, BaseViewHolder> {
    public AudienceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineInfoData.InfoBean.ListBean item) {
        //头像
        Glide.with(mContext)
                .load(item.getUserPhoto())
                .apply(new RequestOptions().error(R.mipmap.default_head).circleCrop())
                .into((ImageView) helper.getView(R.id.riv_avatar));
        //性别
        helper.setImageResource(R.id.iv_sex, "2".equals(item.getUserSex()) ? R.mipmap.icon_female : R.mipmap.icon_male);
        //名字
        helper.setText(R.id.tv_name, item.getUserName())
                //关注/取关
                .addOnClickListener(R.id.tv_add)
                .setGone(R.id.tv_add, getStatus(item));
    }

    /**
     * 自己隐藏加好友  已是好友隐藏
     */
    private boolean getStatus(OnlineInfoData.InfoBean.ListBean item) {
        // Compares against the logged-in user's ID from the disk cache, so the viewer's own row
        // always hides the button. TextUtils.equals is null-safe: any is_friend other than "1",
        // null included, shows it.
        if (TextUtils.equals(AppDiskCache.getLogin().ID, item.getUserId())) {
            return false;
        } else return !TextUtils.equals("1", item.getIs_friend());
    }
}
