/*
 * Binds each contact group to a row showing the group's name above a nested list of its members. A
 * tap on any member is forwarded to the callback supplied at construction. The outer adapter owns
 * the group list, and every bind builds a fresh inner adapter over that group's member list.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

public class ShareListAdapter extends BaseQuickAdapter<ContactBookData.InfoBean, BaseViewHolder> {

    /**
     * Must be non-null, because every member tap calls it directly.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public ShareListAdapter(int layoutResId, OnItemClickCallBack onItemClickCallBack) {
        super(layoutResId);
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean infoBean) {
        helper.setText(R.id.tv_code, infoBean.name);
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        LinkUserShareAdapter adapter = new LinkUserShareAdapter(infoBean.list);

        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // Reads the member from the inner adapter's current data, not from infoBean, so the
            // tapped position and the returned entry always come from the same list.
            onItemClickCallBack.click(adapter.getData().get(position));
        }));
    }


    public interface OnItemClickCallBack {
        void click(ContactBookData.InfoBean.ListBean listBean);
    }

}
