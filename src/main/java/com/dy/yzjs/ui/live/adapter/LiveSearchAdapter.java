/*
 * Binds each live-stream search result to a card. It sizes the card to half the screen width after
 * margins and loads the background and host avatar with Glide. It then fills in the viewer count,
 * host name and title. The host avatar and name use live_head and live_nick, and fall back to
 * userPhoto and userName when those are empty.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.utils.MsStringUtils;

public class LiveSearchAdapter extends BaseQuickAdapter<VideoDetailData.LiveInfo, BaseViewHolder> {

    public LiveSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailData.LiveInfo item) {


        FrameLayout frameLayout = helper.getView(R.id.frame_all);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only layout positions 0 and 1 get a 10dp top margin, so the first pair of cards sits
        // clear of the top edge. Every card gets 10dp left and bottom margins and no right margin.
        if (helper.getLayoutPosition() == 0 ||helper.getLayoutPosition() == 1) {
            layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10),
                                    0, ConvertUtils.dp2px(10));
        } else {
            layoutParams.setMargins(ConvertUtils.dp2px(10), 0,
                                    0, ConvertUtils.dp2px(10));
        }
        // The null check lets this adapter run with an item layout that has no frame_all view.
        if (frameLayout != null) {
            frameLayout.setLayoutParams(layoutParams);
        }


        Glide.with(mContext).load(item.live_background)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_bg));

        String userPhoto = "";
        if (!TextUtils.isEmpty(item.live_head)) {
            userPhoto = item.live_head;
        } else {
            userPhoto = item.userPhoto;
        }
        Glide.with(mContext).load(userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        // Two cards plus three 10dp gaps fill the screen width. On a 1080px screen at density 3,
        // dp2px(10) is 30, so the card is (1080 - 90) / 2 = 495px wide.
        int newWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10) * 3)/2;

        helper.getView(R.id.ll_bg).setLayoutParams(new FrameLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        int height = 0;

        // The cover is 1.162 times as tall as the card is wide, so the 495px example gives (int)
        // 575.19 = 575px.
        height = (int) (newWidth * 1.162);

        helper.getView(R.id.rl_cover).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));


        String nick = "";
        if (!TextUtils.isEmpty(item.live_nick)) {
            nick = item.live_nick;
        } else {
            nick = item.userName;
        }

        helper.setText(R.id.tv_num,ViewUtils.getText(MsStringUtils.str2int(item.online_num))+" 观看")
                .setText(R.id.tv_nick, nick)
                .setText(R.id.tv_shop_name, item.title+"");

    }
}
