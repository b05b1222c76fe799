/*
 * Wraps a response whose info field holds the list of BannerData entries, along with BaseData's
 * shared fields.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class BannerListData extends BaseData {

   public List<BannerData> info;
}
