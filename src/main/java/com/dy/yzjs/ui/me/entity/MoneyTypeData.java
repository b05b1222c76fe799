/*
 * Holds the list of money types, each a type code paired with a display name, both as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class MoneyTypeData extends BaseData implements Serializable {


    public List<InfoBean> info;

    public static class InfoBean {
        /**
         * type : 1
         * name : 演出工资
         */
        public String type;
        /**
         * 名称 演出工资
         */
        public String name;

        /**
         * Fills both fields in one step, while the no-arg constructor below leaves them null to be
         * set later.
         */
        public InfoBean(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public InfoBean() {
        }
    }
}
