package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

/**
 * Binds MembershipExclusiveFragment's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MembershipExclusiveFragment_ViewBinding implements Unbinder {
  private MembershipExclusiveFragment target;

  public MembershipExclusiveFragment_ViewBinding(final MembershipExclusiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_part_classify, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembershipExclusiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
