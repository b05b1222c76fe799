/*
 * Arranges children in rows that wrap when the next child's width plus its left and right margins
 * would exceed the row width. onMeasure measures each child with its margins and sizes the group
 * to its widest row and the sum of the row heights. It then adds a bottom gap taken from
 * marginbottom. onLayout regroups the measured children into rows, recording them in views and
 * lineHeights, and stacks each row below the one before. Every child must carry
 * MarginLayoutParams, because both passes cast to that type.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.auto.runner.base.DipUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Entry i of lineHeights is the tallest child height plus vertical margins in row i of views;
     * both lists are rebuilt on every layout.
     */
    List<Integer> lineHeights = new ArrayList<>();
    List<List<View>> views = new ArrayList<>();


    /**
     * The given list becomes the working list, and every onLayout clears and refills it, so the
     * caller's list is changed.
     */
    public FlowLayout setViews(List<List<View>> views) {
        this.views = views;
        return this;
    }

    public FlowLayout setLineHeights(List<Integer> lineHeights) {
        this.lineHeights = lineHeights;
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        // Clearing first stops rows from an earlier pass from being placed again.
        views.clear();
        lineHeights.clear();

        List<View> lineViews = new ArrayList<>(); //当前行的views
        // When the width mode is not EXACTLY, this is the widest row found in onMeasure, so rows
        // break after the same children as they did when measured.
        int widthLines = getMeasuredWidth();

        int lineHeight = 0; //累计行高
        int lineWidth = 0; // 累计宽度
        int cCount = getChildCount();

        //组装每一行的views，和每一行的高度
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            /**
             * 如果已经需要换行
             */
            if (
                    //当前行宽
                    lineWidth + cWidth + lp.leftMargin + lp.rightMargin > widthLines) {
                // 记录这一行所有的View以及最大高度
                lineHeights.add(lineHeight);
                // 将当前行的View存储在一组List中
                views.add(lineViews);
                // 重置行的宽高，存储view的lineViews
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            /**
             * 累加当前行的宽、高和添加View控件
             */
            int cr = cWidth + lp.leftMargin + lp.rightMargin;
            lineWidth += cr;
            // The row height is its tallest child including top and bottom margins; shorter
            // children sit at the top of the row.
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // The last row is flushed here because the loop only adds a row when a later child
        // overflows it. With no children this records one empty row of height 0. A first child
        // wider than the row also leaves an empty zero-height row ahead of it, which moves
        // nothing.
        lineHeights.add(lineHeight);
        views.add(lineViews);

        //设置子View的位置;
        //行数
        int count = views.size();
        int left = 0;
        int top = 0;

        for (int i = 0; i < count; i++) {
            List<View> lineViews1 = views.get(i);
            int lineHeight1 = lineHeights.get(i);
            for (int j = 0; j < lineViews1.size(); j++) {

                View child = lineViews1.get(j);

                MarginLayoutParams lp = (MarginLayoutParams)
                        child.getLayoutParams();

                // Example: a row width of 200 and children 80 wide with no margins. The third
                // child overflows (240 > 200), so the rows hold two children and one. If the first
                // row is 30 high, the third child is placed at left 0, top 30.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left +=
                        child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = 0;
            top += lineHeight1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        /**
         * 获得它的父容器为它设置的测量模式和大小
         */
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //记录每一行的高度，height不断累加
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Passing 0 as used width and height lets each child take the full parent spec minus
            // its own margins, regardless of siblings already in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    heightMeasureSpec,
                    0);
            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams)
                    child.getLayoutParams();

            //子View占用的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            int sumW = lineWidth + childWidth;
            // 需要换行
            if (sumW > sizeWidth) {
                //width取不换行时最大的宽度
                width = Math.max(lineWidth, width);
                // On a break, the finished row's height is added and the overflowing child starts
                // the new row with its own width and height.
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                //如果不需要换行时，累加行宽，取行高的最大值
                lineWidth = sumW;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 最后一个控件
            if (i == cCount - 1) {
                //width取所有行最大的宽度（其中包括最后一行）
                width = Math.max(width, lineWidth);
                //不剩下的行的高度 如果是最后一行 应该累加上 最后一行
                height += lineHeight;
            }

        }
        // super.onMeasure gets an AT_MOST height of Integer.MAX_VALUE >> 2, but the
        // setMeasuredDimension call below replaces its result.
        int heightNew = MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE >>
                2), MeasureSpec.AT_MOST);

        // EXACTLY modes keep the parent's size; otherwise the widest row and the summed heights
        // are used, and fromDip(marginbottom) is always added to the height.
        super.onMeasure(widthMeasureSpec, heightNew);
        //宽度取所有行宽的最大值
        //高度取所有行高之和
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ?
                sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                        : height) + DipUtil.fromDip(marginbottom));
    }

    /**
     * Gap below the last row, passed through DipUtil.fromDip before it is added to the measured
     * height.
     */
    private int marginbottom = 5;

    public FlowLayout setMarginbottom(int marginbottom) {
        this.marginbottom = marginbottom;
        return this;
    }


    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives inflated children MarginLayoutParams read from their XML attributes, which the
        // casts in onMeasure and onLayout require.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
