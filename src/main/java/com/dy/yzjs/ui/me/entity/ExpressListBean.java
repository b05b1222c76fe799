/*
 * Holds a tracking result under info: ShipperCode, LogisticCode, Success and State strings plus a
 * Traces list whose entries pair AcceptTime with AcceptStation; unlike most classes here it is not
 * Serializable.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ExpressListBean extends BaseData {
    public InfoBean info;
    public static class InfoBean {
        public String EBusinessID;
        public String ShipperCode;
        public String Success;
        public String LogisticCode;
        public String State;
        public List<TracesBean> Traces;
        public static class TracesBean {
            public String AcceptTime;
            public String AcceptStation;
        }
    }
}
