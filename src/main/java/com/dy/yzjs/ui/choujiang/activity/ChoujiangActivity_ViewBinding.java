/*
 * Connects ChoujiangActivity's annotated fields to views found by id in a source view, which is
 * the window's decor view when none is given; unbind() clears those fields again.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.xiaosu.VerticalRollingTextView;

public class ChoujiangActivity_ViewBinding implements Unbinder {
  private ChoujiangActivity target;

  public ChoujiangActivity_ViewBinding(ChoujiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoujiangActivity_ViewBinding(ChoujiangActivity target, View source) {
    this.target = target;

    target.last_total = Utils.findRequiredViewAsType(source, R.id.last_total, "field 'last_total'", TextView.class);
    target.my_bonus = Utils.findRequiredViewAsType(source, R.id.right, "field 'my_bonus'", TextView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.txtright, "field 'marquee'", VerticalRollingTextView.class);
  }

  @Override
  public void unbind() {
    ChoujiangActivity target = this.target;
    // A second unbind() throws; target is cleared first so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last_total = null;
    target.my_bonus = null;
    target.marquee = null;
  }
}
