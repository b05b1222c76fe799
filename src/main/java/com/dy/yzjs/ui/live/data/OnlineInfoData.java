/*
 * Reply for one page of viewers in a live room. info holds the page value and the viewer list, and
 * each viewer has an id, name, photo, sex and is_friend flag, all as Strings. page is a String
 * too, so a caller must parse it before comparing it with a page number.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间在线观众（分页，page 是总页数）；showMore 只在本地标记最后一个头像后显示“更多”
 */
public class OnlineInfoData extends BaseData implements Serializable {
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

        /**
         * Unlike the other replies here, ListBean is nested inside InfoBean, so it is referred to
         * as OnlineInfoData.InfoBean.ListBean.
         */
        public static class ListBean implements Serializable {
            public String userId;
            public String userName;
            public String userPhoto;
            public String userSex;
            public String is_friend;
            /**
             * Starts false on every item, including the items of each newly loaded page, so the
             * flag has to be set again after each load.
             */
            public boolean showMore;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getIs_friend() {
                return is_friend;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }
        }
    }
}
