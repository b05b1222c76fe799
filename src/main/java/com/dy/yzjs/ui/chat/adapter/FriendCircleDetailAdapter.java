/*
 * Renders moments posts. Each row shows the avatar, name, formatted time, decoded text, like and
 * comment counts and an optional link. It then shows an image grid or a video player depending on
 * ass_type. Five child views are registered as clicks for the owner to handle. Image taps go to
 * the optional CallBack with the post's image urls. Video binding also writes static Jzvd
 * orientation fields, which affect every player in the app.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.FriendCircleDetailData;
import com.dy.yzjs.ui.custom.PicturesLayout;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;

import java.util.List;

public class FriendCircleDetailAdapter extends BaseQuickAdapter<FriendCircleDetailData.InfoBean.ListBean, BaseViewHolder> {

    /**
     * Left null by the one-argument constructor; the image grid then gets no tap callback.
     */
    private CallBack callBack;

    public FriendCircleDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FriendCircleDetailAdapter(int layoutResId, CallBack callBack) {
        super(layoutResId);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleDetailData.InfoBean.ListBean listBean) {
        Glide.with(mContext).load(listBean.userPhoto).circleCrop().error(R.mipmap.default_head).into((ImageView) helper.getView(R.id.iv_head));

        // setGone(id, visible) shows the view when true and sets it GONE when false. For example,
        // ass_type "2" shows picture_layout and hides layout_video. tv_delete appears only when
        // userId equals ass_uid. A count of "0" shows a fixed label instead of the number.
        helper.setText(R.id.tv_name, listBean.userName)
                .setText(R.id.tv_time, TimeTools.getFriendCircleTime(listBean.ass_add_time))
                .setText(R.id.tv_content, "" + ThirdTools.getDecoding(listBean.ass_content))
                .setGone(R.id.tv_content, !TextUtils.isEmpty(ThirdTools.getDecoding(listBean.ass_content)))
                .setImageResource(R.id.iv_good, TextUtils.equals(listBean.is_click, "1") ? R.mipmap.icon_goodpics : R.mipmap.icon_goodpic)
                .setText(R.id.tv_good, TextUtils.equals(listBean.ass_click, "0") ? "点赞" : listBean.ass_click)
                .setText(R.id.tv_comment, TextUtils.equals(listBean.ass_comment, "0") ? "评论" : listBean.ass_comment)
                .setGone(R.id.tv_delete, TextUtils.equals(listBean.userId, listBean.ass_uid))
                .setGone(R.id.picture_layout, TextUtils.equals(listBean.ass_type, "2"))
                .setGone(R.id.layout_video, TextUtils.equals(listBean.ass_type, "5"))
                .setGone(R.id.tv_link, !TextUtils.isEmpty(listBean.ass_share_url))
                .setText(R.id.tv_link, "" + listBean.ass_share_url)
                .addOnClickListener(R.id.layout_good, R.id.layout_comment, R.id.tv_delete, R.id.iv_head, R.id.tv_link);

        // A null ass_type is switched on as "". Types other than "2" and "5" leave both media
        // views hidden.
        switch (listBean.ass_type == null ? "" : listBean.ass_type) {
            // Fills the grid with this post's image list.
            case "2":
                ((PicturesLayout) helper.getView(R.id.picture_layout)).set(listBean.ass_image);
                // Set only when a callback exists. It forwards the tapped view's id and the full
                // url list; the thumbs argument is unused.
                if (callBack != null) ((PicturesLayout) helper.getView(R.id.picture_layout))
                        .setCallback((view, thumbs, urls) -> callBack.onClick(view.getId(), urls));
                break;
            case "5":
                RelativeLayout layoutVideo = helper.getView(R.id.layout_video);
                JzvdStd jzvdStd = helper.getView(R.id.jz_video);
                // Stores the holder's current adapter position on the player before it is set up
                // for this post.
                jzvdStd.positionInList = helper.getAdapterPosition();
                jzvdStd.autoQuitFullscreen();
                //全屏与普通模式均为竖屏
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                // Hands the container, the player, and the post's video size, url and cover image
                // to ThirdTools.setVideoImg for setup.
                ThirdTools.setVideoImg(layoutVideo, jzvdStd, listBean.ass_video_hw, listBean.ass_video, listBean.ass_video_image);
                break;
        }
    }

    /**
     * 点了帖子里的一张图：图的序号和这条帖子的全部图片
     */
    public interface CallBack {
        /**
         * id is whatever view.getId() returned for the tapped view in convert; list is all of the
         * post's image urls.
         */
        void onClick(int id, List<String> list);
    }
}
