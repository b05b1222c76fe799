/*
 * Lays out adapter-supplied views in left-to-right rows that wrap when the next one would pass the
 * available width. onMeasure asks the MapAdapter for every position and measures each view
 * unconstrained. It reuses views cached in set as convert views, and adds newly created ones as
 * children. onLayout then repeats the same wrapping arithmetic over the children to place them, so
 * both passes must add the same marginHorizontal and marginVertical to every slot.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.auto.runner.base.DipUtil;
import app.auto.runner.base.MapAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BFlowLayout extends AniLayout {
    /**
     * Total row height from the last measure pass, computed as the latest visible item's slot
     * height times the number of rows.
     */
    int y;
    /**
     * Views created by the adapter, indexed by position; once position i exists, set.get(i) is
     * passed back to the adapter as its convert view.
     */
    List<View> set = new ArrayList<>(7);
    private float margin = 5;
    MapAdapter mAdapter = new MapAdapter(getContext());

    int marginHorizontal;
    int marginVertical;


    public BFlowLayout setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    public BFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        marginHorizontal = DipUtil.fromDip(context, 16);
        marginVertical = DipUtil.fromDip(context, 8);

    }

    public void addCollection(Collection<View> views) {
        for (View view : views) {
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width1 = MeasureSpec.getSize(widthMeasureSpec);

        if (mAdapter != null) {
            {
                int offsetX = 0;
                y = 0;
                int line = 0;
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    View item;
                    if (set.size() - 1 >= i) {
                        View mitem = set.get(i);
                        item = mAdapter.getView(i, mitem, null);
                    } else {
                        item = mAdapter.getView(i, null, null);

                        set.add(item);
                        // onLayout spaces children with marginHorizontal and marginVertical, not
                        // with these params.
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = DipUtil.fromDip(margin);
                        layoutParams.topMargin = DipUtil.fromDip(margin);
                        addView(item, layoutParams);
                    }

                    if (item.getVisibility() == View.GONE) {
                    } else {
                        // measure(0, 0) passes UNSPECIFIED specs, so each item takes its own wrap
                        // size whatever the row width.
                        item.measure(0, 0);
                        int width = item.getMeasuredWidth() + marginHorizontal;
                        int height = item.getMeasuredHeight() + marginVertical;


                        offsetX += width;
                        y = height * line + height;

                        // Example: width1 300 with slots 120 wide and 50 high: offsetX goes 120,
                        // 240, then 360 > 300, so line becomes 1, offsetX restarts at 120 and y
                        // becomes 50 * 1 + 50 = 100.
                        if (offsetX > width1) {//换行判断
                            ++line;
                            y = height * line + height;
                            offsetX = width;
                        }


                    }

                }
                // The width is always the spec size; the height is y, which stays 0 when the
                // adapter is empty or every item is GONE.
                setMeasuredDimension(width1, y);
            }
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Emptying the cache along with the children makes the next measure recreate every view; the
     * adapter's data is cleared as well.
     */
    public void clear() {
        this.set.clear();
        this.removeAllViews();
        invalidate();
        mAdapter.clearDataSrc();
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        //获取当前ViewGroup的宽度
        int width = i2 - i;
        int childCount = getChildCount();
        int offsetX = 0;
        int line = 0;
        for (int j = 0; j < childCount; j++) {
            //获取子view
            View child = getChildAt(j);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            //指定子view的位置
            int childWidth = child.getMeasuredWidth() + marginHorizontal;
            int childHeight = child.getMeasuredHeight() + marginVertical;

            offsetX += childWidth;
            int bottom = childHeight * line + childHeight;

            if (offsetX > width) {//换行判断
                line++;
                bottom = childHeight * line + childHeight;
                offsetX = childWidth;
            }
            // The bounds span the whole slot, spacing included, and end at offsetX; a child wider
            // than the row still starts its own line at x 0.
            child.layout(offsetX - childWidth, bottom - childHeight, offsetX, bottom);
        }
    }

    public MapAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * This only requests layout; the new adapter builds its views on the next measure and receives
     * the previously cached views as convert views.
     */
    public void setAdapter(MapAdapter mapAdapter) {
        this.mAdapter = mapAdapter;
        requestLayout();
    }
}
