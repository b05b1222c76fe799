/*
 * Response type whose info list holds ads, each as name, file, URL and go-type strings.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class AdData extends BaseData {

  public List<InfoBean> info;

  public static class InfoBean {
    public String adName;
    public String adFile;
    public String adURL;
    public String goType;
  }
}
