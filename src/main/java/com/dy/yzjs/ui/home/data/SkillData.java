/*
 * Response model whose info payload reuses HomeData.InfoBean.ActBean rather than a type of its
 * own.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

public class SkillData extends BaseData {
    public HomeData.InfoBean.ActBean info;
}
