/*
 * Holds the list of question categories, each a type code with a name, both kept as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class QuestionTypeData extends BaseData implements Serializable {

    public List<InfoBean> info;

    public class InfoBean implements Serializable {
        public String type;
        public String name;
    }
}
