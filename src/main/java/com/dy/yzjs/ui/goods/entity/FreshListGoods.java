/*
 * Serializable response wrapper whose info field carries the GoodListData products shown by
 * FreshGoodsAdapter.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class FreshListGoods extends BaseData implements Serializable {

    public List<GoodListData> info;
}
