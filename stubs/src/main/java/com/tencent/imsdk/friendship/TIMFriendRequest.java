/* Stand-in for the Tencent IM SDK's TIMFriendRequest: whom to add as a friend, and how. */
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;
    private int addType;

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
