/*
 * A View subclass that hooks the measure, layout and draw stages but only delegates each one to
 * View, so it sizes, places and draws exactly like a plain View.
 */
package com.dy.yzjs.practice;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class CustomView extends View {

    public CustomView(Context context) {
        super(context);
    }

    /**
     * 1. onMeasure() 测量view和它所有子view的大小；
     * 2. onLayout()  安排view和它所有子view所在的位置；
     * 3. onDraw()    绘制view和它所有子view；
     */

    //由父View传递过来的宽和高均包含自身要显示的宽和高以及MeasureSpec模式
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the super call: View's onMeasure records the measured size, and an override that
        // skips it without calling setMeasuredDimension fails at runtime.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //通知view或view group 它显示在什么位置
    //这四个参数是相对于父控件的位置参数
    //left view左侧与父控件左侧的距离
    //top view顶部与父控件顶部的距离
    //right view右侧与父控件左侧的距离
    //bottom view底部与父控件顶部的距离
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
