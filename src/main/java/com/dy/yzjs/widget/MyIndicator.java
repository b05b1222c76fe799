/*
 * A centered horizontal row of round dots. addIndicatorView rebuilds one plain child view per page
 * and selects the first. onSelected repaints every dot, the chosen one white and the rest
 * translucent white.
 */
package com.dy.yzjs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分享海报翻页用的圆点指示器：addIndicatorView 按页数放圆点，onSelected 点亮当前页
 */
public class MyIndicator extends LinearLayout {

    public MyIndicator(Context context) {
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void addIndicatorView(int count) {
        removeAllViews();
        // Dots are 6 dp square, with half that as margin on each side; at density 3 that gives 18
        // px dots with an 18 px gap between them.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        onSelected(0);
    }

    public void onSelected(int position) {
        // A position outside the child range leaves every dot dim.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            getChildAt(i).setBackground(drawable);
        }
    }
}
