/*
 * An edit text that remembers the last cursor position and clears a flag when the cursor jumps
 * back to the start from elsewhere. The flag is only read and reset by callers through the
 * accessors.
 */
package com.dy.yzjs.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextCursorWatcher extends androidx.appcompat.widget.AppCompatEditText {

    int preselStart;
    boolean enableSetText = true;

    public EditTextCursorWatcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCursorWatcher(Context context) {
        super(context);
    }

    public boolean isEnableSetText() {
        return enableSetText;
    }

    public void setEnableSetText(boolean enableSetText) {
        this.enableSetText = enableSetText;
    }

    public int getPreselStart() {
        return preselStart;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // For example, a cursor at 5 that moves to 0 clears the flag and leaves preselStart at 5;
        // when starting from 0, the move just records 0.
        if (selStart == 0 && preselStart != 0) {
            // 光标跳到开头时禁止设置文本
            enableSetText = false;
        } else {
            preselStart = selStart;
        }
    }
}
