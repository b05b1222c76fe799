/*
 * Default transform for BasePageTransformer that only sets each page's horizontal scale to 0.999;
 * the shared INSTANCE serves as that default.
 */
package com.dy.yzjs.ui.custom;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @des 默认实现，供基类 PageTransformer 使用
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

  public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

  @Override
  public void transformPage(View view, float position) {
    view.setScaleX(0.999F);
  }
}
