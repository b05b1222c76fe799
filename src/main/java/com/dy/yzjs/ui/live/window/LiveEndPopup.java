/*
 * Centered dialog shown when a live stream ends, filled with the stream's statistics from the
 * server. onCreate starts the live-info request for the stored live id and wires the buttons. On a
 * successful reply, the click count, online count, income, tip text and duration are written into
 * the layout. dateDiff builds the duration from start and end times in seconds. The acknowledge
 * and close buttons both run the host callback and then dismiss, and the benefit panel is revealed
 * by its icon and hidden by tapping the background.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.LiveInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class LiveEndPopup extends CenterPopupView {

    private CommentCallBack callBack;
    private LifecycleOwner lifecycleOwner;
    private LiveData liveData;

    public LiveEndPopup(Context context, LifecycleOwner lifecycle, LiveData data, CommentCallBack callBack) {
        super(context);
        this.callBack = callBack;
        lifecycleOwner = lifecycle;
        liveData = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Fired before the views below are wired. The reply looks up its TextViews by id when it
        // arrives, so it depends only on the inflated layout.
        getLiveInfo();

        LinearLayout llBenefit = (LinearLayout) findViewById(R.id.ll_benefit);

        findViewById(R.id.tv_know).setOnClickListener(view -> {
            callBack.callBack();
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            callBack.callBack();
            dismiss();
        });

        // Tapping the background hides the benefit panel that the iv_benefit icon reveals.
        findViewById(R.id.fl_bg).setOnClickListener(view -> {
            llBenefit.setVisibility(View.GONE);
        });

        findViewById(R.id.iv_benefit).setOnClickListener(view -> {
            llBenefit.setVisibility(View.VISIBLE);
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

    private void getLiveInfo() {
        HttpFactory.getInstance().liveInfo(AppDiskCache.getLogin().token, liveData.liveId)

                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<LiveInfoData>(data -> {
                    if (data.getStatus().equals("9999")) {
                        TextView tvClick = (TextView) findViewById(R.id.tv_click_num);
                        TextView tvLookNum = (TextView) findViewById(R.id.tv_look_num);
                        TextView tvBenefit = (TextView) findViewById(R.id.tv_benefit);
                        TextView tvTime = (TextView) findViewById(R.id.tv_time);

                        tvClick.setText(data.getInfo().getClick());
                        tvLookNum.setText(data.getInfo().getOnline_num());
                        // Income is shown after a yuan sign.
                        tvBenefit.setText("￥" + data.getInfo().getTotal_money());
                        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
                        // Concatenating with an empty string gives setText a String whatever type
                        // getLive_info returns; a null becomes the text null.
                        tvTip.setText(""+data.getInfo().getLive_info());
                        tvTime.setText(dateDiff(data.getInfo().getStartTime(), data.getInfo().getEndTime()));

                    } else {
                        ToastUtils.show(getContext(), data.getMessage(), 2);
                    }
                }, error -> {
                    ToastUtils.show(getContext(), error.getMessage(), 2);
                }));
    }

    /**
     * 传进来的是Long类型秒
     */

    public static String dateDiff(String startTime, String endTime) {
        // Both arguments are seconds given as decimal strings, and a non-numeric value throws
        // NumberFormatException. The difference is scaled to milliseconds before being split into
        // days, hours, minutes and seconds.
        long diff = Long.parseLong(endTime) - Long.parseLong(startTime);
        diff = diff * 1000;
        //计算相差天数
        long d = diff / (1000 * 60 * 60 * 24);
        //计算相差小时数
        long h = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        //计算相差分钟数
        long m = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
        //计算相差秒数
        long s = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) % (1000 * 60) / 1000;
        // Prints the breakdown to standard output; this does not affect the returned text.
        System.out.println("时间相差：" + d + "天" + h + "小时"
                + m + "分钟" + s + "秒。");
        System.out.println("hour=" + h + ",min=" + m);
        // Days appear only when non-zero. Minutes and seconds are padded to two digits, while
        // hours are padded only when zero. For example, 90061 seconds gives d=1, h=1, m=1, s=1 and
        // returns "1 1:01:01", and 125 seconds returns "00:02:05".
        String tip = "";
        if (d > 0) {
            tip += d + " ";
        }
        if (h > 0) {
            tip += h + ":";
        } else {
            tip += "00" + ":";
        }

        if (m > 9) {
            tip += m + ":";
        } else if (m > 0) {
            tip += "0" + m + ":";

        } else {
            tip += "00" + ":";
        }

        if (s > 9) {
            tip += s;
        } else if (s > 0) {
            tip += ("0" + s);
        } else {
            tip += "00";
        }
        return tip;
    }

    /**
     * Implemented by the host and called when the user acknowledges or closes the dialog.
     */
    public interface CommentCallBack {

        void callBack();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_end_popup;
    }
}
