/*
 * Holds one page of questions: info has a page marker and a list of ListBean entries, each a
 * question, answer and id as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class QuestionListData extends BaseData implements Serializable {

    /**
     * page : 0
     * list : [{"question":"string","answer":"string","id":"string"}]
     */

    public InfoBean info;

    public class InfoBean {
        public String page;
        public List<ListBean> list;
    }

    public class ListBean {
        public String question;
        public String answer;
        public String id;
    }
}
