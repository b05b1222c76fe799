/* Stand-in for the Tencent IM SDK's TIMGroupDetailInfoResult: a group's details. */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult {
    private final String groupId, groupName, groupOwner, faceUrl;
    private final long memberNum;

    public TIMGroupDetailInfoResult(String groupId, String groupName, String groupOwner, String faceUrl, long memberNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupOwner = groupOwner;
        this.faceUrl = faceUrl;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
