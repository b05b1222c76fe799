package com.tencent.qcloud.xiaoshipin.common.data;

import java.io.Serializable;

/**
 * 短视频接口返回的外层：status 为 "9999" 表示成功，否则 message 是错误提示
 */
public class BaseData implements Serializable {
    public String status;
    public String message;
}
