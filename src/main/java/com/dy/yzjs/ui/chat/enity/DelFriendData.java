/*
 * Adds no fields, so a parsed response keeps only the fields inherited from BaseData.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

public class DelFriendData extends BaseData {
}
