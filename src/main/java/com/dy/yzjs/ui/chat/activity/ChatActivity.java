/*
 * onCreate builds the whole screen in code. If the intent carries a usable ChatInfo, it then opens
 * the IM conversation, registers the activity as a global message listener and loads recent
 * history. Every message, whether from history, a successful send or a live arrival, goes through
 * addMessage, which turns it into one TextView appended to the scrolling list. The listener added
 * in onCreate is removed in onDestroy, and sending needs the conversation that onCreate sets.
 */
package com.dy.yzjs.ui.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mybase.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;

import java.util.List;

/**
 * One IM conversation (C2C or group) of the ChatInfo passed as intent data: the chat name as title,
 * the messages oldest first, and a text box that sends through the IM SDK. Messages that arrive
 * for this conversation while it is open are appended. A shared live room or video card (LiveShareData
 * JSON) shows as one line that opens the live room or the shared link; a group chat has a button
 * to the group's info screen.
 */
public class ChatActivity extends AppCompatActivity implements TIMMessageListener {
    /**
     * Set once in onCreate from the ChatInfo type and id; onNewMessages compares incoming messages
     * against its peer.
     */
    private TIMConversation conversation;
    private LinearLayout messageList;
    private ScrollView scrollView;
    private EditText editContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra(BaseActivity.INTENT_DATA);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvTitle.setPadding(0, 24, 0, 24);
        tvTitle.setOnClickListener(v -> finish());
        root.addView(tvTitle);
        // The group info screen receives only the group id string as intent data, not the ChatInfo
        // itself.
        if (chatInfo != null && chatInfo.getType() == TIMConversationType.Group) {
            Button btnInfo = new Button(this);
            btnInfo.setText("群资料");
            btnInfo.setOnClickListener(v -> startActivity(new Intent(this, GroupInfoActivity.class).putExtra(BaseActivity.INTENT_DATA, chatInfo.getId())));
            root.addView(btnInfo);
        }
        scrollView = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        editContent = new EditText(this);
        inputBar.addView(editContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(this);
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> sendText());
        inputBar.addView(btnSend);
        root.addView(inputBar);
        setContentView(root);

        // The view is built before this check, so setContentView always runs. A missing ChatInfo
        // or an empty id finishes the screen before any IM object is created or any listener is
        // registered.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            Toast.makeText(this, "会话信息有误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tvTitle.setText(chatInfo.getChatName());
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        TIMManager.getInstance().addMessageListener(this);
        // Asks for at most 50 messages with a null last message, which starts from the newest; a
        // failure only shows the SDK's description.
        conversation.getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            // Walking the list from its end appends the oldest message first, so the newest ends
            // up at the bottom of the list.
            @Override
            public void onSuccess(List<TIMMessage> messages) {
                //返回的是从新到旧
                for (int i = messages.size() - 1; i >= 0; i--) addMessage(messages.get(i));
            }
        });
    }

    private void sendText() {
        String text = editContent.getText().toString().trim();
        // Blank or whitespace-only input is ignored, and the text that is sent is trimmed.
        if (TextUtils.isEmpty(text)) return;
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The box is cleared and the message shown only after the SDK confirms the send;
                // on failure the typed text stays for another try.
                editContent.setText("");
                addMessage(message);
            }
        });
    }

    /**
     * All text elements are joined in order. A custom element is read as LiveShareData JSON, and
     * if a message has several, the last one parsed wins. A JSON parse error leaves card null, so
     * the message falls back to its text; a card, when present, replaces the text entirely.
     */
    private void addMessage(TIMMessage msg) {
        StringBuilder text = new StringBuilder();
        LiveShareData card = null;
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) text.append(((TIMTextElem) elem).getText());
            else if (elem instanceof TIMCustomElem) {
                try {
                    card = new Gson().fromJson(new String(((TIMCustomElem) elem).getData()), LiveShareData.class);
                } catch (JsonParseException e) {
                    card = null;
                }
            }
        }
        TextView tv = new TextView(this);
        if (card != null) showCard(tv, card);
        else tv.setText(text);
        tv.setPadding(24, 12, 24, 12);
        // Own messages align to the end and others to the start, which is the only visual
        // difference between the two sides.
        tv.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        messageList.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Scrolling is posted so it runs after the new view has been laid out; run at once,
        // fullScroll would stop short of it.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /** A live room card opens the room as its share link does; a video card opens its link. */
    private void showCard(TextView tv, LiveShareData card) {
        // A non-empty liveId makes it a live room card; every other card is treated as a shared
        // link.
        if (!TextUtils.isEmpty(card.liveId)) {
            tv.setText("[直播] " + card.shopName);
            // Builds the app's live room link with the card's fields as query parameters and opens
            // it through ACTION_VIEW, the same way a shared link would.
            Uri uri = Uri.parse("scheme://com.dy.yzjs/live/shoplive").buildUpon().appendQueryParameter("live_background", card.live_background)
                    .appendQueryParameter("live_head", card.live_head).appendQueryParameter("shopName", card.shopName).appendQueryParameter("shopId", card.shopId)
                    .appendQueryParameter("liveId", card.liveId).appendQueryParameter("star_level", card.star_level).build();
            tv.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, uri)));
        } else {
            tv.setText("[分享] " + card.share_url);
            Uri link = card.share_url == null ? null : Uri.parse(card.share_url);
            // Only http and https links get a click listener; a null link or any other scheme
            // leaves the line as plain text.
            if (link != null && ("http".equalsIgnoreCase(link.getScheme()) || "https".equalsIgnoreCase(link.getScheme())))
                tv.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)));
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation c = msg.getConversation();
            // Matches on peer only and skips own messages, since sendText already appends those
            // when a send succeeds. Views must change on the UI thread, so the append is posted
            // there.
            if (c != null && c.getPeer().equals(conversation.getPeer()) && !msg.isSelf()) runOnUiThread(() -> addMessage(msg));
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the global listener added in onCreate, so new messages stop reaching a
        // destroyed activity.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }
}
