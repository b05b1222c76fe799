/*
 * Binds the video player item fragment's views from its inflated layout into the fragment's
 * fields, and sends taps on ten of those views to one handler, the fragment's onViewClicked. The
 * constructor looks up every view by id and fails at once if any view is missing or has the wrong
 * type. It also attaches a debouncing click listener to each clickable view and keeps its own
 * reference to that view. unbind must run once, after the constructor, to null every fragment
 * field and remove each listener; a second call throws.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoPlayerItemFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private VideoPlayerItemFragment target;

    /**
     * source is the root view the ids are searched under. Each lookup throws an
     * IllegalStateException naming the field from the quoted description when the id is absent or
     * the view cannot be cast, so a layout change that drops an id fails here rather than later as
     * a null field.
     */
    public VideoPlayerItemFragment_ViewBinding(VideoPlayerItemFragment target, View source) {
        this.target = target;

        // Views bound without a listener are only assigned; they have no click-view field and need
        // nothing removed in unbind.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.player_cloud_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.player_iv_cover, "field 'mIvCover'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.playerTvPublisherName = Utils.findRequiredViewAsType(source, R.id.player_tv_publisher_name, "field 'playerTvPublisherName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Scratch reference reused for each clickable view, so the same instance can be cast into
        // the fragment field, stored for unbind and given a listener.
        View view;
        // For clickable views the lookup is split from the cast so the raw View can be kept. The
        // description names both the field and the handler, since both depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyClickView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a rapid double tap does not call onViewClicked twice. Every clickable view
        // shares that handler, so the view passed in is the only thing that tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
        target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", RelativeLayout.class);
        llGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_civ_avatar, "field 'playerCivAvatar' and method 'onViewClicked'");
        target.playerCivAvatar = Utils.castView(view, R.id.player_civ_avatar, "field 'playerCivAvatar'", CircleImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        followClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        zanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
        target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
        commonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txVideoReviewStatus = Utils.findRequiredViewAsType(source, R.id.tx_video_review_status, "field 'txVideoReviewStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        pauseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The frame is clickable as well and, like the buttons, reaches the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onViewClicked'");
        target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
        frameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two lookups take no listener; once they finish, every fragment field cleared in
        // unbind is non-null.
        target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    }


    /**
     * Each field holds the view that got a listener in the constructor, so unbind can remove the
     * listener without reading the fragment fields it has already nulled.
     */
    private View tvBuyClickView;
    private View llGoodsClickView;
    private View avatarClickView;
    private View followClickView;
    private View zanClickView;
    private View commonClickView;
    private View shareClickView;
    private View pauseClickView;
    private View moreClickView;
    private View frameClickView;

    @Override
    public void unbind() {
        VideoPlayerItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so any later call fails the null check instead of
        // touching the views again.
        this.target = null;

        // Dropping these references keeps the fragment from holding on to views after unbinding.
        target.mTXCloudVideoView = null;
        target.mIvCover = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.playerTvPublisherName = null;
        target.tvTitle = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvBuy = null;
        target.llGoods = null;
        target.playerCivAvatar = null;
        target.ivFollow = null;
        target.tvZan = null;
        target.tvCommon = null;
        target.tvShare = null;
        target.txVideoReviewStatus = null;
        target.ivPause = null;
        target.ivMore = null;
        target.frame = null;
        target.ivLiveBg = null;
        target.ivLive = null;

        // Removing each listener breaks the anonymous listener's link back to the fragment through
        // target; the stored view reference is then dropped too.
        tvBuyClickView.setOnClickListener(null);
        tvBuyClickView = null;
        llGoodsClickView.setOnClickListener(null);
        llGoodsClickView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        followClickView.setOnClickListener(null);
        followClickView = null;
        zanClickView.setOnClickListener(null);
        zanClickView = null;
        commonClickView.setOnClickListener(null);
        commonClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        pauseClickView.setOnClickListener(null);
        pauseClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        frameClickView.setOnClickListener(null);
        frameClickView = null;
    }
}
