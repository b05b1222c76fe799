/* Stand-in for TUIKit's MessageInfo: a chat message wrapping the IM SDK message that carries it. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private TIMMessage timMessage;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
