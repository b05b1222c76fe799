/*
 * Extends BaseData with a single info payload whose type comes from CommitOrderData.InfoBean, and
 * exposes it through a plain getter and setter.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.ui.buycar.data.CommitOrderData;

public class PushData extends BaseData {


    /**
     * Holds CommitOrderData.InfoBean, not the nested InfoBean declared below; the two types are
     * unrelated.
     */
    private CommitOrderData.InfoBean info;

    public CommitOrderData.InfoBean getInfo() {
        return info;
    }

    public void setInfo(CommitOrderData.InfoBean info) {
        this.info = info;
    }

    private static class InfoBean {
        private String youId;
        private String content;

        public String getYouId() {
            return youId;
        }

        public void setYouId(String youId) {
            this.youId = youId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
