/*
 * Response model whose info, of type Tongzhen, holds four money amounts, two totals and two single
 * values, each as a string.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class YztzData extends BaseData {

    public Tongzhen info;

    public static class Tongzhen {

        public String all_plus_money;
        public String all_reduce_money;
        public String plus_money;
        public String reduce_money;
    }
}
