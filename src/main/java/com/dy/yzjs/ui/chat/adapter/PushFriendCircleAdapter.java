/*
 * Backs the media picker grid for a new friend-circle post. The data holds picked paths plus a
 * sentinel entry, "img" or "video", that draws the add-media tile. getItemCount caps what is shown
 * at 9 images or 1 video, and convert sizes each cell to a third of the screen width.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class PushFriendCircleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The mode is fixed at construction and changes the cap, the sentinel string and whether the
     * video overlay can appear.
     */
    private boolean isVideo;

    public PushFriendCircleAdapter(int layoutResId, boolean isVideo) {
        super(layoutResId);
        this.isVideo = isVideo;
    }

    @Override
    public int getItemCount() {
        if (isVideo) {
            // Extra entries stay in the data but are never shown. For example, 10 images give a
            // count of 9, and 2 entries in video mode give 1.
            return getData().size() > 1 ? 1 : getData().size();
        } else {
            return getData().size() > 9 ? 9 : getData().size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_close);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
        // Worked example: a 1080px screen at 3x density gives 24dp = 72px, so the cell is (1080 -
        // 72) / 3 = 336px square. The same params object is also applied to layout_video, so both
        // views get that size.
        layoutParams.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(24)) / 3;
        layoutParams.height = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(24)) / 3;
        iv_pic.setLayoutParams(layoutParams);
        helper.getView(R.id.layout_video).setLayoutParams(layoutParams);
        if (isVideo) {
            // The close button and the video overlay appear only on a real video entry, never on
            // the "video" picker tile.
            helper.setGone(R.id.iv_close, !TextUtils.equals(item, "video"))
                    .setGone(R.id.layout_video, !TextUtils.equals(item, "video"));
            // Visibility is set before this return, so even a skipped position gets the right
            // buttons.
            if (helper.getAdapterPosition() > 0) {
                return;
            }
            switch (item) {
                default:
                    Glide.with(mContext).asDrawable()
                            .load(item)
                            .centerCrop()
                            .into(iv_pic);
                    break;
                case "video":
                    // The sentinel tile always shows the select-pictures icon in place of a file.
                    Glide.with(mContext).load(R.mipmap.pic_selectpictures)
                            .into(iv_pic);
                    break;
            }
        } else {
            helper.setGone(R.id.iv_close, !TextUtils.equals(item, "img"));
            // In image mode the video overlay is hidden on every cell, and only the "img" tile
            // lacks a close button.
            helper.setGone(R.id.layout_video, false);
            if (helper.getAdapterPosition() > 8) {
                return;
            }
            switch (item) {
                default:
                    Glide.with(mContext)
                            .load(item)
                            .centerCrop()
                            .into(iv_pic);
                    break;
                case "img":
                    Glide.with(mContext).load(R.mipmap.pic_selectpictures)
                            .into(iv_pic);
                    break;
            }
        }
    }
}
