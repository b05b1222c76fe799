/*
 * Plain Dialog whose only behavior is using the dialog_add_price_forward layout as its content;
 * each constructor passes its arguments straight to Dialog.
 */
package com.dy.yzjs.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dy.yzjs.R;

public class AddPriceForwardDialog extends Dialog {

  public AddPriceForwardDialog(Context context) {
    super(context);
  }

  public AddPriceForwardDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected AddPriceForwardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set in onCreate, so it takes effect when the dialog is first created or shown.
    setContentView(R.layout.dialog_add_price_forward);
  }
}
