/*
 * Callback from a goods item's image grid to the screen, naming the grid and the cell that was
 * tapped.
 */
package com.dy.yzjs.common;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 评价商品的图片格子被点击：adapter 是该商品的图片适配器，position 是点击的格子，itemPosition 是商品的位置
 */
public interface EvaluationImgSetInterface {
    void setEvaluationImg(BaseQuickAdapter adapter, int position, int itemPosition);
}
