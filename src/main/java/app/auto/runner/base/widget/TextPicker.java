/*
 * Asks for a text in a dialog with one edit field, preset with setTxt and limited to the
 * characters of setDigits when that is set. 确定 hands the text to the ok callback's onCallback;
 * 取消 calls the cancel callback.
 */
package app.auto.runner.base.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

public class TextPicker extends AndroidInstance {

    private String txt;
    private String digits;

    public TextPicker setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    public TextPicker setDigits(String digits) {
        this.digits = digits;
        return this;
    }

    public void pick(final FunCallback ok, final FunCallback cancel) {
        final EditText edit = new EditText(getContext());
        if (!TextUtils.isEmpty(digits)) {
            edit.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        if (txt != null) {
            edit.setText(txt);
        }
        new AlertDialog.Builder(getContext()).setView(edit)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ok.onCallback(edit.getText().toString(), null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.onCallback(null, null);
                    }
                }).show();
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return null;
    }
}
