/*
 * setActiveSize stores the count and invalidates the view. onDraw then paints five stars from left
 * to right, each either lit or grey.
 */
package com.dy.yzjs.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分星星：共 5 颗，前 activeSize 颗点亮
 */
public class CustomRatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int activeSize;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getActiveSize() {
        return activeSize;
    }

    public void setActiveSize(int activeSize) {
        this.activeSize = activeSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell sized by the smaller of a fifth of the width and the full
        // height. A 250 by 40 view gives 40-pixel cells, so the stars fill only the left 200
        // pixels.
        float cell = Math.min(getWidth() / (float) COUNT, getHeight());
        float r = cell / 2f;
        for (int i = 0; i < COUNT; i++) {
            star.reset();
            float cx = cell * i + r, cy = getHeight() / 2f;
            for (int k = 0; k < 10; k++) {
                // Ten points, 36 degrees apart and starting straight up, alternate between the
                // outer radius and 0.4 of it, which traces a five-pointed star.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(a)), y = cy + (float) (len * Math.sin(a));
                if (k == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            // activeSize is not clamped: 0 or less leaves every star grey, and 5 or more lights
            // all of them.
            paint.setColor(i < activeSize ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
        }
    }
}
