/*
 * Response model whose info payload is a map from string keys to raw lists. toString prints only
 * that map.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CityData extends BaseData implements Serializable {


    public Map<String, ArrayList> info;

    @Override
    public String toString() {
        return info.toString();
    }
}
