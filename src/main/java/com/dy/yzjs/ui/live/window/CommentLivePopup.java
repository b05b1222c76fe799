/*
 * Centered dialog that asks the viewer to rate a live session with stars and optional text, then
 * posts the rating through HttpFactory.commentLive. Closing or giving up only notifies the
 * CommentCallBack and dismisses. Submitting is blocked until a star rating has been chosen.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.xl.ratingbar.MyRatingBar;

public class CommentLivePopup extends CenterPopupView {
    private CommentCallBack callBack;
    private LifecycleOwner lifecycleOwner;
    private LiveData liveData;
    /**
     * Star rating chosen by the user; -1 means none yet, which blocks submission.
     */
    private int point = -1;

    public CommentLivePopup(Context context, LifecycleOwner lifecycleOwner, LiveData liveData, CommentCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
        this.liveData = liveData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MyRatingBar ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingChangeListener((myRatingBar, rating) -> {
            // The float rating is truncated, so 3.5 stars becomes 3.
            point = (int) rating;
        });
        findViewById(R.id.tv_give_up).setOnClickListener(v -> {
            callBack.callBack();
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            callBack.callBack();
            dismiss();
        });
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // Without a rating, a toast asks for one instead of sending the request.
            if (point < 0){
                ToastUtils.show(getContext(), "请选择评价星级", 2);
                return;
            }
            comment();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_comment_popup;
    }

    /**
     * Sends the token, live id, room id and point as strings plus the typed text; the subscription
     * is bound to lifecycleOwner through HttpObserver.life.
     */
    private void comment(){
        EditText edContent = findViewById(R.id.et_content);
        HttpFactory.getInstance().commentLive(
                AppDiskCache.getLogin().token,
                liveData.liveId,
                liveData.roomId+"",
                point+"",
                edContent.getText().toString()
        ).compose(HttpObserver.schedulers(getContext())).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<BaseData>(data -> {
            // On status "9999" only the callback runs and the popup is not dismissed here; any
            // other status shows the server message as a toast.
            if (data.status.equals("9999")) {
                callBack.callBack();
            } else {
                ToastUtils.show(getContext(), data.message, 2);
            }
        }, e -> {
            ToastUtils.show(getContext(), e.getMessage(), 2);
        }));
    }

    public interface CommentCallBack {
        void callBack();
    }
}
