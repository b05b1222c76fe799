/*
 * Connects the activity's view fields and click handler to its inflated layout. The constructor
 * finds five views by id and stores them in the target's fields. It also gives the pass, refuse
 * and friend-layout views debouncing listeners that all call onViewClick, which tells them apart
 * by view id. unbind reverses this: it clears the fields, detaches the listeners and drops the
 * view references.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class VerifyNewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private VerifyNewFriendActivity target;

  private View tvPassView; //通过
  private View tvRefuseView; //拒绝
  private View layoutFriendView; //详情

  public VerifyNewFriendActivity_ViewBinding(VerifyNewFriendActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyNewFriendActivity_ViewBinding(final VerifyNewFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'imgSex'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The three clickable views are kept in fields so unbind can detach their listeners later.
    tvPassView= Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a quick
    // double tap on pass or refuse reaches onViewClick once.
    tvPassView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    tvRefuseView= Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClick'");
    tvRefuseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    layoutFriendView= Utils.findRequiredView(source, R.id.layout_friend, "method 'onViewClick'");
    layoutFriendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyNewFriendActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    tvPassView.setOnClickListener(null);
    tvPassView= null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView= null;

    layoutFriendView.setOnClickListener(null);
    layoutFriendView= null;
  }
}
