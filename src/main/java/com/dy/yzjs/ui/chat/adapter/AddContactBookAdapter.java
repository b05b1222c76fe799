/*
 * Renders a grouped contact list. Each row is one group: a header label from getChart and a nested
 * RecyclerView of that group's users through LinkUserAdapter2. Taps go to OnItemClickCallBack.
 * Tapping a user passes its is_friend value with its user id; tapping a child view inside a user's
 * row passes the literal "add" with the id.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContractFriendList;

public class AddContactBookAdapter extends BaseQuickAdapter<ContractFriendList.InfoBean, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;

    public AddContactBookAdapter(int layoutResId, OnItemClickCallBack onItemClickCallBack) {
        super(layoutResId);
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractFriendList.InfoBean observerData) {
        helper.setText(R.id.tv_code, observerData.getChart());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new inner adapter is made on every bind, so each lambda below reads this group's list,
        // and position indexes into that list.
        LinkUserAdapter2 linkUserAdapter = new LinkUserAdapter2(observerData.getList());
        recyclerView.setAdapter(linkUserAdapter);
        linkUserAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClickCallBack.click(linkUserAdapter.getData().get(position).getIs_friend(), linkUserAdapter.getData().get(position).getUserId()));
        linkUserAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClickCallBack.click("add", linkUserAdapter.getData().get(position).getUserId()));


    }

    public interface OnItemClickCallBack {
        /**
         * friend holds either the user's is_friend string or the literal "add", so the receiver
         * has to tell these two cases apart.
         */
        void click(String friend, String userId);
    }
}
