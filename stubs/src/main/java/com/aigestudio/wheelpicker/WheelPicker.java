/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a scrolling column of the data
 * items, visibleItemCount rows high; tapping a row selects it and tells the listener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike the library's WheelPicker, a drawn View that selects whichever item a scroll or fling
 * stops on, this column selects only on a tap; scrolling never calls the listener.
 */
public class WheelPicker extends ScrollView {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final LinearLayout rows;
    private final int rowHeight;
    private int visibleItemCount = 7, selected;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are a fixed 40 dp, not sized from text size and item space.
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List data) {
        rows.removeAllViews();
        selected = 0;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final Object item = data.get(i);
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(item));
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(v -> {
                mark(position);
                if (listener != null) listener.onItemSelected(this, item, position);
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        mark(0);
    }

    private void mark(int position) {
        selected = position;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selected ? 0xff333333 : 0xffaaaaaa);
        }
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    /** Wrapping round only matters to a spinning wheel; a tapped column has no use for it. */
    public void setCyclic(boolean isCyclic) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(rowHeight * visibleItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
