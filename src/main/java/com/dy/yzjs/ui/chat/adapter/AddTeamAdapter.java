/*
 * Renders users grouped under a header from getChart, each group with a nested RecyclerView driven
 * by LinkUserTeamAdapter. Taps on a user report its is_friend value and user id through
 * OnItemClickCallBack. A child-view tap inside a user's row reports the literal "add" instead, so
 * one callback serves both viewing and adding.
 */
package com.dy.yzjs.ui.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.TeamFriendList;

public class AddTeamAdapter extends BaseQuickAdapter<TeamFriendList.InfoBean, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;

    public AddTeamAdapter(int layoutResId, OnItemClickCallBack onItemClickCallBack) {
        super(layoutResId);
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFriendList.InfoBean observerData) {
        helper.setText(R.id.tv_code, observerData.getChart());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Built per bind around this group's list, so the click lambdas' positions index this
        // group's users.
        LinkUserTeamAdapter linkUserTeamAdapter = new LinkUserTeamAdapter(observerData.getList());
        recyclerView.setAdapter(linkUserTeamAdapter);
        // getData() of the inner adapter is the list passed in above, so position maps directly to
        // a user of this group.
        linkUserTeamAdapter.setOnItemClickListener((adapter, view, position) -> onItemClickCallBack.click(linkUserTeamAdapter.getData().get(position).getIs_friend(), linkUserTeamAdapter.getData().get(position).getUserId()));
        linkUserTeamAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClickCallBack.click("add", linkUserTeamAdapter.getData().get(position).getUserId()));

    }

    public interface OnItemClickCallBack {
        /**
         * friend is either the user's is_friend value or "add", depending on which part of the row
         * was tapped.
         */
        void click(String friend, String userId);
    }

}
