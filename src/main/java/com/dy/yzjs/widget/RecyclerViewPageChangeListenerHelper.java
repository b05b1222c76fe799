/*
 * A scroll listener that forwards scroll events to OnPageChangeListener. Each time scrolling comes
 * to rest, it asks the SnapHelper which item it snapped to and reports that item once for each
 * change of page.
 */
package com.dy.yzjs.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合 SnapHelper 把横向列表当翻页用：滚动停下后，吸附到的那一页变了就回调 onPageSelected
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnPageChangeListener listener;
    /**
     * Starts at -1 so the first idle state always reports a page, even page 0.
     */
    private int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) listener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager or no snap view, the position falls back to 0.
        View view = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        if (view != null) position = layoutManager.getPosition(view);
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
            // Only the idle state counts, so pages passed during a fling are not reported;
            // oldPosition is updated only here, and only when a listener is set.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                oldPosition = position;
                listener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
