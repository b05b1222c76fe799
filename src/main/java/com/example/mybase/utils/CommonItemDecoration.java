/*
 * Spaces grid items evenly by splitting the horizontal gap between neighbours in each row and
 * adding the vertical gap above every row except the first.
 */
package com.example.mybase.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：条目之间留出水平、竖直间距（px），四周不留
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each item gets the same total offset. With 3 spans and 30px, the three columns get
        // left/right offsets of 0/20, 10/10 and 20/0, so the outer edges stay flush and each gap
        // between items is 30px.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Positions below spanCount form the first row, given one span per item.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
