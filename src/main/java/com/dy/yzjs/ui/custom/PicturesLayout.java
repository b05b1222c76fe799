/*
 * set copies the URLs, creates one ImageView per URL and registers each in thumbs by its index.
 * onMeasure and onLayout then place the views in a three-column grid with a fixed gap. A click
 * hands the callback the layout's own thumbs array and URL list, not copies of them.
 */
package com.dy.yzjs.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态的九宫格图片：每行 3 张正方形缩略图。点一张时回调，被点的 ImageView 的 id 就是它的序号，
 * 调用方拿它当图库的起始位置
 */
public class PicturesLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The gap between cells, 4 dp converted to pixels; at density 2 it is 8 pixels.
     */
    private final int space;
    private final SparseArray<ImageView> thumbs = new SparseArray<>();
    private final List<String> urls = new ArrayList<>();
    private Callback callback;

    public PicturesLayout(Context context) {
        this(context, null);
    }

    public PicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A null list clears the grid. The URLs are copied, so later changes to the caller's list do
     * not reach the callback until set runs again.
     */
    public void set(List<String> imageUrls) {
        urls.clear();
        if (imageUrls != null) urls.addAll(imageUrls);
        removeAllViews();
        thumbs.clear();
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setId(i);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                if (callback != null) callback.onThumbPictureClick((ImageView) v, thumbs, urls);
            });
            Glide.with(getContext()).load(urls.get(i)).into(iv);
            thumbs.put(i, iv);
            addView(iv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells share the width left after two gaps. A 300-pixel width with an 8-pixel gap gives
        // (300 - 16) / 3 = 94, and integer division drops any remainder.
        int cell = (width - space * (COLUMNS - 1)) / COLUMNS;
        // Rounds up, so 4 images need 2 rows and the height is 2 * 94 + 8 = 196; with no images
        // the height measures to zero.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * space);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Positions are relative to this view, so l and t are not used. Index 4 lands in
            // column 1, row 1, at (102, 102) with 94-pixel cells.
            int left = (i % COLUMNS) * (size + space), top = (i / COLUMNS) * (size + space);
            child.layout(left, top, left + size, top + size);
        }
    }

    public interface Callback {
        void onThumbPictureClick(ImageView imageContent, SparseArray<ImageView> thumbs, List<String> imageUrls);
    }
}
