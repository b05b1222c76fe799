/*
 * Response whose info part carries one live session's figures as strings: start and end times,
 * click, total_money, online_num, live_info, follow state and share link. Fields are private and
 * read or written only through getter and setter pairs, and no setter checks or converts its
 * input.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class LiveInfoData extends BaseData {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Every value, counts and money included, is a String, so callers must parse before any
     * arithmetic and expect null for a value that was never set.
     */
    public static class InfoBean {

        private String endTime;
        private String click;
        private String total_money;
        private String online_num;
        private String live_info;
        private String is_follow;

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        /**
         * Declared after its accessors; Java member order has no effect, so moving it changes
         * nothing.
         */
        private String share_link;
        private String startTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getOnline_num() {
            return online_num;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }

        public String getLive_info() {
            return live_info;
        }

        public void setLive_info(String live_info) {
            this.live_info = live_info;
        }
    }
}
