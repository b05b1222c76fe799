/*
 * Describes one share card for SharePagerAdapter. res, res2 and res3 are layout ids for pages 0, 1
 * and 2, and gallery must hold at least four image URLs for later pages.
 */
package com.dy.yzjs.ui.goods.entity;

import java.util.List;

public class ShareData {

  public   String type;
  public   String type2;
  public   int res;
  public   int res2;
  public   int res3;
  public   String goodsName;
  public   String marketPrice;
  public   String shopPrice;
  public   String goodsId;
  public   String shareCode;
  public   String goodsImg;
  public   String goodsTips;
  public   String goodsID;
  public   String liveId;
  public List<String> gallery;
}
