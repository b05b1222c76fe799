/*
 * Binds the notification list for the friend circle, where each row is a like or comment event on
 * a post. It fills in the time, the name, the comment text, the post text and the avatar. It then
 * draws a preview of the post in iv_pic according to ass_type: none for "1", the first image for
 * "2", and a video cover or placeholder for "5".
 */
package com.dy.yzjs.ui.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.FriendCircleMessageData;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;

public class FriendCircleMessageAdapter extends BaseQuickAdapter<FriendCircleMessageData.InfoBean.ListBean, BaseViewHolder> {

    public FriendCircleMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleMessageData.InfoBean.ListBean item) {
        // BRVAH's setGone shows a view when its flag is true. So iv_good appears only when
        // news_type is "2", tv_comment appears except when news_type is "1", and tv_content
        // appears only for ass_type "1". is_look "1" greys the name; any other value uses the main
        // colour.
        helper.setText(R.id.tv_time, TimeTools.getFriendCircleTime(item.ass_add_time))
                .setText(R.id.tv_name, item.ass_uid_name + "")
                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, TextUtils.equals(item.is_look, "1") ? R.color.font_ff66 : R.color.main_color))
                .setText(R.id.tv_comment, ThirdTools.getDecoding(item.ass_comment))
                .setGone(R.id.iv_good, TextUtils.equals("2", item.news_type))
                .setGone(R.id.tv_comment, TextUtils.equals("1", item.news_type))
                .setText(R.id.tv_content, ThirdTools.getDecoding(item.ass_content))
                .setGone(R.id.tv_content, TextUtils.equals("1", item.ass_type));
        Glide.with(mContext).load(item.userPhoto)
                .circleCrop()
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_head));
        // The video placeholder branch sets a background and padding on iv_pic. Clearing them here
        // means a recycled row for an image post does not keep that framed look.
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        iv_pic.setBackground(null);
        iv_pic.setPadding(0, 0, 0, 0);
        switch (item.ass_type) {
            case "1":
                iv_pic.setVisibility(View.GONE);
                break;
            case "2":
                iv_pic.setVisibility(View.VISIBLE);
                if (item.ass_image.size() > 0) {
                    Glide.with(mContext).load(item.ass_image.get(0))
                            .into(iv_pic);
                } else {
                    // Clearing the pending Glide request stops a load started for an earlier item
                    // from landing in this reused view later. Because the image list is empty, the
                    // post text is shown instead.
                    Glide.with(mContext).clear(iv_pic);
                    iv_pic.setImageDrawable(null);
                    helper.setGone(R.id.tv_content, true);
                }
                break;
            case "5":
                iv_pic.setVisibility(View.VISIBLE);
                // When there is no cover URL, a grey box with 10dp padding and a video icon stands
                // in for the cover.
                if (TextUtils.isEmpty(item.ass_video_image)) {
                    iv_pic.setBackgroundColor(ContextCompat.getColor(mContext, R.color._938e8e));
                    int padding = ConvertUtils.dp2px(10);
                    iv_pic.setPadding(padding, padding, padding, padding);
                    iv_pic.setImageResource(R.mipmap.icon_video);
                } else {
                    Glide.with(mContext).load(item.ass_video_image)
                            .into(iv_pic);
                }
                break;
        }

    }
}
