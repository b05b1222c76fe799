/* Stand-in for the Tencent IM SDK's TIMGroupSelfInfo: the logged-in user's entry in a group. */
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
    private final String nameCard;

    public TIMGroupSelfInfo(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getNameCard() {
        return nameCard;
    }
}
