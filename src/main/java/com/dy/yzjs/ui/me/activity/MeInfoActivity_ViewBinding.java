/*
 * Connects MeInfoActivity's view fields and click handler to its layout in the ButterKnife binding
 * pattern. Seven required views become fields. Seven other rows get only a debounced listener that
 * forwards to onViewClicked. unbind clears the fields, detaches those listeners and throws if
 * called twice.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MeInfoActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null after unbind.
   */
  private MeInfoActivity target;

  /**
   * The seven clickable rows have no field in the activity, so these references exist only to
   * remove their listeners on unbind.
   */
  private View rlNickNameView;

  private View rlSexView;

  private View rlTimeView;

  private View rlWxNumberView;

  private View rlWxCodeView;

  private View llFriendCircleView;

  private View rlPhotoView;

  /**
   * Uses the decor view, so the activity's content view must be set before binding.
   */
  public MeInfoActivity_ViewBinding(MeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout and fields
    // must stay in step.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", RoundedImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    target.tvWxCode = Utils.findRequiredViewAsType(source, R.id.tv_wx_code, "field 'tvWxCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, since this row is bound for clicks but not stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
    rlNickNameView = view;
    // Debounced so a fast repeated tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row reaches the same handler, which must switch on the clicked view to know which
        // row was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_number, "method 'onViewClicked'");
    rlWxNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_code, "method 'onViewClicked'");
    rlWxCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onViewClicked'");
    llFriendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeInfoActivity target = this.target;
    // Repeated unbinding is rejected because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven bound fields are cleared; the click-only rows never had fields.
    target.mIvPhoto = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvTime = null;
    target.tvWxNumber = null;
    target.tvWxCode = null;
    target.recyclerView = null;

    // Detaching each listener releases the activity reference held by its anonymous listener.
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlWxNumberView.setOnClickListener(null);
    rlWxNumberView = null;
    rlWxCodeView.setOnClickListener(null);
    rlWxCodeView = null;
    llFriendCircleView.setOnClickListener(null);
    llFriendCircleView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
  }
}
