/*
 * Response model that adds to BaseData an info object carrying a signature string.
 */
package com.tencent.qcloud.xiaoshipin.common.data;

public class SignatureData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String signature;
    }
}
