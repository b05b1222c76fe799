/*
 * Draws every province path and maps taps back to provinces. onMeasure works out one shared scale
 * from the model's bounds. onDraw uses that scale and the minX/minY offset to turn map coordinates
 * into pixels, and onTouchEvent inverts the same transform. The selected province is kept in a
 * field and changes only when a tap lands inside one of its paths; it is drawn with its select
 * border color and a thicker stroke.
 */
package com.dy.yzjs.ui.custom.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 中国地图（assets/china.svg）：各省按自己的颜色填充，缩放到 View 的宽度；点一个省时选中它并回调
 * 省名和它在 View 里的中心点
 */
public class ChinaMapView extends View {
    private final ChinaMapModel chinaMapModel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set in onMeasure and read by onDraw and onTouchEvent, so both use the same transform.
     */
    private float scale = 1;
    /**
     * Compared by reference while drawing; null until the first hit.
     */
    private ProvinceModel selected;
    private onProvinceClickLisener lisener;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chinaMapModel = new ChinaMapSvgUtil(context).getProvinces();
    }

    public ChinaMapModel getChinaMapModel() {
        return chinaMapModel;
    }

    /**
     * Only redraws, for example after province colors change in the model. Scale and height are
     * worked out again only in onMeasure.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    public void setOnProvinceClickLisener(onProvinceClickLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float mapWidth = chinaMapModel.getMaxX() - chinaMapModel.getMinX();
        float mapHeight = chinaMapModel.getMaxY() - chinaMapModel.getMinY();
        // Fits the map to the given width and derives the height from the aspect ratio;
        // heightMeasureSpec is not used. Example: bounds 0..500 by 0..400 and a width of 1000 give
        // scale 2 and a height of 800.
        scale = mapWidth > 0 ? width / mapWidth : 1;
        setMeasuredDimension(width, (int) (mapHeight * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Scale first, then translate in scaled units, so the map point (minX, minY) lands at
        // pixel (0, 0).
        canvas.scale(scale, scale);
        canvas.translate(-chinaMapModel.getMinX(), -chinaMapModel.getMinY());
        for (ProvinceModel province : chinaMapModel.getProvinceslist()) {
            for (Path path : province.getListpath()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(province.getColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The width is divided by scale because the canvas is scaled, so borders stay 1 or
                // 2 screen pixels wide at any map size.
                paint.setStrokeWidth(province == selected ? 2 / scale : 1 / scale);
                paint.setColor(province == selected ? province.getSelectBordercolor() : province.getNormalBordercolor());
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN makes the view receive the rest of the gesture, including the
        // ACTION_UP that does the hit test.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        // Inverse of the draw transform. Example: with scale 2 and minX 100, a tap at x 300 maps
        // to 300 / 2 + 100 = 250.
        float x = event.getX() / scale + chinaMapModel.getMinX();
        float y = event.getY() / scale + chinaMapModel.getMinY();
        for (ProvinceModel province : chinaMapModel.getProvinceslist()) {
            for (Path path : province.getListpath()) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Region region = new Region();
                // The clip region is the path bounds rounded outward by 1, so the whole path fits
                // inside it.
                region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right + 1, (int) bounds.bottom + 1));
                if (region.contains((int) x, (int) y)) {
                    selected = province;
                    invalidate();
                    if (lisener != null) {
                        // The center is the bounds center converted back to view pixels. The first
                        // matching path in list order wins.
                        lisener.onSelectProvince(province.getName(),
                                (int) ((bounds.centerX() - chinaMapModel.getMinX()) * scale),
                                (int) ((bounds.centerY() - chinaMapModel.getMinY()) * scale));
                    }
                    return true;
                }
            }
        }
        return true;
    }

    public interface onProvinceClickLisener {
        void onSelectProvince(String provinceName, int centerX, int centerY);
    }
}
