/*
 * Holds one response for a score goods page: info carries the user's current and total score, a
 * goods page value, a paged goods list and a separate hot goods list.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class ScoreGoodsData extends BaseData implements Serializable {


    public InfoBean info;

    public class InfoBean {

        public String goods_page;//商品分页
        public String userScore;//用户总积分
        public String userTotalScore;//用户累计总积分
        public List<GoodsListBean> goods_list;
        public List<HotGoodsBean> hot_goods;
    }

    /**
     * Hot goods entries have no stock field, unlike the entries in GoodsListBean.
     */
    public class HotGoodsBean {

        public String id;
        public String pigMoney;//积分
        public String name;
        public String image;//图片
    }

    public class GoodsListBean {

        public String id;
        public String name;
        public String image;
        public String pigMoney;//积分
        public String stock;//库存(0:缺货)
    }
}
