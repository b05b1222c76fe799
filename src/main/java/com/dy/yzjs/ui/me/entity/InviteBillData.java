/*
 * Holds one page of invited users under info, with inviteNum and userTotalScore totals beside the
 * ListBean entries; RankBean is not referenced by the other types here, and only it is static and
 * Serializable.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class InviteBillData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String inviteNum;
        public String userTotalScore;
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String ID;
        public String userName;
        public String rankId;
        public String userPhoto;
        public String createTime;
        public String inviteScore;
        public String rankName;
        public String userId;
        public String saleMoney;
    }

    /**
     * 一个会员等级（推荐人列表按等级查看时传入）
     */
    public static class RankBean implements Serializable {
        public String rankId;
        public String rankName;
    }
}
