/* Stand-in for the Tencent IM SDK's TIMGroupMemberResult: the outcome of adding or removing one member. */
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    /** 1 for done, 0 for failed, 2 when it already was so. */
    public long getResult() {
        return result;
    }
}
