/*
 * Draws a segmented ring chart in which each arc's sweep is proportional to a supplied value, with
 * an optional animated sweep-in. Callers supply colors through initPaint and values through
 * setAnglesData, which converts them to whole degrees summing to 360, or through setAngles
 * directly. setAngles fills mAngles and the cumulative mLevelStartAngles, and onDraw reads both.
 * onDraw uses the current sweep mMoveAngle to pick how many segments are reached, and drawRing
 * paints the earlier ones in full and the last one partially. mMoveAngle is driven by
 * RingAnimation or set to 360 by showViewWithoutAnimation; while mHasData is false, a single full
 * ring is drawn in the no-data color.
 */
package com.dy.yzjs.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RingView extends View {

    /**
     * A full circle in degrees. It is both the no-data sweep and the value mMoveAngle reaches when
     * the ring is fully shown.
     */
    private final static int CIRCLE_ANGLE = 360;

    /**
     * 圆环宽度（dp）
     */
    private final static int RING_STROKE_WIDTH = 20;

    /**
     * 画笔宽度
     */
    private int mRingStrokeWidth;

    /**
     * 无数据时画笔颜色
     */
    private int mNoDataPaintColor = Color.parseColor("#ffa931");

    /**
     * 开始角度
     */
    private int mRingStartAngle;

    /**
     * 密度
     */
    private int mDensity;

    /**
     * 用来盛放Paint的容器
     */
    private ArrayList<Paint> mPaints;

    /**
     * 组成圆环的角度集合
     */
    private ArrayList<Integer> mAngles;

    /**
     * 每个圆环开始的角度集合
     * 因此集合中比对角度集合多了一个0，故方便后面曲角度以及起始点操作
     * 即该集合中的第N项位置为对应角度集合中前N-1的角度之和
     */
    private ArrayList<Integer> mLevelStartAngles;

    /**
     * 无数据时画笔
     */
    private Paint mNoAssetsPaint;
    /**
     * 圆环动画
     */
    private RingAnimation mRingAnim;

    /**
     * 圆在View中所占区域
     */
    private RectF mRingRect;

    /**
     * 画笔绘制角度
     */
    private int mMoveAngle;

    /**
     * View的宽高
     */
    private int mCanvasWidth, mCanvasHeight;

    /**
     * 标识RingView是否有数据
     * 主要是为了判断用来构造圆环的属性值是否都为0
     * 因为若属性都为0则圆环无法绘制，
     * 即使我们利用透明色绘制的方式可以使圆环看起来是空心的，
     * 但是使用动画时，首尾衔接点位置还是能看见
     * 因此，仅当mHasData为true时才进行正常的圆环绘制
     */
    private boolean mHasData = false;

    public RingView(Context context) {
        super(context);
        init(context);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // 获取手机密度
        mDensity = (int) context.getResources().getDisplayMetrics().density;
        // Canvas arc angles run clockwise from the 3 o'clock position, so -90 starts the first
        // segment at 12 o'clock.
        mRingStartAngle = -90;
        // The float density is used, so at density 2.75 this gives 20 * 2.75 = 55 px.
        mRingStrokeWidth = Math.round(RING_STROKE_WIDTH * context.getResources().getDisplayMetrics().density);

        mPaints = new ArrayList<>();
        mAngles = new ArrayList<>();
        mLevelStartAngles = new ArrayList<>();

        mNoAssetsPaint = new Paint();
        mNoAssetsPaint.setAntiAlias(true);
        mNoAssetsPaint.setStyle(Paint.Style.STROKE);
        mNoAssetsPaint.setColor(mNoDataPaintColor);
        mNoAssetsPaint.setStrokeWidth(mRingStrokeWidth);

        // One animation instance is reused; startAnimation(int) only changes its duration before
        // restarting it.
        mRingAnim = new RingAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 首次绘制或尺寸变化时初始化绘制区域
        if (mCanvasWidth == 0 || mCanvasWidth != getWidth() || mCanvasHeight != getHeight()) {
            initRect();
        }
        int drawStatus = 0;
        if (!mHasData) {
            // 传入无数据时的圆环角度，并显示全部
            mMoveAngle = CIRCLE_ANGLE;
            drawRingView(canvas, mRingStartAngle, CIRCLE_ANGLE, mNoAssetsPaint);
        } else {
            // Finds the segment containing mMoveAngle. For angles [90, 270], mLevelStartAngles is
            // [0, 90, 360], and mMoveAngle 200 fails the first test at i=0 but passes 90 < 200 <=
            // 360 at i=1, giving drawStatus 2.
            for (int i = 0; i < mAngles.size(); i++) {
                // 若走到角度范围中第一个角度处还没到达，则重画第一个角度
                if (mMoveAngle < mLevelStartAngles.get(1)) {
                    drawStatus = 1;
                } else if (mMoveAngle > mLevelStartAngles.get(i) && mMoveAngle <= mLevelStartAngles.get(i + 1)) {
                    drawStatus = i + 1;
                }
            }

            // 执行绘制，动画会一直调用onDraw方法，所以mMoveAngle即
            // 使我们设置了固定值，但动画也会在设定角度处停一下，所以无需另添加处理
            drawRing(drawStatus, canvas);
        }
    }

    /**
     * 判断画笔panit何时添加以及使用哪个画笔paint
     */
    private void drawRing(int drawStatus, Canvas canvas) {

        // 没到达第一个角度前重画
        if (drawStatus <= 0) {
            drawRingView(canvas, mRingStartAngle, CIRCLE_ANGLE, mNoAssetsPaint);
        } else {
            // 添加画笔
            if (mAngles.size() > mPaints.size()) {
                int addTime = mAngles.size() - mPaints.size();
                for (int i = 0; i < addTime; i++) {
                    mPaints.add(mNoAssetsPaint);
                }
            }
            // Every reached segment before the last is drawn at its full angle, starting at its
            // cumulative offset. The last one sweeps only from its start to mMoveAngle; in the
            // example above, segment 1 starts at -90 + 90 = 0 and sweeps 200 - 90 = 110 degrees.
            for (int i = 0; i < drawStatus; i++) {
                if (i != drawStatus - 1) {
                    drawRingView(canvas, mRingStartAngle + mLevelStartAngles.get(i),
                            mAngles.get(i), mPaints.get(i));
                } else {
                    drawRingView(canvas, mRingStartAngle + mLevelStartAngles.get(i),
                            mMoveAngle - mLevelStartAngles.get(i), mPaints.get(i));
                }

            }

        }
    }

    /**
     * 显示圆环，扫过角度为0时不绘制
     */
    private void drawRingView(Canvas canvas, int startAngle, int endAngle, Paint paint) {
        if(endAngle != 0){
            canvas.drawArc(mRingRect, startAngle, endAngle, false, paint);
        }

    }

    /**
     * 设置无数据时圆环颜色
     *
     * @param colorId 颜色资源id
     */
    public void setNoDataPaintColor(int colorId) {
        // Resolves a color resource id. This does not call invalidate, so the change shows on the
        // next draw.
        mNoAssetsPaint.setColor(getResources().getColor(colorId));
    }

    public void setNoDataPaintColor(String colorString) {
        mNoAssetsPaint.setColor(Color.parseColor(colorString));
    }

    /**
     * 初始化圆环颜色集合
     */
    public void initPaint(ArrayList<Integer> colors) {
        // Replaces all segment paints. Each uses the stroke width current at this call, and
        // setRingStrokeWidth later updates them too.
        mPaints.clear();
        for (int i = 0; i < colors.size(); i++) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mRingStrokeWidth);
            paint.setColor(colors.get(i));
            mPaints.add(paint);
        }
    }

    /**
     * 初始化圆环颜色集合
     */
    public void initPaint(String... colorsString) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < colorsString.length; i++) {
            colors.add(Color.parseColor(colorsString[i]));
        }
        initPaint(colors);
    }

    /**
     * 初始化圆环颜色集合
     */
    public void initPaint(int... colorIds) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < colorIds.length; i++) {
            colors.add(getResources().getColor(colorIds[i]));
        }
        initPaint(colors);
    }

    /**
     * 初始化Rect区域
     */
    private void initRect() {
        // The sizes are cached so that onDraw can detect a resize and rebuild the rect only then.
        mCanvasWidth = getWidth();
        mCanvasHeight = getHeight();

        // The rect is inset by the full stroke width on every side. The stroke is centred on the
        // arc, so half a stroke of margin remains. It is recomputed when the size or stroke width changes.
        mRingRect = new RectF(0 + mRingStrokeWidth, 0 + mRingStrokeWidth,
                mCanvasWidth - mRingStrokeWidth, mCanvasHeight - mRingStrokeWidth);
    }

    /**
     * 设置开始角度
     */
    public void setRingStartAngle(int startAngle) {
        // This does not invalidate; the new start angle is used from the next onDraw.
        this.mRingStartAngle = startAngle;
    }

    /**
     * 设置画笔的宽度
     *
     * @param strokeWidth 宽度（dp）
     */
    public void setRingStrokeWidth(int strokeWidth) {
        // Converts dp to pixels with the float density, matching the conversion in init.
        mRingStrokeWidth = Math.round(strokeWidth * getResources().getDisplayMetrics().density);
        mNoAssetsPaint.setStrokeWidth(mRingStrokeWidth);
        for (Paint paint : mPaints) {
            paint.setStrokeWidth(mRingStrokeWidth);
        }
        // Zeroing the cached width makes onDraw call initRect again with the new inset.
        mCanvasWidth = 0;
        invalidate();
    }


    /**
     * 根据传入的圆环角度数组，来确定开始角度集合
     *
     * @param angles 角度集合
     */
    public void setAngles(int... angles) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < angles.length; i++) {
            list.add(angles[i]);
        }
        setAngles(list);
    }

    /**
     * 根据传入的圆环角度数组，来确定开始角度集合
     *
     * @param angles 角度集合
     */
    public void setAngles(ArrayList<Integer> angles) {
        mAngles.clear();
        mAngles.addAll(angles);
        mLevelStartAngles.clear();
        // The leading 0 makes entry N the sum of the first N angles, so segment i spans
        // mLevelStartAngles i to i+1.
        mLevelStartAngles.add(0);
        int sumAngle = 0;
        for (int i = 0; i < mAngles.size(); i++) {
            sumAngle += mAngles.get(i);
            mLevelStartAngles.add(sumAngle);
            // This only ever sets mHasData to true; it is cleared only by setAnglesData when all
            // values sum to zero.
            if(mAngles.get(i) > 0){
                mHasData = true;
            }
        }
    }

    /**
     * 计算各值所占角度
     *
     * @param valuesData 数值数组
     */
    public void setAnglesData(BigDecimal... valuesData) {
        BigDecimal sumData = new BigDecimal("0.00");
        for (int i = 0; i < valuesData.length; i++) {
            sumData = sumData.add(valuesData[i]);
        }
        //如果数值都为0则不进行绘制（避免首尾不相连有分割线）
        if (sumData.compareTo(BigDecimal.valueOf(0.00)) == 0) {
            mHasData = false;
            return;
        }
        BigDecimal[] valuesPercent = new BigDecimal[valuesData.length];
        for (int i = 0; i < valuesData.length; i++) {
            // Each share is rounded to 10 decimal places and scaled to degrees; for values 1, 1, 1
            // each gives 0.3333333333 × 360 = 119.999999988.
            valuesPercent[i] = valuesData[i].divide(sumData, 10, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(360));
        }

        int[] angles = new int[valuesData.length];
        for (int i = 0; i < valuesData.length; i++) {
            //如果值不为0但是角度小于1度则显示1度
            angles[i] = valuesPercent[i].compareTo(BigDecimal.valueOf(1)) < 0 && valuesPercent[i].compareTo(BigDecimal.valueOf(0)) > 0 ? 1 : valuesPercent[i].intValue();
        }

        //相加的和可能不等于360，所以要筛除最大的角度让其弥补
        int sumAngle = 360;
        int maxValue = angles[0];
        int maxPosition = -1;
        for (int i = 0; i < angles.length; i++) {
            sumAngle -= angles[i];
            // With <=, the last of several equal maxima receives the correction, as with index 2
            // in the example.
            if (maxValue <= angles[i]) {
                maxValue = angles[i];
                maxPosition = i;
            }
        }
        angles[maxPosition] += sumAngle;
        setAngles(angles);
    }

    /**
     * 计算各值所占角度
     *
     * @param valuesDataString 数值数组
     */
    public void setAnglesData(String... valuesDataString) {
        BigDecimal[] valuesData = new BigDecimal[valuesDataString.length];
        for (int i = 0; i < valuesDataString.length; i++) {
            // TextUtils.isEmpty treats null and "" alike, so both count as zero. Any other
            // unparseable text makes the BigDecimal constructor throw NumberFormatException.
            valuesData[i] = new BigDecimal(TextUtils.isEmpty(valuesDataString[i]) ? "0" : valuesDataString[i]);
        }
        setAnglesData(valuesData);
    }

    /**
     * 计算各值所占角度
     *
     * @param data 数值数组
     */
    public void setAnglesData(double... data) {
        BigDecimal[] valuesData = new BigDecimal[data.length];
        for (int i = 0; i < data.length; i++) {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather
            // than its binary expansion.
            valuesData[i] = BigDecimal.valueOf(data[i]);
        }
        setAnglesData(valuesData);
    }

    /**
     * 启动圆环绘制动画
     */
    public void showViewWithAnimation(int time) {
        startAnimation(time);
    }

    /**
     * 使用动画显示圆环
     */
    public void showViewWithAnimation() {
        startAnimation(-1);
    }

    /**
     * 不使用动画显示圆环
     */
    public void showViewWithoutAnimation() {
        mMoveAngle = CIRCLE_ANGLE;
        invalidate();
    }

    /**
     * 启动圆环动画
     */
    private void startAnimation(int time) {
        // A non-positive time falls back to 2000 ms.
        mRingAnim.setDuration((time > 0) ? time : 2000);// 设置动画执行时间
        startAnimation(mRingAnim);// 启动圆环动画
    }

    /**
     * 圆环绘制动画
     */
    private class RingAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // 动画进度从0到1，换算为绘制角度
            mMoveAngle = (int) (CIRCLE_ANGLE * interpolatedTime);
            invalidate();// 执行onDraw
        }
    }
}
