/*
 * Response listing areas as id and name strings; each non-static InfoBean keeps a hidden reference
 * to its outer instance.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class OneTownAreaData extends BaseData implements Serializable {

    public List<InfoBean> info;

    public class InfoBean implements Serializable {
        public String area_id;
        public String area_name;
    }
}
