/*
 * Lists contact sections, each with a title and a nested SelectUserAdapter for picking people. A
 * tap on a person is reported to the caller as a pair of section position and person position.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

public class SelectContactAdapter extends BaseQuickAdapter<ContactBookData.InfoBean, BaseViewHolder> {
    /**
     * The callback must be non-null, because every child tap calls it directly.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public SelectContactAdapter(int layoutResId, OnItemClickCallBack onItemClickCallBack) {
        super(layoutResId);
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean item) {
        helper.setText(R.id.tv_code, item.name);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new child adapter is created on each bind. Selection state therefore lives in the list
        // items, not in the adapter.
        SelectUserAdapter adapter = new SelectUserAdapter(item.list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The parent position is read when the tap happens, so it still matches the row's
            // current index after the list has changed.
            onItemClickCallBack.click(helper.getAdapterPosition(), position);
        });
    }

    public interface OnItemClickCallBack {
        void click(int parentPosition, int childPosition);
    }
}
