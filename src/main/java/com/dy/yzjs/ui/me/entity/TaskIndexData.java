/*
 * Holds the task page state in one response: the user's score and sign-in progress, the available
 * amount and the amount already earned for each of the share, add-to-cart and collect tasks, and a
 * per-day sign_days list.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class TaskIndexData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean {

        public String userScore;//用户积分
        public String signDays;//签到天数
        public String signDate;//是否能签到(yyyy-mm-dd 今天不能签)
        public String shareAppNum;//有多少天可分享任务
        public String shareAppScore;//分享任务积分(一天一次)
        public String hasShareAppNum;//分享是否完成(0:未完成 大于1为可完成)
        public String hasShareAppScore;//今日已得分享积分
        public String addCartNum;//有任务的数量(现实之前的数量)
        public String addCartScore;//下单任务积分(一天一次)
        public String hasAddCartNum;//完成任务的数量(现实已完成的数量^)
        public String hasAddCartScore;//下单已得的积分任务已完成的数量
        public String collectNum;//添加商品收藏数
        public String collectScore;//添加商品收藏积分值
        public String hasCollectNum;//已收藏商品数
        public String hasCollectScore;//已收藏商品积分
        public String inviteScore;//一级会员邀请(1:3:5:等级赠送积分)
        public List<SignDaysBean> sign_days;
    }

    /**
     * One entry per day in sign_days; status and pigMoney are strings, so callers compare status
     * as text.
     */
    public static class SignDaysBean {

        public String date;//日期
        public String pigMoney;//签到积分
        public String status;//状态（0：无记录 1：已签到）
    }
}
