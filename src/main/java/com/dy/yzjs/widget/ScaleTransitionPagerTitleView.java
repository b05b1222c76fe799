/*
 * A magicindicator tab title that lets the superclass handle selection and then sets the scale: 1
 * when selected, 0.75 otherwise, around the view's default center pivot.
 */
package com.dy.yzjs.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中的标签原大，其它标签缩小到 0.75 倍
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * Applied to both axes, so a deselected title keeps its aspect ratio.
     */
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
