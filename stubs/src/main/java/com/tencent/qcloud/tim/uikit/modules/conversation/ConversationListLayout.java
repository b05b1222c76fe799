/*
 * Stand-in for TUIKit's ConversationListLayout: a list of the conversations in
 * ConversationManagerKit's provider, one row each (title, last message, time, unread count),
 * reporting taps and long presses to the listeners set on it.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ListAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Rows are built in code as two lines of text with no avatar, unlike TUIKit, whose
     * conversation adapter inflates row layouts that show the peer's avatar.
     */
    private class ListAdapter extends Adapter<ViewHolder> {
        private List<ConversationInfo> data() {
            return ConversationManagerKit.getInstance().getProvider().getDataSource();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < 2; i++) {
                TextView t = new TextView(c);
                t.setSingleLine(true);
                t.setTextColor(i == 0 ? Color.BLACK : Color.GRAY);
                t.setTextSize(i == 0 ? 16 : 13);
                row.addView(t);
            }
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ConversationInfo info = data().get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            String unread = info.getUnRead() > 0 ? "  (" + (info.getUnRead() > 99 ? "99+" : info.getUnRead()) + ")" : "";
            ((TextView) row.getChildAt(0)).setText((info.isTop() ? "[置顶] " : "") + info.getTitle() + unread);
            String time = info.getLastMessageTime() == 0 ? ""
                    : DateFormat.format("MM-dd HH:mm", info.getLastMessageTime() * 1000) + "  ";
            ((TextView) row.getChildAt(1)).setText(time + info.getLastMessage());
            row.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (clickListener != null && p != NO_POSITION) clickListener.onItemClick(v, p, data().get(p));
            });
            row.setOnLongClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (longClickListener != null && p != NO_POSITION) longClickListener.OnItemLongClick(v, p, data().get(p));
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return data().size();
        }
    }
}
