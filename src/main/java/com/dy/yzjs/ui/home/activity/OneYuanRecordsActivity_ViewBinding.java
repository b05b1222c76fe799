/*
 * Binds the records activity's list and refresh layout by id under source, which is the decor view
 * in the one-argument form; unbind clears both fields.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneYuanRecordsActivity_ViewBinding implements Unbinder {
  private OneYuanRecordsActivity target;

  public OneYuanRecordsActivity_ViewBinding(OneYuanRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneYuanRecordsActivity_ViewBinding(OneYuanRecordsActivity target, View source) {
    this.target = target;

    target.rcOneyuanRecord = Utils.findRequiredViewAsType(source, R.id.rc_oneyuan_record, "field 'rcOneyuanRecord'", RecyclerView.class);
    target.sfreshOneyuanRecord = Utils.findRequiredViewAsType(source, R.id.sfresh_oneyuan_record, "field 'sfreshOneyuanRecord'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OneYuanRecordsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOneyuanRecord = null;
    target.sfreshOneyuanRecord = null;
  }
}
