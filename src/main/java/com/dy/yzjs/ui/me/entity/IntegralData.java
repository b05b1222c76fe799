/*
 * Response model for a points exchange page. info holds the current and highest score and the
 * total page count, plus the goods list whose items are IntegralBean.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class IntegralData extends BaseData implements Serializable {

    public InfoBean info;

    public class InfoBean {
        public String yz_score;//当前积分
        public String yz_score_total;//最高积分
        public String goods_page;//总页数
        public List<IntegralBean> goods_list;
    }
    /**
     * One exchangeable item. It is declared beside InfoBean rather than inside it, yet only
     * goods_list uses it.
     */
    public class IntegralBean{
        public String id;//id
        public String name;//name
        public String image;//logo
        public String pigMoney;//猪币
        public String stock;//库存

    }

}
