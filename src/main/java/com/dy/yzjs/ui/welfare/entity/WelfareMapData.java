/*
 * Holds a response with two lists of name/value pairs kept as Strings: the total entries, and the
 * top ten entries that WelfareRankAdapter displays.
 */
package com.dy.yzjs.ui.welfare.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class WelfareMapData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public List<TotalBean> total;
        public List<Top10Bean> top_10;

        public static class TotalBean {
            public String name;
            public String value;

            @Override
            public String toString() {
                return "TotalBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        public static class Top10Bean {
            public String name;
            /**
             * Kept as a String, and the rank adapter shows it unchanged.
             */
            public String value;
        }
    }
}
