/*
 * Fills banner pages that can hold either a still image or a video. item.type decides which of the
 * two views is shown. For video items it wires a tap that toggles fullscreen, loads a poster frame
 * and prepares the Jzvd player.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.JzvdStdVolumeAfterFullscreen;
import com.dy.yzjs.ui.live.data.BannerData;
import com.dy.yzjs.utils.CustomMedia.JZMediaExo;

public class GoodsBannerAdapter extends BaseQuickAdapter<BannerData, BaseViewHolder> {

    public GoodsBannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerData item) {
        ImageView iv_banner = helper.getView(R.id.iv_banner);
        RelativeLayout layout_video = helper.getView(R.id.layout_video);

        JzvdStdVolumeAfterFullscreen jzVideo = helper.getView(R.id.jz_video);
        // Type 1 shows the image and hides the video layout, and type 2 does the reverse. Any
        // other type changes neither view's visibility, so a recycled row keeps whatever the
        // previous item set.
        switch (item.type) {
            case 1:
                Glide.with(mContext).load(item.path).into(iv_banner);
                iv_banner.setVisibility(View.VISIBLE);
                layout_video.setVisibility(View.GONE);
                break;

            case 2:
                iv_banner.setVisibility(View.GONE);
                layout_video.setVisibility(View.VISIBLE);
                // A tap on the video surface reads jzVideo.screen to switch between normal and
                // fullscreen. Screen states other than these two are ignored.
                jzVideo.findViewById(R.id.surface_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (jzVideo.screen) {
                            case Jzvd.SCREEN_NORMAL:
                                jzVideo.gotoFullscreen();
                                break;
                            case Jzvd.SCREEN_FULLSCREEN:
                                jzVideo.gotoNormalScreen();
                                break;
                        }
                    }
                });

                // Glide's frame option takes microseconds, so 1000000 asks for the frame one
                // second into the file at item.path, center-cropped, as the poster. The poster
                // comes from path, while playback below uses url.
                Glide.with(mContext).load(item.path).apply(new RequestOptions().frame(1000000).centerCrop()).into(jzVideo.posterImageView);
                // Prepares playback of item.url with an empty title in normal screen mode, using
                // JZMediaExo as the media engine.
                jzVideo.setUp(item.url, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                jzVideo.autoQuitFullscreen();

                //屏幕方向：普通与全屏均为竖屏
                Jzvd.FULLSCREEN_ORIENTATION = 1;
                // These orientation fields are static on Jzvd, so setting them here affects every
                // Jzvd player in the app, not only this banner.
                Jzvd.NORMAL_ORIENTATION = 1;
                break;

        }
    }
}
