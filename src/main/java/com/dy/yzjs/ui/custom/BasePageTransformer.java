/*
 * Base ViewPager transformer that runs a replaceable default transform on each page before the
 * subclass's pageTransform, so subclasses only describe their own effect.
 */
package com.dy.yzjs.ui.custom;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @des 基础装饰器
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
  public static final float DEFAULT_CENTER = 0.5F;
  /**
   * 默认的动画
   */
  protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

  @Override
  public void transformPage(View view, float position) {
    //先执行默认的动画，再执行自己的动画
    if (mPageTransformer != null) {
      mPageTransformer.transformPage(view, position);
    }
    pageTransform(view, position);
  }

  protected abstract void pageTransform(View view, float position);
}
