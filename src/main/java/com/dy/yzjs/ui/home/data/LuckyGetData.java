/*
 * Carries the result of a single draw. Unlike most sibling responses, it passes InfoBean to
 * BaseData as a type argument instead of declaring its own info field.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 抽一次奖的结果：type 0 未中奖、1 实物、2 宇宙币、3 优惠券；logId 用于领实物
 */
public class LuckyGetData extends BaseData<LuckyGetData.InfoBean> implements Serializable {
    public static class InfoBean implements Serializable {
        public String id;
        public String logId;
        public String type;
        public String title;

        public String getId() {
            return id;
        }

        public String getLogId() {
            return logId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
