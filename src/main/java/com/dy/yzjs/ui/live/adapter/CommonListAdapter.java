/*
 * Binds top-level comment rows for a comment list, each with its own nested reply list. Fold and
 * expand controls are shown from `levelCount` versus the number of replies already in `levelList`.
 * Taps on those controls and on `tv_action` go to the owner's child-click listener. Each row
 * builds a `CommonReplyAdapter`, and its delete button calls `delVideo`. After a successful
 * delete, whichever bottom-sheet fragment was set through `setFragment` receives `changeReply(row
 * position, reply index)` so it can update the data.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.data.Message;
import com.dy.yzjs.ui.live.data.VideoCommonData;
import com.dy.yzjs.ui.live.fragment.BaseFullBottomSheetFragment;
import com.dy.yzjs.ui.live.fragment.VideoBaseFullBottomSheetFragment;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.ToastUtils;

public class CommonListAdapter extends BaseQuickAdapter<VideoCommonData.InfoBean.ListBean, BaseViewHolder> {
    public CommonListAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Either field, or both, may be set. After a successful reply delete, every non-null one is
     * notified, so this adapter works inside either bottom-sheet type.
     */
    BaseFullBottomSheetFragment fragment;
    VideoBaseFullBottomSheetFragment videofragment;
    public void setFragment(BaseFullBottomSheetFragment fragment){
        this.fragment=fragment;
    }
    public void setFragment(VideoBaseFullBottomSheetFragment fragment){
        this.videofragment=fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoCommonData.InfoBean.ListBean item) {
        Glide.with(mContext)
                .load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_nick, item.userName)
                .setText(R.id.tv_time, item.svatime)
                .setText(R.id.tv_common, item.content);
        TextView tv = helper.getView(R.id.tv_common);
        // The content is wrapped in a `Message` and passed with the same `TextView` to
        // `LiveChatAdapter.setSpanned`, after the plain `setText` above.
        Message message = new Message(true, "", item.content);
        LiveChatAdapter.setSpanned(message, tv);


        TextView tv_more = helper.getView(R.id.tv_more);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        LinearLayout ll_fold = helper.getView(R.id.ll_fold);
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A row with no replies shows neither control. With exactly one reply counted, the row
        // hides both controls if that reply is loaded, and otherwise shows "展开更多回复" (expand more
        // replies). With more counted than loaded, the expand control shows. For example,
        // `levelCount` 5 with 1 loaded gives "展开5条回复" (expand 5 replies), while 3 loaded gives the
        // generic text. Once all are loaded, only the fold control shows. `levelList` must be
        // non-null whenever `levelCount` > 0.
        if (item.levelCount > 0) {
            if (item.levelCount == 1) {
                if (item.levelList.size() == 1) {
                    ll_fold.setVisibility(View.GONE);
                    ll_more.setVisibility(View.GONE);
                } else {
                    tv_more.setText("展开更多回复");
                    ll_more.setVisibility(View.VISIBLE);
                    ll_fold.setVisibility(View.GONE);
                }
            } else {
                if (item.levelList.size() < item.levelCount) {
                    if (item.levelList.size() == 1) {
                        tv_more.setText("展开" + item.levelCount + "条回复");
                    } else {
                        tv_more.setText("展开更多回复");
                    }

                    ll_more.setVisibility(View.VISIBLE);
                    ll_fold.setVisibility(View.GONE);
                } else {
                    ll_more.setVisibility(View.GONE);
                    ll_fold.setVisibility(View.VISIBLE);
                }
            }
            // The clicks are only registered here. The owner's `OnItemChildClickListener` decides
            // what expanding or folding does.
            helper.addOnClickListener(R.id.tv_more)
                    .addOnClickListener(R.id.ll_fold);
        } else {
            ll_fold.setVisibility(View.GONE);
            ll_more.setVisibility(View.GONE);
        }

        // A new reply adapter is made on every bind, so a recycled row never keeps the previous
        // comment's replies.
        CommonReplyAdapter adapter = new CommonReplyAdapter(R.layout.item_video_common_reply);
        adapter.setNewData(item.levelList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                VideoCommonData.InfoBean.ListBean baseData = (VideoCommonData.InfoBean.ListBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_action:
                        // Only the reply's own author starts a delete, and any other tap does
                        // nothing. `userId` must be non-null.
                        if (baseData.userId.equals(AppDiskCache.getLogin().ID)) {
                            HttpFactory.getInstance().delVideo(baseData.id,2)
                                    .compose(HttpObserver.schedulers(mContext))
                                    .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
                                        @Override
                                        public void success(BaseData bean) {
                                            // Only status "9999" counts as success. The fragment
                                            // receives the parent row position, found from the
                                            // comment when the response arrives, and the reply's
                                            // index `i`.
                                            if (bean.status.equals("9999")) {
                                            int row = CommonListAdapter.this.getData().indexOf(item);
                                            if (row < 0) {
                                                return;
                                            }
                                            if(fragment!=null){
                                                fragment.changeReply(row,i);
                                            }
                                            if(videofragment!=null){
                                                videofragment.changeReply(row,i);
                                            }
                                            } else {
                                                // The server's message is preferred, with "删除回复失败"
                                                // (failed to delete reply) as the fallback. Request
                                                // errors always show the fallback.
                                                if (!TextUtils.isEmpty(bean.message)) {
                                                    ToastUtils.show(mContext, bean.message);
                                                }else {
                                                    ToastUtils.show(mContext, "删除回复失败");
                                                }
                                            }
                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {
                                            ToastUtils.show(mContext, "删除回复失败");
                                        }
                                    }));
                        }
                        break;
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // The label reads 删除 (delete) on the user's own comment and 回复 (reply) otherwise. The
        // owner's listener decides what the tap does.
        if (item.userId.equals(AppDiskCache.getLogin().ID)) {
            helper.setText(R.id.tv_action, "删除");
        } else {
            helper.setText(R.id.tv_action, "回复");
        }
        helper.addOnClickListener(R.id.tv_action);
    }
}
