/*
 * Lists group-chat sections, each with a title and a nested grid of groups. Each parent row builds
 * its own GroupChatItemAdapter over item.list. A tap on a child is reported to the caller as a
 * pair of parent position and child position.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.GroupChatListData;

public class GroupChatListAdapter extends BaseQuickAdapter<GroupChatListData.InfoBean, BaseViewHolder> {

    /**
     * This callback receives every child tap. It must not be null, because the click lambda calls
     * it directly.
     */
    private onClick onClick;

    public GroupChatListAdapter(int layoutResId, onClick onItemClick) {
        super(layoutResId);
        this.onClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupChatListData.InfoBean item) {
        helper.setText(R.id.tv_code, item.name + "");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh child adapter is created on every bind, so a recycled row never shows the
        // previous section's groups.
        GroupChatItemAdapter adapter = new GroupChatItemAdapter(item.list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The parent position is read when the tap happens, not when the row is bound, so it
            // matches the row's current place in the list.
            onClick.click(helper.getAdapterPosition(), position);
        });
    }

    public interface onClick {
        void click(int parentPosition, int childPosition);
    }
}
