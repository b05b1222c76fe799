/*
 * FrameLayout that adds a heart text view in a random palette color at the bottom center, animates
 * it up and sideways while fading it out, then removes it. Each call makes its own view, so hearts
 * can overlap.
 */
package com.example.mybase.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 直播间点赞：每次 addLikeView() 从底部飘起一颗心，上升中渐隐，结束后移除
 */
public class FlowLikeView extends FrameLayout {

    private static final int[] COLORS = {Color.RED, Color.MAGENTA, 0xFFFF8800, 0xFFFF4081, 0xFF7C4DFF};
    private final Random random = new Random();

    public FlowLikeView(Context context) {
        super(context);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeView() {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The rise is 80% of the height, and the sideways drift is up to a quarter of the width
        // either way: 400 px wide gives an offset between -100 and 100 px. Before layout both
        // sizes are 0, so the heart only fades.
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * getWidth() * 0.5f)
                .alpha(0)
                .setDuration(2000)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
