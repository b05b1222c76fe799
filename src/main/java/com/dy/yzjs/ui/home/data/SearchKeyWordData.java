/*
 * Response whose info is a plain list of keyword strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SearchKeyWordData extends BaseData {

    public List<String> info;
}
