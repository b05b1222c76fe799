/*
 * Response model for the task center. info holds a rule text, two money totals and three TaskBean
 * lists, one per task group. TaskItemFragment.setInfoData picks one of these lists by its type: 1
 * newX, 2 day, 3 week.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskInfoData extends BaseData {


    public InfoBean info;
    public static class InfoBean {


        public String rule;
        public String total_money;
        public String sum_money;
        public List<TaskBean> week;
        public List<TaskBean> day;
        /**
         * new is a Java keyword, so Gson's SerializedName maps the JSON key new onto newX.
         */
        @SerializedName(value = "new")
        public List<TaskBean> newX;

        public static class TaskBean {

            public String icon;
            /**
             * conditions and complete are numeric strings. TaskItemAdapter compares them as
             * doubles to decide whether a task shows as done.
             */
            public String conditions;//目标数量
            public String complete;//完成数量
            public String money;//获得余额
            public String name;//名称
            public String detail;//详情
            public String type;//1 周 2 日 3 新手
            public String id;
            /**
             * The task's sclass decides where TaskItemFragment sends the user when its button is
             * tapped.
             */
            public int sclass;//（1 发展市级经理  2直播  3直播间  4 微来   5发展店铺  6 注册会员 7 充值猪色币  8 首单店铺返现 9首单会员返现）
            public int status;//状态(1 进行中 2完成)
        }
    }
}
