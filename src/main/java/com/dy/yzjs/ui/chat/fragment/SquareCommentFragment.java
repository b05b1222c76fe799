/*
 * Shows the comments of one square post and lets the user reply to them or delete them.
 * newInstance stores the post data and the isPusher flag in the arguments. onViewReallyCreated
 * reads them back, attaches the adapter and loads the comments through info(). Tapping a comment's
 * reply view opens a bottom input popup whose text goes to replyComment, and tapping its delete
 * view opens a confirm dialog that leads to deleteComment. After a reply, the host
 * SquareDetailActivity is told to reload its own data instead of this list being patched locally.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.ui.chat.adapter.SquareCommentAdapter;
import com.dy.yzjs.ui.chat.enity.SquareDetailData;
import com.dy.yzjs.ui.live.activity.CustomEditTextBottomPopup;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.DialogUtils;
import com.lxj.xpopup.XPopup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SquareCommentFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The keys "data" and "isPusher" must match the ones read in onViewReallyCreated. A fragment
     * built any other way has no arguments, so getArguments() returns null there.
     */
    public static SquareCommentFragment newInstance(boolean isPusher, BaseWebViewData viewData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", viewData);
        bundle.putBoolean("isPusher", isPusher);
        SquareCommentFragment fragment = new SquareCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BaseWebViewData viewData;
    private boolean isPusher;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_square_comment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // isPusher defaults to false when absent. It also chooses the popup prefix and the
        // ass_is_comment value sent with replies.
        isPusher = getArguments().getBoolean("isPusher", false);
        viewData = (BaseWebViewData) getArguments().getSerializable("data");
        commentAdapter = new SquareCommentAdapter(R.layout.item_square_comment);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        commentAdapter.setOnItemChildClickListener(this);
        getData();
    }

    private void getData() {
        // The post is identified by viewData.title and viewData.content as the caller packed them.
        // A status of "9999" replaces the whole list with info.ass_comments, and any other status
        // only shows the message.
        HttpFactory.getInstance().info(AppDiskCache.getLogin().token, viewData.title, viewData.content).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                commentAdapter.setNewData(data.info.ass_comments);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    private SquareCommentAdapter commentAdapter;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is captured here so the popup callback replies to this comment even though it
        // fires later.
        SquareDetailData.InfoBean.AssCommentsBean bean = commentAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_comment:
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(new CustomEditTextBottomPopup(getActivity(), data -> {
                            // Empty input closes the popup without sending anything.
                            if (TextUtils.isEmpty(data))
                                return;
                            replyComment(bean, data);
                        }, (isPusher ? "回复" : "评论") + bean.ass_uid_name))
                        .show();
                break;
            case R.id.tv_delete:
                showDeleteDialog(bean.id, position);
                break;
        }
    }

    private void showDeleteDialog(String id, int position) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER).setlayoutPading(60, 0, 60, 0).setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt).setOnChildViewclickListener((v, dialog) -> {
            TextView title = v.findViewById(R.id.prompt_title);
            TextView content = v.findViewById(R.id.prompt_content);
            TextView cancel = v.findViewById(R.id.prompt_cancel);
            TextView sure = v.findViewById(R.id.prompt_sure);
            sure.setText("删除");
            title.setText("提示");
            content.setText("确认删除吗？");
            cancel.setOnClickListener(view -> {
                DialogUtils.dismiss();
            });
            sure.setOnClickListener(view -> {
                DialogUtils.dismiss();
                deleteComment(id, position);
            });
        }).show();
    }

    private void deleteComment(String id, int position) {
        HttpFactory.getInstance().delAssociate(AppDiskCache.getLogin().token, id).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                showToast(data.message, 5);
                // The row is removed by the position captured when delete was tapped, then the
                // whole list is redrawn.
                commentAdapter.getData().remove(position);
                commentAdapter.notifyDataSetChanged();
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    private void replyComment(SquareDetailData.InfoBean.AssCommentsBean bean, String data) {
        // ConcurrentHashMap rejects null values, so the token, the ids and the reply text must all
        // be non-null or put throws.
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("ass_id", bean.ass_id);
        // The reply text is turned into bytes in the platform charset and passed through
        // Base64Utils.encrypt before sending.
        map.put("ass_content", Base64Utils.encrypt(data.getBytes()));
        map.put("id", bean.id);
        map.put("ass_reply_uid", bean.ass_uid);
        // Sends "2" when isPusher is set and "1" otherwise, the same switch that picks the popup
        // prefix.
        map.put("ass_is_comment", isPusher ? "2" : "1");
        // The host activity must be a SquareDetailActivity, because on success it is cast to that
        // type and its getData is called.
        HttpFactory.getInstance().replyComment(map).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(s -> {
            ((SquareDetailActivity) getActivity()).getData();
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }
}
