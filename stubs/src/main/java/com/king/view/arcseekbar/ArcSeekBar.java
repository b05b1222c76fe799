/*
 * Stand-in for ArcSeekBar (com.king.view.arcseekbar.ArcSeekBar): a 270-degree arc filled to its
 * progress (0..100); showAnimation moves the progress from one value to another over a duration.
 */
package com.king.view.arcseekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * onDraw strokes a 270-degree track from 135 degrees, then, in another colour, an arc of 270 *
 * progress / MAX; showAnimation invalidates on each animator step.
 */
public class ArcSeekBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(12 * context.getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    public void showAnimation(int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xffe0e0e0);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xfffe3838);
        canvas.drawArc(oval, 135, 270f * progress / MAX, false, paint);
    }
}
