/*
 * Response model whose info is a flat list of options, each with an int id, a detail text and an
 * isSelect flag.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ReportData extends BaseData {

    public List<InfoBean> info;

    public static class InfoBean {

        public int id;
        public String detail;
        public boolean isSelect;
    }
}
