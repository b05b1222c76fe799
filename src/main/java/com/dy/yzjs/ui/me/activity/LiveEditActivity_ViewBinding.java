/*
 * Binds LiveEditActivity's three view fields and sends clicks on the layout_head and layout_nick
 * rows to its single onClick, which tells them apart by view id. It keeps its own references to
 * those two rows so that unbind can detach their listeners. A missing or wrongly typed view makes
 * the constructor throw, with the field or method named in the message.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class LiveEditActivity_ViewBinding implements Unbinder {
  private LiveEditActivity target;

  private View layoutHeadView;

  private View layoutNickView;

  @UiThread
  public LiveEditActivity_ViewBinding(LiveEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEditActivity_ViewBinding(final LiveEditActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvRoomid = Utils.findRequiredViewAsType(source, R.id.tv_roomid, "field 'tvRoomid'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    layoutHeadView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the click just handled, so a fast double tap usually counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick, "method 'onClick'");
    layoutNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvRoomid = null;
    target.tvName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and then the
    // saved row references are cleared too.
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutNickView.setOnClickListener(null);
    layoutNickView = null;
  }
}
