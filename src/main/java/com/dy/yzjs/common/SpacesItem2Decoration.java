/*
 * Adds a fixed left gap before every item of a horizontal RecyclerView except the first.
 */
package com.dy.yzjs.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表条目间距：第一项之后的每一项左侧留 space（px）
 */
public class SpacesItem2Decoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItem2Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, and a removed view reporting NO_POSITION (-1) gets none
        // either. With space 10, items 1, 2 and so on each get 10 px on the left.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
