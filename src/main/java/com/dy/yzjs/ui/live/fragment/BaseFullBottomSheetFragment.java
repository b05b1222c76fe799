/*
 * Shows a bottom sheet of comments for one video, where a user can page through top-level
 * comments, expand or fold each comment's replies, post a comment or a reply, and delete their own
 * comments. The shared field pid marks the current target: empty for a top-level post, or the id
 * of the comment being replied to or expanded, and it is cleared after each reply request returns.
 * mPosition and page2 track which row's replies are being paged. Each time the count changes, a
 * CommonBus event goes out on EventBus. setVideo must be called before the view is created,
 * because onCreateView already starts the first comment request.
 */
package com.dy.yzjs.ui.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.CommonListAdapter;
import com.dy.yzjs.ui.live.data.CommonBus;
import com.dy.yzjs.ui.live.data.VideoCommonData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.DataStatistics;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {
    RelativeLayout rlReply, rlRoot;
    CommonListAdapter adapter;
    private Context mContext;
    RecyclerView recyclerView;
    View footerView;
    EditText editContent, editContent2;
    /**
     * Adapter index of the row whose reply paging is in progress; responses are applied to
     * whatever row it points to when they arrive.
     */
    int mPosition;
    ImageView ivSend, ivSend2;
    VideoCommonData videoCommonData;
    TextView tvCommonTotal;
    /**
     * Data of the most recently tapped row, read by every child-click branch.
     */
    VideoCommonData.InfoBean.ListBean listBean;
    private View view;
    /**
     * Zero until setVideo is called; both the comment list request and the post request send it.
     */
    private int videoId;
    private List<VideoCommonData.InfoBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Next top-level page to request. getCommon moves it forward only when the server reports more
     * pages.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * An empty string means a new post is top-level. Otherwise it holds the parent comment id,
     * which sendCommon and getMore pass as is.
     */
    private String pid = "";
    /**
     * Reply paging is shared by all rows, three replies per page. It goes back to 1 when a
     * different row is expanded or acted on, when a row is folded, or after a post succeeds.
     */
    private int page2 = 1;
    private int pageSize2 = 3;
    public static BaseFullBottomSheetFragment getInstance() {
        return new BaseFullBottomSheetFragment();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }
    @Override
    public void onStart() {
        super.onStart();

        // A transparent container background lets the inflated layout's own shape show through.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet is fixed at the peek height, so even in the expanded state it covers two
            // thirds of the screen, not the full screen.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);

            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            // The sheet opens fully expanded and never rests at the peek state first.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // view was set in onCreateView, which runs before onStart, so the back button already
            // exists here.
            ImageView iv_back = view.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;// 全屏
        // Integer division: on a 2400px-high screen, 2400 - 2400/3 = 1600px.
        return peekHeight - peekHeight / 3;// 屏幕的2/3
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // initViews below wires everything and fires the first request, so videoId must already be
        // set.
        view = inflater.inflate(R.layout.fragment_common_video, container, false);
        initViews(view);
        return view;
    }

    public void setVideo(int videoId) {
        this.videoId = videoId;
    }

    private void getMore() {
        // pid is converted to an int and sent as the parent comment whose replies are requested,
        // with page page2 and three replies per page.
        HttpFactory.getInstance().getVideoMoreList(MsStringUtils.str2int(pid), page2, pageSize2).compose(HttpObserver.schedulers(mContext)).as(HttpObserver.life(this)).subscribe(new HttpObserver<VideoCommonData>(new HttpSuccessListener<VideoCommonData>() {
            @Override
            public void success(VideoCommonData data) {
                // pid is cleared on success and on error, so a later send is top-level unless a
                // new reply target is chosen.
                pid = "";
                Log.e("success: ", mPosition + "---------");
                // "9999" is the success status this class checks on every response.
                if (data != null && data.status.equals("9999")) {
                    if (adapter.getData().size() > 0) {
                        if (data.info.list != null && data.info.list.size() > 0) {
                            List<VideoCommonData.InfoBean.ListBean> beanList = adapter.getData().get(mPosition).levelList;
                            // The collapsed row already shows one reply. If the first page of
                            // replies starts with that same id, it is dropped so it is not listed
                            // twice. This check runs only for page 1.
                            if (page2 == 1 && beanList != null && beanList.size() > 0 && beanList.get(0).id == data.info.list.get(0).id) {
                                data.info.list.remove(0);
                            }
                        }
                    }
                    // info.pageSize is treated as a total here, just as getCommon shows it as the
                    // comment total.
                    adapter.getData().get(mPosition).levelCount = data.info.pageSize;
                    adapter.getData().get(mPosition).levelList.addAll(data.info.list);
                    adapter.notifyItemChanged(mPosition);
                    // Advanced only on success, so a failed request retries the same reply page.
                    page2++;
                }
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                pid = "";
            }
        }));
    }

    private void initViews(View view) {
        rlRoot = view.findViewById(R.id.rl_root);
        rlReply = view.findViewById(R.id.rl_reply);
        ivSend = view.findViewById(R.id.iv_send);
        ivSend2 = view.findViewById(R.id.iv_send2);
        editContent = view.findViewById(R.id.edit_content);
        editContent2 = view.findViewById(R.id.edit_content2);
        tvCommonTotal = view.findViewById(R.id.tv_common_total);
        recyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CommonListAdapter(R.layout.item_video_common_list);
        adapter.setFragment(this);
        footerView = View.inflate(mContext, R.layout.fragment_common_video_footer, null);

        // Detects the soft keyboard by comparing the visible window frame with the root view
        // height. Example: screen 2400, r.top 0, r.bottom 1500, so the difference is 900 > 150 and
        // the padding is 900. Because 2400 - 1500 ≥ 200, that bottom padding is applied. With the
        // keyboard closed, r.bottom is near 2400 and the padding is reset to 0.
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //判断窗口可见区域大小
            rlRoot.getWindowVisibleDisplayFrame(r);
            //获得屏幕高度
            int screenHeight = rlRoot.getRootView().getHeight();
            //输入法的高度
            int heightDifference = screenHeight - (r.bottom - r.top);
            int padding = 0;
            if (heightDifference > 150) {
                // 说明键盘弹起
                padding = 900;
            } else {
                padding = 600;
            }
            if (screenHeight - r.bottom < 200) {
                // 说明键盘收起
                rlRoot.setPadding(0, 0, 0, 0);
            } else {
                rlRoot.setPadding(0, 0, 0, padding);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading more stops when there is no response yet or the last response returned
                // fewer than pageSize rows. In that case the footer is shown and no request is
                // made.
                if (videoCommonData == null || videoCommonData.info.list == null || videoCommonData.info.list.size() < pageSize) {
                    adapter.setFooterView(footerView);
                    adapter.setEnableLoadMore(false);
                } else {
                    getCommon();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taken before the view id is checked, because all three branches work on this
                // row.
                listBean = (VideoCommonData.InfoBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_action) {
                    if (mPosition != position) {
                        page2 = 1;
                    }
                    mPosition = position;
                    // The commenter's user id is compared with the logged-in ID: on a match the
                    // action deletes, otherwise it opens the reply box aimed at this comment.
                    if (listBean.userId.equals(AppDiskCache.getLogin().ID)) {
                        delAction(listBean.id);
                    } else {
                        // Setting pid turns the next sendCommon into a reply to this comment.
                        pid = "" + listBean.id;
                        rlReply.setVisibility(View.VISIBLE);
                        editContent2.setHint("回复 @" + listBean.userName);
                        KeyboardUtils.showSoftInput(editContent2);
                    }

                } else if (view.getId() == R.id.tv_more) {
                    pid = listBean.id + "";
                    // If the same row is tapped again, page2 is kept so paging continues.
                    // Switching rows restarts at page 1.
                    if (mPosition != position) {
                        //下拉展示更多时，小角标为1.避免在点击“展开”时，点击其他item展开分页时出现问题；
                        mPosition = position;
                        page2 = 1;
                    }
                    getMore();
                } else if (view.getId() == R.id.ll_fold) {
                    page2 = 1;
                    mPosition = position;
                    // Folding keeps only the first reply and resets page2. On the next expand,
                    // getMore's duplicate check drops that first reply from page 1 again.
                    VideoCommonData.InfoBean.ListBean bean = listBean.levelList.get(0);
                    listBean.levelList.removeAll(listBean.levelList);
                    adapter.notifyItemChanged(position);
                    listBean.levelList.add(bean);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Tapping the reply overlay cancels the reply and clears pid, so a send from the main
        // input is top-level.
        rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(editContent2);
                rlReply.setVisibility(View.GONE);
                pid = "";
            }
        });
        // Starts disabled. The text watcher below turns it on and changes its background once the
        // input has any text.
        ivSend.setEnabled(false);
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The 50-character limit is counted after trimming; text that is only spaces
                    // counts as empty.
                    if (content.length() > 50) {
                        ToastUtils.show(mContext, "评论内容最大50字符");
                    } else {
                        KeyboardUtils.hideSoftInput(editContent);
                        // Stays disabled while the request runs; both sendCommon callbacks turn it
                        // back on.
                        ivSend.setEnabled(false);
                        sendCommon(content);
                    }
                } else {
                    ToastUtils.show(mContext, "请输入评论内容");
                }
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                if (input.length() > 0) {
                    ivSend.setBackground(mContext.getDrawable(R.drawable.shape_24pt_fe3838));
                    ivSend.setEnabled(true);
                } else {
                    ivSend.setBackground(mContext.getDrawable(R.drawable.shape_24pt_rectangle));
                    ivSend.setEnabled(false);
                }
            }
        });
        ivSend2.setEnabled(false);
        ivSend2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editContent2.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() > 50) {
                        ToastUtils.show(mContext, "回复内容最大50字符");
                    } else {
                        KeyboardUtils.hideSoftInput(editContent2);
                        ivSend2.setEnabled(false);
                        sendCommon(content);
                    }
                } else {
                    ToastUtils.show(mContext, "请输入回复内容");
                }
            }
        });
        editContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                if (input.length() > 0) {
                    ivSend2.setBackground(mContext.getDrawable(R.drawable.shape_24pt_fe3838));
                    ivSend2.setEnabled(true);
                } else {
                    ivSend2.setBackground(mContext.getDrawable(R.drawable.shape_24pt_rectangle));
                    ivSend2.setEnabled(false);
                }
            }
        });
        // The initial load: replies start at page 1 and top-level comments at page 1 through
        // refresh.
        page2 = 1;
        refresh();
    }

    private void delAction(int id) {
        // The comment id and the literal 2 go straight to delVideo.
        HttpFactory.getInstance().delVideo(id, 2).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                // pid is cleared whatever the outcome.
                pid = "";
                if (data.status.equals("9999")) {
                    // Removes the row whose comment id matches the deleted one.
                    int index = -1;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).id == id) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    // After a delete, the total shown is the server count minus one.
                    videoCommonData.info.pageSize = videoCommonData.info.pageSize - 1;
                    tvCommonTotal.setText(videoCommonData.info.pageSize + "条评论");
                    // The event carries the video id and the updated total.
                    EventBus.getDefault().post(new CommonBus(videoId, videoCommonData.info.pageSize));
                } else {
                    if (!TextUtils.isEmpty(data.message)) {
                        ToastUtils.show(getActivity(), data.message);
                    } else {
                        ToastUtils.show(getActivity(), "删除评论失败");
                    }
                }
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                pid = "";
            }
        }));
    }

    private void sendCommon(String content) {
        // An analytics event is logged before the request is sent.
        DataStatistics.getInstance(getContext()).addUmengAction("app_shortList_comment");
        HttpFactory.getInstance().addEva(videoId, "" + pid, content).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                // Both send buttons are re-enabled on every reply. The input watchers turn them
                // off again once the text is cleared below.
                ivSend.setEnabled(true);
                ivSend2.setEnabled(true);
                if (data.status.equals("9999")) {
                    // On success the reply state is reset, both inputs are emptied, the reply box
                    // is hidden and the list reloads from page 1, so the new comment shows up.
                    page2 = 1;
                    pid = "";
                    editContent.setText("");
                    editContent2.setText("");
                    rlReply.setVisibility(View.GONE);
                    refresh();
                } else {
                    if (!TextUtils.isEmpty(data.message)) {
                        ToastUtils.show(getActivity(), data.message);
                    } else {
                        // On failure pid is still set, so the toast says reply failed for a reply
                        // and comment failed for a top-level post.
                        if (!TextUtils.isEmpty(pid) && pid.length() > 0) {
                            ToastUtils.show(getActivity(), "回复失败");
                        } else {
                            ToastUtils.show(getActivity(), "评论失败");
                        }
                    }
                }
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                ivSend.setEnabled(true);
                ivSend2.setEnabled(true);
                if (!TextUtils.isEmpty(pid) && pid.length() > 0) {
                    ToastUtils.show(getActivity(), "回复失败");
                } else {
                    ToastUtils.show(getActivity(), "评论失败");
                }
            }
        }));
    }

    private void refresh() {
        // Resets only the top-level page; reply paging is left as is.
        page = 1;
        getCommon();
    }

    private void getCommon() {
        HttpFactory.getInstance().getVideoEvaList(videoId, page, pageSize).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<VideoCommonData>(new HttpSuccessListener<VideoCommonData>() {
            @Override
            public void success(VideoCommonData data) {
                // Stored so the load-more listener can check how many rows the last page returned.
                videoCommonData = data;
                if (videoCommonData != null && data.status.equals("9999")) {
                    tvCommonTotal.setText(videoCommonData.info.pageSize + "条评论");
                    // Subscribers get the video id and the total reported by the server.
                    EventBus.getDefault().post(new CommonBus(videoId, videoCommonData.info.pageSize));
                    if (page == 1) {
                        // On the first page, a non-empty result replaces all rows and an empty one
                        // shows the no-data layout.
                        if (data.info.list.size() == 0) {
                            adapter.setEmptyView(R.layout.empty_nodata_video, recyclerView);
                        } else {
                            adapter.setNewData(data.info.list);
                        }
                    } else {
                        // Later pages are appended, and loadMoreComplete ends the adapter's
                        // loading state.
                        adapter.addData(data.info.list);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                    // info.page is compared as the total page count. Example: page 1 and info.page
                    // 3 moves page to 2 and keeps load-more on. With page 3 and info.page 3, the
                    // footer appears instead.
                    if (data.info.page > page) {
                        page++;
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setFooterView(footerView);
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                adapter.loadMoreFail();
            }
        }));
    }

    /**
     * Removes the reply at index from the row at position and lowers that row's levelCount by one,
     * then redraws only that row. Both indexes must be in range of the current adapter data.
     */
    public void changeReply(int position, int index) {
        adapter.getData().get(position).levelCount = adapter.getData().get(position).levelCount - 1;
        adapter.getData().get(position).levelList.remove(index);
        adapter.notifyItemChanged(position);
    }
}
