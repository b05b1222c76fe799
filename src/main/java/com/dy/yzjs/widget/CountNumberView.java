/*
 * A TextView that animates its text from 0 up to a given number over one second, shown with two
 * decimals.
 */
package com.dy.yzjs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字从 0 滚动到目标值（保留两位小数）
 */
public class CountNumberView extends AppCompatTextView {
    private static final long DURATION = 1000;

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animFloat(String number) {
        // The string must parse as a float or this throws; "12.5" counts up and ends showing
        // 12.50.
        float target = Float.parseFloat(number);
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setText(String.format("%.2f", (float) animation.getAnimatedValue())));
        animator.start();
    }
}
