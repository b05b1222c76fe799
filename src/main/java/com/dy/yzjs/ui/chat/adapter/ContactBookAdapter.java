/*
 * Renders contact groups: each row shows the group name and a nested RecyclerView of that group's
 * users through LinkUserAdapter. Tapping a user passes only its userId to OnItemClickCallBack.
 * Unlike the add-contact lists, there is no friend flag and no child-click path.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

public class ContactBookAdapter extends BaseQuickAdapter<ContactBookData.InfoBean, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;

    public ContactBookAdapter(int layoutResId, OnItemClickCallBack onItemClickCallBack) {
        super(layoutResId);
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean observerData) {
        helper.setText(R.id.tv_code, observerData.name);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh inner adapter per bind keeps the click lambda tied to this group's list.
        LinkUserAdapter linkUserAdapter = new LinkUserAdapter(observerData.list);
        recyclerView.setAdapter(linkUserAdapter);
        linkUserAdapter.setOnItemClickListener((adapter, view, position) -> onItemClickCallBack.click(linkUserAdapter.getData().get(position).userId));
    }

    public interface OnItemClickCallBack {
        /**
         * Receives the userId of the tapped user from the nested list.
         */
        void click(String userId);
    }

}
