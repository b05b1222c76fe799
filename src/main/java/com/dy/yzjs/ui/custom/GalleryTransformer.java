/*
 * Gallery effect for a ViewPager: the centered page is full size and its neighbours shrink toward
 * mMinScale. Each neighbour pivots on the edge nearest the center so it stays close to the center
 * page.
 */
package com.dy.yzjs.ui.custom;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @des 画廊的效果
 */
public class GalleryTransformer extends BasePageTransformer implements ViewPager.PageTransformer {

  private static final float DEFAULT_MIN_SCALE = 0.85F;

  private float mMinScale = DEFAULT_MIN_SCALE;

  public GalleryTransformer() {
  }

  public GalleryTransformer(float minScale, ViewPager.PageTransformer transformer) {
    this.mMinScale = minScale;
    this.mPageTransformer = transformer;
  }
  public GalleryTransformer(float minScale) {
    this(minScale, NonPageTransformer.INSTANCE);
  }

  public GalleryTransformer(ViewPager.PageTransformer transformer) {
    this(DEFAULT_MIN_SCALE, transformer);
  }


  @Override
  public void pageTransform(View page, float position) {
    int pageWidth = page.getWidth();

    page.setPivotY(page.getHeight() / 2);
    page.setPivotX(pageWidth / 2);

    // Pages fully off to the left stay at minimum scale with the pivot on their right edge.
    if (position < -1) {
      page.setScaleX(mMinScale);
      page.setScaleY(mMinScale);
      //指定右边
      page.setPivotX(pageWidth);

    } else if (position <= 1) { // [-1, 1]
      if (position < 0) {
        // With the default 0.85 at position -0.5, the scale is 0.85 + 0.15 * 0.5 = 0.925 and the
        // pivot sits at 0.75 of the width.
        float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        //轴心从右边移到中心
        page.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
      } else {
        // At position 0.5 the scale is again 0.925 and the pivot is at 0.25 of the width, sliding
        // to the left edge as the position reaches 1.
        float scaleFactor = mMinScale + (1 - mMinScale) * (1 - position);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        // 0.0-1.0
        page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
      }
    } else { // (1,+Infinity]
      // Pages fully off to the right stay at minimum scale with the pivot on their left edge.
      page.setPivotX(0);
      page.setScaleX(mMinScale);
      page.setScaleY(mMinScale);
    }
  }

}
