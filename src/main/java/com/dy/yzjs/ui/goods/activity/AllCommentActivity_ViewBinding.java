/*
 * Binds AllCommentActivity's radio group, rating bar, score text and both radio buttons by id,
 * from either the decor view or a given root view. unbind sets those fields back to null.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CustomRatingBar;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    // Uses the activity window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CustomRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioPic = Utils.findRequiredViewAsType(source, R.id.radio_pic, "field 'radioPic'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    // unbind may run only once: target is cleared here and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.radioAll = null;
    target.radioPic = null;
  }
}
