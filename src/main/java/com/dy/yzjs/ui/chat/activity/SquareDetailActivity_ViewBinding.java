/*
 * Connects SquareDetailActivity's annotated fields and handlers to views in its layout, and
 * releases them again. The constructor looks up each id in the source view (the window's decor
 * view by default) and assigns the typed field. For five ids it attaches a debounced click
 * listener that forwards to onClick; for layout_content it attaches a long-click listener that
 * forwards to longClick. It keeps its own reference to every view with a listener so unbind can
 * detach them after clearing the activity's fields, and unbind may run only once.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.PicturesLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareDetailActivity_ViewBinding implements Unbinder {
  private SquareDetailActivity target;

  /**
   * Views holding listeners are kept here because unbind must clear each listener, and the
   * activity has no field for layout_content.
   */
  private View imgHeadClickView;
  private View tvDeleteClickView;
  private View layoutGoodClickView;
  private View layoutCommentClickView;
  private View tvLinkClickView;
  private View layoutContentLongClickView;

  /**
   * Binds against the whole window, so it must follow setContentView, or the required lookups
   * throw.
   */
  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.iv_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; every click
    // binding here hands the view to the one onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.picturesLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'picturesLayout'", PicturesLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_good, "field 'layoutGood' and method 'onClick'");
    target.layoutGood = Utils.castView(view, R.id.layout_good, "field 'layoutGood'", LinearLayout.class);
    layoutGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onClick'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    layoutCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_content has no field, so only the listener is attached; returning true marks the long
    // press as consumed.
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'longClick'");
    layoutContentLongClickView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClick();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    SquareDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.imgHead = null;
    target.tvName = null;
    target.layoutVideo = null;
    target.picturesLayout = null;
    target.jzvdStd = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvContent = null;
    target.ivGood = null;
    target.tvGood = null;
    target.layoutGood = null;
    target.tvComment = null;
    target.layoutComment = null;
    target.tvLink = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    layoutGoodClickView.setOnClickListener(null);
    layoutGoodClickView = null;
    layoutCommentClickView.setOnClickListener(null);
    layoutCommentClickView = null;
    tvLinkClickView.setOnClickListener(null);
    tvLinkClickView = null;
    layoutContentLongClickView.setOnLongClickListener(null);
    layoutContentLongClickView = null;
  }
}
