/*
 * Holds the text of a single question and its answer under info, with no id field.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class QuestionInfoData extends BaseData implements Serializable {

    /**
     * question : string
     * answer : string
     */

    public InfoBean info;

    public class InfoBean {
        public String question;
        public String answer;
    }
}
