/*
 * Response type whose info object carries a single conceal string.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

public class ConcealData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
       public String conceal;
    }


}
