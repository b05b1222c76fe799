/*
 * Connects VideoPlayerOneActivity to its layout: each view is found by id and stored in the
 * matching field, and eleven clickable views get a listener that passes the clicked view to the
 * activity's single onViewClicked(View). The clickable views are also kept in this object's own
 * fields, because unbind needs them to remove the listeners after the activity's fields are
 * nulled. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.dy.yzjs.ui.live.activity;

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

public class VideoPlayerOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private VideoPlayerOneActivity target;

  /**
   * Held only so unbind can detach each listener; there is one field per view wired to
   * onViewClicked.
   */
  private View tvBuyClickView;
  private View llGoodsClickView;
  private View playerCivAvatarClickView;
  private View ivFollowClickView;
  private View tvZanClickView;
  private View tvCommonClickView;
  private View tvShareClickView;
  private View ivPauseClickView;
  private View ivMoreClickView;
  private View frameClickView;
  private View playerTvBackClickView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole content of the
   * activity.
   */
  public VideoPlayerOneActivity_ViewBinding(VideoPlayerOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call onViewClicked on it.
   */
  public VideoPlayerOneActivity_ViewBinding(final VideoPlayerOneActivity target, View source) {
    this.target = target;

    // Display-only views are found and cast in one step; a missing id or wrong type throws with
    // the field name in the message.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.player_cloud_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.playerIvCover = Utils.findRequiredViewAsType(source, R.id.player_iv_cover, "field 'playerIvCover'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.playerTvPublisherName = Utils.findRequiredViewAsType(source, R.id.player_tv_publisher_name, "field 'playerTvPublisherName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // view is reused for each clickable: findRequiredView gets it, castView checks its type for
    // the field, and the raw view is kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    // DebouncingOnClickListener filters a click that arrives while an earlier one is still being
    // dispatched, then doClick passes the view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    // castView requires this view to be a RelativeLayout and throws otherwise.
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", RelativeLayout.class);
    llGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_civ_avatar, "field 'playerCivAvatar' and method 'onViewClicked'");
    // The avatar must be a CircleImageView for castView to succeed.
    target.playerCivAvatar = Utils.castView(view, R.id.player_civ_avatar, "field 'playerCivAvatar'", CircleImageView.class);
    playerCivAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    tvCommonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txVideoReviewStatus has no click handler, so there is no stored view for it and unbind only
    // nulls the field.
    target.txVideoReviewStatus = Utils.findRequiredViewAsType(source, R.id.tx_video_review_status, "field 'txVideoReviewStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    ivPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole frame container is clickable too, so taps on it reach the same onViewClicked as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onViewClicked'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    frameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_tv_back, "field 'playerTvBack' and method 'onViewClicked'");
    target.playerTvBack = Utils.castView(view, R.id.player_tv_back, "field 'playerTvBack'", TextView.class);
    playerTvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are display-only lookups with no listener.
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
  }

  /**
   * Nulls the activity's fields first, then detaches and drops every stored click view; the stored
   * views are what make this possible once the activity's fields are null.
   */
  @Override
  public void unbind() {
    VideoPlayerOneActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.playerIvCover = null;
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
    target.playerTvBack = null;
    target.ivLiveBg = null;
    target.ivLive = null;

    // Setting the listener to null drops the anonymous listener and with it the listener's
    // reference to the activity.
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    llGoodsClickView.setOnClickListener(null);
    llGoodsClickView = null;
    playerCivAvatarClickView.setOnClickListener(null);
    playerCivAvatarClickView = null;
    ivFollowClickView.setOnClickListener(null);
    ivFollowClickView = null;
    tvZanClickView.setOnClickListener(null);
    tvZanClickView = null;
    tvCommonClickView.setOnClickListener(null);
    tvCommonClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    ivPauseClickView.setOnClickListener(null);
    ivPauseClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    frameClickView.setOnClickListener(null);
    frameClickView = null;
    playerTvBackClickView.setOnClickListener(null);
    playerTvBackClickView = null;
  }
}
