/*
 * Models the task banner reply. info is a plain list of task entries, not a paged object. Each
 * entry has a title, a subtitle and two progress strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 任务横幅的一项：完成进度 rateup/ratedown
 */
public class TaskListData extends BaseData implements Serializable {
    public List<InfoDTO> info;

    public static class InfoDTO implements Serializable {
        public String title;
        public String subtitles;
        /**
         * Both progress values are strings. A ratio needs both parsed, and a ratedown of "0" must
         * be guarded against before dividing.
         */
        public String rateup;
        public String ratedown;

        public String getTitle() {
            return title;
        }

        public String getSubtitles() {
            return subtitles;
        }

        public String getRateup() {
            return rateup;
        }

        public String getRatedown() {
            return ratedown;
        }
    }
}
