/* Stand-in for the Tencent IM SDK's TIMGroupMemberInfo: a member to put in a new group. */
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
