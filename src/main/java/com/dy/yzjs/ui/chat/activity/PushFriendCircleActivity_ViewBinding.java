/*
 * Wires the activity's six view fields to layout views by id and routes clicks on four of them to
 * onViewClick. Construction binds everything, and unbind clears the fields and detaches the
 * listeners.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class PushFriendCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private PushFriendCircleActivity target;

  /**
   * Views kept only so unbind can detach their listeners.
   */
  private View imgRuleView;
  private View tvLinkView;
  private View imgCloseView;
  private View tvSendView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public PushFriendCircleActivity_ViewBinding(PushFriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushFriendCircleActivity_ViewBinding(final PushFriendCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted description names the field or
    // method in that error.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'imgRule' and method 'onViewClick'");
    target.imgRule = Utils.castView(view, R.id.img_rule, "field 'imgRule'", ImageView.class);
    imgRuleView = view;
    // The debouncing listener ignores further clicks until the main thread posts again, so a
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'imgClose' and method 'onViewClick'");
    target.imgClose = Utils.castView(view, R.id.iv_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushFriendCircleActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.imgRule = null;
    target.recyclerView = null;
    target.tvLink = null;
    target.imgClose = null;
    target.tvSend = null;

    // Clearing the listeners drops the references from views back to the activity.
    imgRuleView.setOnClickListener(null);
    imgRuleView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
