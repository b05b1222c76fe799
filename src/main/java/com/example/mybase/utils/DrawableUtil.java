/*
 * Builds a rounded GradientDrawable in code and sets it as a view's background. The solid variant
 * fills and strokes in one color. The stroke variants also color a TextView's text with the stroke
 * color, and the four-argument one delegates with a transparent fill.
 */
package com.example.mybase.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * 代码设置圆角背景
 */
public class DrawableUtil {

    /**
     * 实心圆角背景
     *
     * @param strokeWidth 边框宽（px，颜色同背景）
     * @param radius      圆角（px）
     */
    public static void setTextSolidTheme(View view, int strokeWidth, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // The stroke uses the fill color, so the edge blends in and no separate border line shows.
        drawable.setStroke(strokeWidth, color);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * 描边圆角背景（透明底），文字颜色同边框
     */
    public static void setTextStrokeTheme(View view, int strokeWidth, int radius, int strokeColor) {
        setTextStrokeTheme(view, strokeWidth, radius, strokeColor, Color.TRANSPARENT);
    }

    /**
     * 描边圆角背景，文字颜色同边框
     *
     * @param solidColor 底色
     */
    public static void setTextStrokeTheme(View view, int strokeWidth, int radius, int strokeColor, int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(solidColor);
        view.setBackground(drawable);
        // Only a TextView or a subclass such as Button gets the text color; other views get just
        // the background.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(strokeColor);
        }
    }
}
