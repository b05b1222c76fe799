/*
 * Response whose info lists category records holding both an id/cat_id pair and a name/cat_name
 * pair; none of them are filled in or checked here.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GoodsCatesBean extends BaseData {

    public List<InfoBean> info;

    public static class InfoBean {
        public String id;
        public String cat_id;
        public String cat_name;
        public String name;
    }
}
