/* Stand-in for the Tencent IM SDK's TIMCallBack: the result of a call without a value. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
