package com.dy.yzjs.listener;

/**
 * 规格弹框里点了加购物车/确定/立即购买：选中的规格 id 和数量
 */
public interface GoodsSpecListener {
    void onClick(String specId, String num);
}
