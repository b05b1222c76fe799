package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * Description:我关注的主播列表
 */

public class MyFansData extends BaseData {

    /**
     * page : 0
     * list : [{"liveId":"string","userId":"string","live_nick":"string","live_background":"string","live_head":"string","follow_sum":0,"star_level":"string","is_live":"string"}]
     */

    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        /**
         * Field names match the JSON keys in the sample, snake_case ones included; renaming them
         * breaks name-based mapping.
         */
        public static class ListBean {
            /**
             * liveId : 主播id
             * userId : 用户id
             * live_nick : 用户昵称
             * live_background : 背景图地址
             * live_head : 用户头像地址
             * follow_sum : 关注数量
             * star_level : 星级
             * is_live : 是否正在直播 Y正在直播 N 未直播
             */

            public String liveId;
            public String userId;
            public String live_nick;
            public String live_background;
            public String live_head;
            /**
             * Held as a String though the sample shows a number; parse before counting or
             * comparing.
             */
            public String follow_sum;
            public String star_level;
            public String is_live;
        }
    }
}
