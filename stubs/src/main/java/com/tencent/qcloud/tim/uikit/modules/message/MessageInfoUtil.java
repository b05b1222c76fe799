/* Stand-in for TUIKit's MessageInfoUtil: builds the messages a chat sends. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfoUtil {
    /** A message with one custom element holding data (UTF-8). */
    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        msg.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        return info;
    }
}
