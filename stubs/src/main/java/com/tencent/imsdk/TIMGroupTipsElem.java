/* Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group event element. */
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
