/*
 * Response type that adds no fields beyond those inherited from BaseData.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class AdvTransferAccountBean extends BaseData implements Serializable {

}
