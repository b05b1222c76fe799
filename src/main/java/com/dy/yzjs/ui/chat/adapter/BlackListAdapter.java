/*
 * Shows blocked users grouped under a name header, each group in a nested BlackListItemAdapter. A
 * tap on a user's remove button passes that user's id up through ItemChildClick.remove; the
 * adapter itself changes no data.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.BlackListData;

public class BlackListAdapter extends BaseQuickAdapter<BlackListData.InfoBean, BaseViewHolder> {

    private ItemChildClick itemChildClick;

    public BlackListAdapter(int layoutResId, ItemChildClick itemChildClick) {
        super(layoutResId);
        this.itemChildClick = itemChildClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListData.InfoBean item) {
        helper.setText(R.id.tv_code, item.name);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The inner adapter gets its row layout here and its data from the group's list on the
        // next line.
        BlackListItemAdapter blackListItemAdapter = new BlackListItemAdapter(R.layout.item_black_list);
        recyclerView.setAdapter(blackListItemAdapter);
        blackListItemAdapter.setNewData(item.list);
        // Fires only for child views the inner adapter registers, which is tv_remove. position
        // indexes this group's list, so the id belongs to the tapped row.
        blackListItemAdapter.setOnItemChildClickListener((adapter, view, position) ->
                itemChildClick.remove(blackListItemAdapter.getData().get(position).userId));
    }

    public interface ItemChildClick {
        void remove(String userId);
    }
}
