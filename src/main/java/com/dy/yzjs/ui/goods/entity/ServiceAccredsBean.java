/*
 * Holds one accreditation as name, description and image strings.
 */
package com.dy.yzjs.ui.goods.entity;

public class ServiceAccredsBean {

    public String accredName;
    public String accredDesc;
    public String accredImg;
}
