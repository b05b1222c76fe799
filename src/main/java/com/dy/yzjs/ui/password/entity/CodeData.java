/*
 * Serializable response type that adds nothing to BaseData's own fields.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class CodeData extends BaseData implements Serializable {
}
