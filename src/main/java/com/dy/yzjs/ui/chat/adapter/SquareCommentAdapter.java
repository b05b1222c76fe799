/*
 * Binds one top-level comment per row: avatar, author, decoded text and friendly time, plus a
 * nested list of its replies rendered by SquareReplyAdapter. Comment and delete taps are
 * registered as child clicks, so the screen's item-child listener on this adapter handles them.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.SquareDetailData;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;

public class SquareCommentAdapter extends BaseQuickAdapter<SquareDetailData.InfoBean.AssCommentsBean, BaseViewHolder> {

    public SquareCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareDetailData.InfoBean.AssCommentsBean assCommentsBean) {
        // Shows the default head image when the avatar fails to load.
        Glide.with(mContext).load(assCommentsBean.userPhoto).circleCrop()
                .error(R.mipmap.default_head).into((ImageView) helper.getView(R.id.iv_head));

        // Delete is shown only when is_one equals "1". The reply list is shown only when
        // info_comment has entries, so info_comment must not be null here.
        helper.setText(R.id.tv_name, assCommentsBean.ass_uid_name)
                .setText(R.id.tv_content, ThirdTools.getDecoding(assCommentsBean.ass_content))
                .setText(R.id.tv_time, TimeTools.getFriendCircleTime(assCommentsBean.ass_add_time))
                .setGone(R.id.tv_delete, TextUtils.equals(assCommentsBean.is_one, "1"))
                .setGone(R.id.recycler_view, assCommentsBean.info_comment.size() != 0)
                .addOnClickListener(R.id.tv_comment, R.id.tv_delete);

        RecyclerView recycler_view = helper.getView(R.id.recycler_view);

        // A new reply adapter is attached on every bind, so a recycled row never keeps the
        // previous comment's replies.
        SquareReplyAdapter adapter = new SquareReplyAdapter(R.layout.item_square_reply);
        recycler_view.setAdapter(adapter);
        adapter.setNewData(assCommentsBean.info_comment);
    }
}
