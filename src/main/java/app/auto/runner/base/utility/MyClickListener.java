/*
 * Tells single taps from double taps. A second press within 300 ms of the first reports
 * doubleClick at once; a press not followed by another reports oneClick 300 ms later, with a copy
 * of the press event. While oneClick runs, events passed back into onTouch (to let the view
 * handle the tap normally) are not counted again.
 */
package app.auto.runner.base.utility;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public class MyClickListener implements View.OnTouchListener {

    public interface MyClickCallBack {
        void oneClick(View v, MotionEvent event, MyClickListener touchlis);

        void doubleClick(View v, MotionEvent event, MyClickListener touchlis);
    }

    private static final int TIMEOUT = 300;

    private final MyClickCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int clickCount;
    private boolean dispatching;
    private Runnable pending;

    public MyClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (dispatching || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        clickCount++;
        if (clickCount == 1) {
            final MotionEvent copy = MotionEvent.obtain(event);
            pending = new Runnable() {
                @Override
                public void run() {
                    clickCount = 0;
                    dispatching = true;
                    try {
                        callBack.oneClick(v, copy, MyClickListener.this);
                    } finally {
                        dispatching = false;
                        copy.recycle();
                    }
                }
            };
            handler.postDelayed(pending, TIMEOUT);
        } else {
            handler.removeCallbacks(pending);
            clickCount = 0;
            callBack.doubleClick(v, event, this);
        }
        return false;
    }
}
