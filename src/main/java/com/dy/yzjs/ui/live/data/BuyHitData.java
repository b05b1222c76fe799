/*
 * Response model whose info is a flat list of strings, beside the fields BaseData holds.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class BuyHitData extends BaseData {

    public List<String> info;
}
