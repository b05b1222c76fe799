/*
 * Response holding four reason lists, for cancel, reject, complaint and refund, all of the same
 * ReasonBean shape. The empty subclasses give each list its own element type while sharing the
 * name, value and selection fields.
 */
package com.dy.yzjs.common;

import java.util.List;

/**
 * 取消订单、退款、退货、投诉的原因列表
 */
public class ReasonData extends BaseData<ReasonData.InfoBean> {

    public static class InfoBean {
        /**
         * A list missing from the response stays null rather than empty, so callers check before
         * looping.
         */
        private List<CancelBean> cancel;
        private List<RejectBean> reject;
        private List<ComplaintBean> complaint;
        private List<RefundBean> refund;

        public List<CancelBean> getCancel() {
            return cancel;
        }

        public List<RejectBean> getReject() {
            return reject;
        }

        public List<ComplaintBean> getComplaint() {
            return complaint;
        }

        public List<RefundBean> getRefund() {
            return refund;
        }

        /**
         * 一条原因：dataName 显示，dataVal 提交；selected 是界面上的选中状态
         */
        public static class ReasonBean {
            private String dataName;
            private String dataVal;
            /**
             * transient and with no initialiser, so it starts false on each new object and is
             * excluded if the bean is serialized. Only setSelected changes it.
             */
            private transient boolean selected;

            public String getDataName() {
                return dataName;
            }

            public String getDataVal() {
                return dataVal;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class CancelBean extends ReasonBean {
        }

        public static class RejectBean extends ReasonBean {
        }

        public static class ComplaintBean extends ReasonBean {
        }

        public static class RefundBean extends ReasonBean {
        }
    }
}
