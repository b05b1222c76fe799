/*
 * Binds MessageFragment's conversation layout and two labels, and attaches a click listener on
 * layout_circle that forwards to onViewClicked. unbind sets the fields back to null and detaches
 * that listener.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f09028d;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f09028d = Utils.findRequiredView(source, R.id.layout_circle, "method 'onViewClicked'");
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view7f09028d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
    target.tvCount = null;
    target.tvTime = null;

    // Detaching the listener stops the view from holding a reference to the fragment after unbind.
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
  }
}
