/*
 * Binds video cards whose layout and behaviour depend on the type passed to setType. Each bind
 * sets the card margins and sizes the card to half the screen width, with a cover 1.162 times as
 * tall. It loads the avatar and cover and fills in the name, title and likes. Where the layout has
 * them, it also fills in the play count and a live badge. With type 1 it also switches between a
 * review-status overlay and the bottom info bar according to item.status.
 */
package com.dy.yzjs.ui.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.utils.MsStringUtils;

public class VideoListAdapter extends BaseQuickAdapter<VideoDetailData, BaseViewHolder> {

    public VideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Type 3 moves the top-margin rows and type 1 enables the review-status display; all other
     * values take the default path.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailData item) {


        FrameLayout frameLayout = helper.getView(R.id.frame_all);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (type == 3) {

            // With type 3 the 10dp top margin goes to layout positions 1 and 2; every other type
            // uses positions 0 and 1.
            if (helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 2) {
                layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10),
                        0, ConvertUtils.dp2px(10));
            } else {
                layoutParams.setMargins(ConvertUtils.dp2px(10), 0,
                        0, ConvertUtils.dp2px(10));
            }

        } else {
            if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
                layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10),
                        0, ConvertUtils.dp2px(10));
            } else {
                layoutParams.setMargins(ConvertUtils.dp2px(10), 0,
                        0, ConvertUtils.dp2px(10));
            }
        }

        if (frameLayout != null) {
            frameLayout.setLayoutParams(layoutParams);
        }


        // This is half the screen width left after three 10dp gaps. At 1080px and density 3 it is
        // (1080 - 90) / 2 = 495px, and the cover becomes (int) (495 * 1.162) = 575px.
        int newWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10) * 3) / 2;


        helper.getView(R.id.ll_bg).setLayoutParams(new FrameLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        int height = 0;

        height = (int) (newWidth * 1.162);

        helper.getView(R.id.rl_cover).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));


        Glide.with(mContext).load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        Glide.with(mContext).load(item.coverURL).into((ImageView) helper.getView(R.id.iv_video));

        helper.setText(R.id.tv_nick, item.userName)
                .setText(R.id.tv_title, item.title);


        helper.setText(R.id.tv_zan, ViewUtils.getText(item.give));

        // ll_play and iv_status are optional in the item layouts, so each is checked for null
        // before use.
        if (helper.getView(R.id.ll_play) != null) {
            helper.setText(R.id.tv_play, ViewUtils.getText2(MsStringUtils.str2int(item.playNum)));
        }

        ImageView statusView = helper.getView(R.id.iv_status);

        if (statusView != null) {
            // isLive is a string, and only the exact value "1" shows the badge; null or any other
            // value hides it.
            if (item.isLive != null && item.isLive.equals("1")) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
        }

        RelativeLayout rlStatus = helper.getView(R.id.rl_status);
        TextView tv_status = helper.getView(R.id.tv_status);
        RelativeLayout rlBottom = helper.getView(R.id.rl_bottom);
        // Only type 1 touches these views, so the type 1 layout must contain rl_status, tv_status
        // and rl_bottom. Status 2, or any value of 0 or below, shows the bottom bar. Status 1
        // shows the under-review text and status 3 shows the review-failed text over the card.
        if (type == 1) {
            if (item.status > 0) {
                if (item.status == 2) {
                    rlStatus.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                } else {
                    rlStatus.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);

                    if (item.status == 1) {
                        tv_status.setText("正在审核中");
                    } else if (item.status == 3) {
                        tv_status.setText("审核未通过");
                    }
                }
            } else {
                rlStatus.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
            }
        }


    }


}
