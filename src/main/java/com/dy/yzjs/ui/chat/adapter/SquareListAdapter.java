/*
 * Binds each square post to a feed row whose body depends on ass_type: "2" shows an image grid,
 * "5" shows an inline video player, and other values show neither. Button taps are routed through
 * the adapter's item-child click listener, while taps on a grid image go straight to the CallBack
 * given at construction. Counts, like state and delete visibility are all read from string fields
 * of the post.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.SquareListData;
import com.dy.yzjs.ui.custom.JzvdStdVolumeAfterFullscreen;
import com.dy.yzjs.ui.custom.PicturesLayout;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;

import java.util.List;

public class SquareListAdapter extends BaseQuickAdapter<SquareListData.InfoBean.ListBean, BaseViewHolder> {
    /**
     * Receives the id of the tapped image view and the grid's url list; it must be non-null once a
     * type "2" post is tapped.
     */
    private CallBack callBack;

    public SquareListAdapter(int layoutResId, CallBack callBack) {
        super(layoutResId);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareListData.InfoBean.ListBean listBean) {
        Glide.with(mContext).load(listBean.userPhoto)
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_name, listBean.userName)
                .setText(R.id.tv_time, TimeTools.getFriendCircleTime(listBean.ass_add_time))
                .setText(R.id.tv_content, "" + ThirdTools.getDecoding(listBean.ass_content))
                .setGone(R.id.tv_content, !TextUtils.isEmpty(ThirdTools.getDecoding(listBean.ass_content)))
                .setImageResource(R.id.iv_good, TextUtils.equals(listBean.is_click, "1") ?
                        R.mipmap.icon_goodpics : R.mipmap.icon_goodpic)
                .setText(R.id.tv_good, TextUtils.equals(listBean.ass_click, "0") ? "点赞" : listBean.ass_click)
                .setText(R.id.tv_comment, TextUtils.equals(listBean.ass_comment, "0") ? "评论" : listBean.ass_comment)
                .setGone(R.id.tv_delete, TextUtils.equals(listBean.userId, listBean.ass_uid))
                .setGone(R.id.picture_layout, TextUtils.equals(listBean.ass_type, "2"))
                .setGone(R.id.layout_video, TextUtils.equals(listBean.ass_type, "5"))
                .setGone(R.id.tv_link, !TextUtils.isEmpty(listBean.ass_share_url))
                .setText(R.id.tv_link, "" + listBean.ass_share_url)
                .addOnClickListener(R.id.layout_good, R.id.layout_comment, R.id.tv_delete,
                        R.id.iv_head, R.id.jz_video, R.id.tv_link);

        // A null ass_type is mapped to "" because switching on a null String throws
        // NullPointerException; "" then matches no case.
        switch (listBean.ass_type == null ? "" : listBean.ass_type) {
            case "1":
                break;
            case "2":
                PicturesLayout picture_layout = helper.getView(R.id.picture_layout);
                picture_layout.set(listBean.ass_image);

                // Only the tapped view's id and the full url list are passed on; curIndex is
                // dropped.
                picture_layout.setCallback((view, curIndex, urls) ->
                        callBack.onClick(view.getId(), urls));
                break;
            case "5":
                RelativeLayout layout_video = helper.getView(R.id.layout_video);
                JzvdStdVolumeAfterFullscreen jzvdStd = helper.getView(R.id.jz_video);
                // Taps on the video surface toggle between normal (screen 0) and fullscreen
                // (screen 1); any other screen value leaves the player unchanged.
                jzvdStd.findViewById(R.id.surface_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (jzvdStd.screen) {
                            // normal screen
                            case 0:
                                jzvdStd.gotoFullscreen();
                                break;
                            // fullscreen
                            case 1:
                                jzvdStd.gotoNormalScreen();
                                break;
                        }
                    }
                });
                jzvdStd.positionInList = helper.getAdapterPosition();
                jzvdStd.autoQuitFullscreen();
                // These are static fields of Jzvd, so setting both to portrait affects every
                // player, not only this row.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;// 竖向

                // Hands the container, the player and the post's ass_video_hw, ass_video and
                // ass_video_image values to ThirdTools.setVideoImg.
                ThirdTools.setVideoImg(layout_video, jzvdStd, listBean.ass_video_hw, listBean.ass_video, listBean.ass_video_image);
                break;
        }
    }

    public interface CallBack {
        void onClick(int id, List<String> list);
    }
}
