/*
 * Response model whose info holds bonus totals and two record lists, each record an untyped Map.
 */
package com.dy.yzjs.ui.choujiang.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;
import java.util.Map;

public class BonusBean extends BaseData {

    public Info info;

    public static class Info {
        public String total;
        public String my_bonus;
        public List<Map> my_record_list;
        public List<Map> record_list;
        public String last_total;
    }
}
