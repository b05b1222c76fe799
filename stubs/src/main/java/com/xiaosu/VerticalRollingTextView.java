/* Stand-in for VerticalRollingTextView (com.xiaosu): a TextView that shows the adapter's texts one after another every 3 s while attached. */
package com.xiaosu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalRollingTextView extends TextView {
    private DataSetAdapter adapter;
    private int index;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getItemCount() == 0 || !isAttachedToWindow()) return;
            index = (index + 1) % adapter.getItemCount();
            // The new text replaces the old one at once, without the library's vertical rolling
            // animation.
            setText(adapter.getText(index));
            postDelayed(this, 3000);
        }
    };

    public VerticalRollingTextView(Context context) {
        super(context);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSetAdapter(DataSetAdapter adapter) {
        this.adapter = adapter;
        index = 0;
        setText(adapter.getItemCount() > 0 ? adapter.getText(0) : "");
    }

    /** Starts rolling. */
    public void run() {
        removeCallbacks(roll);
        postDelayed(roll, 3000);
    }
}
