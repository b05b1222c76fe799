/*
 * Holds one page of the user's prize records. The outer info wraps the page count and the rows.
 * Each row keeps the prize title and image, when it was won, its type, a delivery status and
 * courier details as strings. Callers decide which of these to show from type and statusX.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的中奖记录；type 1 为实物，statusX 是发货状态
 */
public class LuckyRecordData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String page;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String title;
            public String image;
            /**
             * Kept as the raw string the server sends; no date parsing happens here.
             */
            public String createTime;
            public String type;
            /**
             * Gson fills this from the JSON key status, not statusX, so the field can be renamed
             * freely but the annotation value must keep matching the response.
             */
            @SerializedName("status")
            public String statusX;
            public String expressName;
            public String expressNo;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getExpressNo() {
                return expressNo;
            }
        }
    }
}
