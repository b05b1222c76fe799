/*
 * Shows a video's comments in a bottom-sheet dialog and lets the user page through comments,
 * expand replies, post comments or replies, and delete their own comments. getCommon pages
 * top-level comments into the adapter, getMore appends nested replies to one row, and sendCommon
 * posts text and then reloads page 1. The flow is steered by shared state: pid holds the comment
 * being replied to or expanded, mPosition holds the row being acted on, and page/page2 count
 * pages. Two CustomEditTextEmojiPopup2 inputs are used: custom2 for top-level comments and
 * customReply for replies. A global-layout listener pads the layout while the keyboard is up, and
 * Back or cancel first collapses any open input panel. setVideo must be called before the view is
 * created, because initViews immediately loads comments for videoId.
 */
package com.dy.yzjs.ui.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dy.yzjs.ui.live.window.CustomEditTextEmojiPopup2;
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

public class VideoBaseFullBottomSheetFragment extends BottomSheetDialogFragment {
    private Context mContext;
    /**
     * Set only through setVideo and stays 0 otherwise. It is sent with every list and post request
     * and in the CommonBus event.
     */
    private int videoId;
    RecyclerView recyclerView;
    ViewGroup rlRoot;
    RelativeLayout rlReply;
    ImageView ivSend, ivSend2;
    EditText editContent, editContent2;
    TextView tvCommonTotal;
    /**
     * Adapter index of the row the last action targeted. The success callbacks of getMore and
     * delAction read it later, so it must still point at the same row when the response arrives.
     */
    int mPosition;
    View footerView;
    CommonListAdapter adapter;
    /**
     * Row last tapped in onItemChildClick; the fold and reply branches work on it.
     */
    VideoCommonData.InfoBean.ListBean listBean;
    /**
     * Last response from getCommon. The load-more listener checks its list size against pageSize
     * to decide whether another page may exist.
     */
    VideoCommonData videoCommonData;
    /**
     * Empty or null means a top-level comment. It is set to a row's id before a reply or a "more"
     * request and cleared by those requests' callbacks.
     */
    private String pid; //是否是回复(子级)

    private List<VideoCommonData.InfoBean.ListBean> listBeans = new ArrayList<>();
    /**
     * page counts top-level comment pages from 1, with pageSize 10 per request. page2 counts reply
     * pages of the expanded row, with pageSize2 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private int page2 = 1;
    private int pageSize2 = 3;
    private RelativeLayout rl_reply_2;
    private View view;
    private RelativeLayout btmcontainer;
    CustomEditTextEmojiPopup2 custom2,customReply;
    /**
     * Set when the layout listener sees a keyboard taller than 150 px, so the next layout without
     * a keyboard can restore the bottom input.
     */
    boolean boardout = false;

    /**
     * Creates the fragment with no arguments; setVideo has to be called on it before it is shown.
     */
    public static VideoBaseFullBottomSheetFragment getInstance() {
        return new VideoBaseFullBottomSheetFragment();
    }

    //此方法在onCreateView之前调用
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Creates a plain BottomSheetDialog; its height and state are set later, in onStart.
        return new BottomSheetDialog(getContext());
    }

    //收起输入/表情面板，有面板被收起时返回true
    public boolean ellapse(){
        // Tries custom2 first and customReply second, and stops at the first one that reports it
        // collapsed, so one call closes at most one panel. If custom2 is still null, customReply
        // is not checked.
        if(custom2==null) return false;
        if(custom2.ellapse())return true;
        if(customReply==null) return false;
        if(customReply.ellapse())return true;
        return false;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs after the view exists. It makes the sheet container transparent, fixes its height
        // to getPeekHeight, opens it expanded, wires the back icon, and makes the Back key
        // collapse panels before anything else.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        View bottomSheet = d.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(0));
        FrameLayout bottomSheet1 = (FrameLayout) d.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (null != bottomSheet1) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet1.getLayoutParams();
            int bottomSheetHeight = getPeekHeight();
            // Height and peek height are both set to the same two-thirds value, so expanding does
            // not grow the sheet past that size.
            layoutParams.height = bottomSheetHeight;
            bottomSheet1.setLayoutParams(layoutParams);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet1);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ImageView ivBack = view.findViewById(R.id.iv_back);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding a BottomSheetDialog's sheet cancels the dialog, so this goes through
                    // onCancel below.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
        d.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed only while some input panel was open and got collapsed.
                // Otherwise returning false lets the dialog handle Back normally.
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    if(ellapse()){
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Returns two thirds of the screen height using integer division. For example, 2340 px gives
     * 2340 - 780 = 1560, and 2000 px gives 2000 - 666 = 1334.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //设置弹窗高度为屏幕高度的2/3
        return peekHeight - peekHeight / 3;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        // Kept in a field because onStart looks up iv_back in this view after onCreateView has
        // returned.
        view = inflater.inflate(R.layout.fragment_common_video, container, false);
        initViews(view);
        return view;
    }

    public void setVideo(int videoId) {
        this.videoId = videoId;
    }

    /**
     * Requests page page2 of the replies under comment pid, three per page. The replies are
     * appended to the levelList of row mPosition, whose levelCount becomes the response's
     * pageSize, and page2 is then advanced.
     */
    private void getMore() {
        HttpFactory.getInstance().getVideoMoreList(MsStringUtils.str2int(pid), page2, pageSize2)
                .compose(HttpObserver.schedulers(mContext))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<VideoCommonData>() {
                    @Override
                    public void success(VideoCommonData data) {
                        // Cleared immediately, so a send that follows is treated as a top-level
                        // comment.
                        pid = "";
                        Log.e("success: ", (mPosition)+"---------" );
                        if (data != null && data.status.equals("9999")) {
                            if (adapter.getData().size() > 0) {
                                if (data.info.list != null&&data.info.list.size()>0) {
                                    List<VideoCommonData.InfoBean.ListBean> levelList = adapter.getData().get(mPosition).levelList;

                                    if (page2 == 1) {
                                        // On the first reply page, the server's first reply is
                                        // dropped if it has the same id as the reply the row
                                        // already shows. For example, if the row holds reply 7 and
                                        // page 1 returns 7, 8 and 9, only 8 and 9 are appended.
                                        if (levelList != null && levelList.size() > 0 && (levelList.get(0).id == data.info.list.get(0).id)) {
                                            data.info.list.remove(0);
                                        }
                                    }

                                }
                            }
                            // info.pageSize is used here as the row's reply total, just as
                            // getCommon uses it as the comment total.
                            adapter.getData().get(mPosition).levelCount = data.info.pageSize;
                            adapter.getData().get(mPosition).levelList.addAll(data.info.list);
                            adapter.notifyItemChanged(mPosition);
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

    /**
     * Binds views, builds both emoji inputs and the adapter, and wires every listener. It ends by
     * starting the first comment load.
     */
    private void initViews(View view) {
        rlRoot = view.findViewById(R.id.rl_root);
        rlReply = view.findViewById(R.id.rl_reply);
        ivSend = view.findViewById(R.id.iv_send);
        ivSend2 = view.findViewById(R.id.iv_send2);
        editContent = view.findViewById(R.id.edit_content);
        editContent2 = view.findViewById(R.id.edit_content2);
        rl_reply_2 = view.findViewById(R.id.rl_reply_2);
        // Reply input. After a successful send it turns off its emoji mode, collapses, and gives
        // the bottom of the screen back to custom2.
        customReply = new CustomEditTextEmojiPopup2(getActivity(), "", getActivity(), new CustomEditTextEmojiPopup2.ChatMsgCallBack() {
            @Override
            public void getMsg(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (sendMsg(text)) {
                    customReply.setEmojiClick(false);
                    customReply.ellapse();
                    rl_reply_2.setVisibility(View.VISIBLE);
                    custom2.show();
                }
            }
        });
        // The check keeps the reply input from being added twice if the same container ever
        // receives it again. It starts GONE until a reply is begun.
        if (rl_reply_2.indexOfChild(customReply) == -1) { //避免重复添加
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_reply_2.addView(customReply, rlp);
            customReply.setVisibility(View.GONE);
        }

        btmcontainer = view.findViewById(R.id.btmcontainer);
        tvCommonTotal = view.findViewById(R.id.tv_common_total);
        recyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning change animations off stops rows from flickering when notifyItemChanged is
        // called after replies load or fold.
        animator.setSupportsChangeAnimations(false);
        adapter = new CommonListAdapter(R.layout.item_video_common_list);
        adapter.setFragment(this);
        footerView = View.inflate(mContext, R.layout.fragment_common_video_footer, null);
        // The keyboard height is the root view's height minus the visible frame's height. With a
        // 2400 px root, top 80 and bottom 1400, that is 2400 - 1320 = 1080, so the keyboard is up.
        // With bottom 2400 it is 80, so the keyboard is down.
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rlRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = rlRoot.getRootView().getHeight();
            //r.bottom is the position above soft keypad or device button.
            //if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - (r.bottom - r.top);
            // 600 px of bottom padding lifts the list and input above the keyboard. The padding
            // drops to 0 while either input's emoji flag is set.
            int bo=600;
            //开始自适应
            if (keypadHeight > 150) {
                boardout = true;
                if(custom2.isEmojiClick()){
                    bo=0;
                }
                if(customReply.isEmojiClick()){
                    bo=0;
                }
            }

            // A gap under 200 px between the frame bottom and the root bottom is treated as no
            // keyboard, so the padding is removed.
            if (screenHeight - r.bottom < 200) {
                rlRoot.setPadding(0, 0, 0, 0);
                if(boardout){
                    // The inputs are reset only if the keyboard was seen up before and the visible
                    // input is not in emoji mode. That keeps an emoji panel from being closed just
                    // because the keyboard gave way to it.
                    if((customReply.isshow()&&!customReply.isEmojiClick())||(!customReply.isshow()&&custom2.isshow()&&!custom2.isEmojiClick())){
                        //键盘已收起，恢复底部输入框
                        boardout=false;
                        customReply.ellapse();
                        custom2.show();
                        customReply.setVisibility(View.GONE);
                        rl_reply_2.setVisibility(View.GONE);
                    }
                }
            } else {
                rlRoot.setPadding(0, 0, 0, bo);
            }

        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested only when the last response was a full page of at
                // least pageSize rows. A shorter page ends paging and shows the footer.
                if (videoCommonData != null
                        && videoCommonData.info.list != null
                        && videoCommonData.info.list.size() >= pageSize) {
                    getCommon();
                } else {
                    adapter.setFooterView(footerView);
                    adapter.setEnableLoadMore(false);
                }
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter that fired the event, so the index matches the
                // data currently shown.
                listBean = (VideoCommonData.InfoBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_action) {
                    if (mPosition != position) {
                        page2 = 1;
                    }
                    mPosition = position;
                    // On the user's own comment the action button deletes it. On anyone else's
                    // comment it opens the reply input aimed at that comment.
                    if (listBean.userId.equals(AppDiskCache.getLogin().ID)) {
                        delAction(listBean.id);
                    } else {
                        //回复
                        pid = listBean.id + "";
                        customReply.setHint("回复 @"+listBean.userName);
                        customReply.stubInflate();
                        customReply.show();
                        customReply.setVisibility(View.VISIBLE);
                        rl_reply_2.setVisibility(View.VISIBLE);
                        customReply.setShow(true);
                        // The keyboard is shown for the reply input's EditText so the user can
                        // type at once.
                        KeyboardUtils.showSoftInput(customReply.getEditText());
                    }
                } else if (view.getId() == R.id.tv_more) { //更多

                    pid = listBean.id + "";

                    // Switching to another row restarts its replies at page 1. Tapping "more" on
                    // the same row again continues from the next page.
                    if (mPosition != position) {
                        mPosition = position;
                        page2 = 1;
                    }
                    getMore();
                } else if (view.getId() == R.id.ll_fold) { //收起
                    page2 = 1;
                    mPosition = position;
                    // Folding keeps only the first reply. page2 is reset so the next "more" starts
                    // over, and getMore's duplicate check skips that kept reply.
                    VideoCommonData.InfoBean.ListBean temp = listBean.levelList.get(0);
                    listBean.levelList.removeAll(listBean.levelList);
                    adapter.notifyItemChanged(position);
                    listBean.levelList.add(temp);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Tapping the reply strip hides it and clears pid, so the next send is a top-level
        // comment.
        rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editContent2);
                rlReply.setVisibility(View.GONE);
                pid = "";
            }
        });
        // Stays disabled until the watcher below sees text, and again while a send is in flight.
        ivSend.setEnabled(false);
        //发送评价
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editContent.getText().toString().trim();
                sendMsg(content);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even spaces only, enables the button. sendMsg trims it and rejects the
                // result if it is empty.
                if (s.toString().length() > 0) {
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
            public void onClick(View v) {
                String content = editContent2.getText().toString().trim();

                if (!TextUtils.isEmpty(content)) {
                    // Replies sent through ivSend2 are limited to 50 characters after trimming;
                    // longer text shows a toast and nothing is sent.
                    if (content.length() > 50) {
                        ToastUtils.show(mContext, "回复内容最多50字符");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(editContent2);
                    // Disabled until sendCommon's success or error callback enables it again,
                    // which blocks double sends.
                    ivSend2.setEnabled(false);
                    //发送
                    sendCommon(content);
                } else {
                    ToastUtils.show(mContext, "请输入回复内容");
                }
            }
        });
        editContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivSend2.setBackground(mContext.getDrawable(R.drawable.shape_24pt_fe3838));
                    ivSend2.setEnabled(true);
                } else {
                    ivSend2.setBackground(mContext.getDrawable(R.drawable.shape_24pt_rectangle));
                    ivSend2.setEnabled(false);
                }
            }
        });
        page2 = 1;
        // Loads page 1 of comments. custom2 is created after this call but is only attached to the
        // layout by that request's success callback.
        refresh();

        // Bottom comment input. A successful send collapses it, and its text is cleared once the
        // post succeeds.
        custom2 = new CustomEditTextEmojiPopup2(getActivity(), "", getActivity(), new CustomEditTextEmojiPopup2.ChatMsgCallBack() {
            @Override
            public void getMsg(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (sendMsg(text)) {
                    custom2.ellapse();
                }
            }
        });
        // From here on editContent refers to custom2's field, so sendCommon clears the popup's
        // text. The TextWatcher above stays on the layout's own edit_content.
        editContent =custom2.getEditText();
        // Tapping any comment row hides the keyboard for both inputs and collapses whichever panel
        // reports itself as expanded.
        RecyclerView.OnChildAttachStateChangeListener listener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View itemView) {
                recyclerView.getChildViewHolder(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(custom2.getEditText());
                        KeyboardUtils.hideSoftInput(customReply.getEditText());
                        if(custom2.isEllapse()){
                            custom2.ellapse();
                        }
                        if(customReply.isEllapse()){
                            customReply.ellapse();
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        };
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    /**
     * Returns true only when a request was started, which tells callers to collapse their panel.
     * The send button stays disabled until sendCommon's callbacks enable it again.
     */
    private boolean sendMsg(String content) {
        if (!TextUtils.isEmpty(content)) {
            ivSend.setEnabled(false);
            sendCommon(content);
            return true;
        } else {
            ToastUtils.show(mContext, "请输入评论内容");
            return false;
        }
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    private void delAction(int id) {
        // Deletes comment id. On success it removes that comment's row, lowers the server total by one
        // and shows it, and posts CommonBus with the video id and that count. On failure
        // it shows the server's message, or a fallback toast.
        HttpFactory.getInstance().delVideo(id, 2)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        pid = "";
                        if (data.status.equals("9999")) {
                            // The row is found by the deleted comment's id, since mPosition may
                            // point at another row tapped meanwhile.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).id == id) {
                                    adapter.getData().remove(i);
                                    adapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            videoCommonData.info.pageSize = videoCommonData.info.pageSize - 1;
                            tvCommonTotal.setText(videoCommonData.info.pageSize + "条评论");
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

    /**
     * 发微评
     *
     * @param content 评论内容
     */
    private void sendCommon(String content) {
        //友盟
        DataStatistics.getInstance(getContext()).addUmengAction("app_shortList_comment");
        // Before posting, every match of the first pattern is replaced with "@@" and every match
        // of ".png" with "##".
        String replaceStr = "https://app.sample-shop.example/upload/banks/2021-22/";
        String newStr = "@@";
        content = content.replace(replaceStr, newStr);
        String replaceStr2 = ".png";
        String newStr2 = "##";
        content = content.replace(replaceStr2, newStr2);
        // pid + "" sends the reply target, which is empty for a top-level comment. On success,
        // reply state, both inputs and the reply strip are reset and the list reloads from page 1.
        HttpFactory.getInstance().addEva(videoId, TextUtils.isEmpty(pid) ? "" : pid, content)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        ivSend.setEnabled(true);
                        ivSend2.setEnabled(true);
                        if (data.status.equals("9999")) {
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
                                // pid is not cleared on failure, so the toast can tell a failed
                                // reply from a failed comment, and a retry still goes to the same
                                // target.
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

    /**
     * 刷新
     */
    private void refresh() {
        // Resets paging to the first page, so getCommon replaces the list instead of appending to
        // it.
        page = 1;
        getCommon();
    }

    /**
     * 获取评论
     */
    private void getCommon() {
        // Loads comment page page for videoId. The total and CommonBus come from info.pageSize.
        // Page 1 replaces the data or shows the empty view, and later pages are appended. The
        // first success also attaches custom2 to the bottom container.
        HttpFactory.getInstance().getVideoEvaList(videoId, page, pageSize)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<VideoCommonData>() {
                    @Override
                    public void success(VideoCommonData data) {
                        videoCommonData = data;
                        // status 9999 is the only branch that changes the list; other responses
                        // and errors leave it untouched.
                        if (videoCommonData != null && data.status.equals("9999")) {
                            tvCommonTotal.setText(videoCommonData.info.pageSize + "条评论");
                            EventBus.getDefault().post(new CommonBus(videoId, videoCommonData.info.pageSize));
                            if (page == 1) {
                                if (data.info.list.size() == 0) {
                                    adapter.setEmptyView(R.layout.empty_nodata_video, recyclerView);
                                } else {
                                    adapter.setNewData(data.info.list);
                                }
                            } else {
                                adapter.addData(data.info.list);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            // While info.page is greater than the current page, paging continues.
                            // For example, with info.page 3 the counter goes 1→2→3, and at 3 the
                            // footer appears and load-more is turned off.
                            if (data.info.page > page) {
                                page++;
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.setFooterView(footerView);
                                adapter.setEnableLoadMore(false);
                            }
                            // The indexOfChild check makes sure custom2 is added and shown only
                            // once, even though this callback runs for every page.
                            if(btmcontainer.indexOfChild(custom2) == -1){
                                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                btmcontainer.addView(custom2, rlp);
                                custom2.stubInflate();
                                custom2.show();
                            }
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Removes reply levelPosition from row position, lowers that row's levelCount by one to match,
     * and redraws the row.
     */
    public void changeReply(int position, int levelPosition) {
        adapter.getData().get(position).levelCount = adapter.getData().get(position).levelCount - 1;
        adapter.getData().get(position).levelList.remove(levelPosition);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // While an input panel is open, the first change only collapses it and the hidden-state
        // handling of the base class is skipped.
        if(ellapse()){
            return;
        }
        super.onHiddenChanged(hidden);
    }
    /**
     * Set by onCancel when the cancel only collapsed a panel. The next onDismiss consumes it.
     */
    boolean ellapse=false;
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(ellapse){
            ellapse=false;
        }
        super.onDismiss(dialog);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // The collapse result is stored in the flag, which onDismiss, which runs next, clears.
        ellapse=ellapse();
        if(ellapse){
            return;
        }
        super.onCancel(dialog);
    }
}
