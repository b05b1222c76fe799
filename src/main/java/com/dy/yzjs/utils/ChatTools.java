/*
 * Sends custom messages through the IM SDK. sendMessage wraps a recipient id and some text in
 * CustomMsgData and passes it on as a group message. sendCustomMsg turns the data into JSON bytes,
 * attaches them to a TIMMessage and sends it. The outcome is logged and passed to the given
 * IMCustomCallBack, but sendMessage's own callback ignores it. Each getInstance call returns a new
 * instance, since the class keeps no state.
 */
package com.dy.yzjs.utils;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.ui.goods.entity.CustomMsgData;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * @description 聊天工具
 */
public class ChatTools {

    public static synchronized ChatTools getInstance() {
        return new ChatTools();
    }

    /**
     * 发送自定义消息到群聊
     *
     * @param groupId  群聊会话ID
     * @param toID     消息数据中的对方
     * @param content  文本内容
     */
    public void sendMessage(final int groupId, String toID, String content) {
        CustomMsgData itemChatComment = new CustomMsgData(toID, content);
        // Type 1 is not 0, so this always goes to a group conversation, with the group id turned
        // into a string.
        sendCustomMsg(1, groupId + "", itemChatComment, new IMCustomCallBack() {
            @Override
            public void onSuccess(TIMMessage message) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 发送自定义消息
     *
     * @param timConverType  0 个人聊天，其他为群聊
     * @param chatID         会话ID
     * @param entity         消息数据
     * @param customCallBack 发送结果回调
     */
    private void sendCustomMsg(int timConverType, String chatID, CustomMsgData entity, IMCustomCallBack customCallBack) {

        LogUtils.e("sendMSG=" + new Gson().toJson(entity));
        // Only 0 selects a one-to-one conversation, and every other value selects a group.
        TIMConversationType convertType = timConverType == 0 ? TIMConversationType.C2C : TIMConversationType.Group;
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The payload is the JSON form of the entity, encoded with the platform's default charset.
        elem.setData(new Gson().toJson(entity).getBytes());
        elem.setDesc("this is one custom message");
        //将elem添加到消息
        if (timMessage.addElement(elem) != 0) {
            // A nonzero result from addElement means the element was not attached. In that case
            // nothing is sent and neither callback runs.
            LogUtils.d("addElement failed");
            return;
        }
        TIMManager.getInstance().getConversation(convertType, chatID)
                .sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("send message failed. code: " + i + " errmsg: " + s);
                        // The callback is called here with no null check, so callers must always
                        // pass one.
                        customCallBack.onError(i, s);
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                        LogUtils.e("SendMsg ok");
                        customCallBack.onSuccess(message);
                    }
                });
    }

    /**
     * Receives the outcome of sendCustomMsg: the sent message on success, or the SDK's error code
     * and text on failure.
     */
    public interface IMCustomCallBack {
        void onSuccess(TIMMessage message);

        void onError(int code, String msg);
    }
}
