/*
 * Lists ongoing group buys with the starter's name and photo, the number of people still needed
 * and a live countdown to the group's end. Each view holder owns one CountDownTimer, which is
 * cancelled and replaced on rebind. Every started timer is also stored in a map keyed by its time
 * view's hash, so that cancelAllTimers can stop them all.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.GroupListData;
import com.dy.yzjs.utils.TimeTools;
import com.example.mybase.utils.DrawableUtil;

public class GroupIngListAdapter extends BaseQuickAdapter<GroupListData.InfoBean.ListBean, GroupIngListAdapter.ViewHolder> {
    private long currentTime;
    /**
     * Keyed by the time TextView's hash code. View does not override hashCode, so a recycled
     * view's new timer replaces its old entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public GroupIngListAdapter(int layoutResId) {
        super(layoutResId);
        // In epoch seconds. Refreshed at each bind so remaining time is measured from bind time.
        currentTime = System.currentTimeMillis() / 1000;
        countDownMap = new SparseArray<>();
    }

    @Override
    protected void convert(ViewHolder helper, GroupListData.InfoBean.ListBean s) {
        // Clicks on the join button go to the adapter's child-click listener. The raw end time set
        // here is replaced below by the countdown text.
        helper.setText(R.id.tv_name, s.userName)
                .setText(R.id.tv_num, getText(mContext, s.userNum))
                .setText(R.id.tv_time, s.endTime)
                .addOnClickListener(R.id.tv_group);

        int strokeSize = ConvertUtils.dp2px(3);
        DrawableUtil.setTextStrokeTheme(
                helper.getView(R.id.tv_group),
                GradientDrawable.RECTANGLE,
                strokeSize,
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.main_color)
        );

        Glide.with(mContext).load(s.userPhoto)
                .into((CircleImageView) helper.getView(R.id.iv_head));

        // endTime must be a numeric epoch-second string; anything else throws
        // NumberFormatException. An endTime 1000 seconds after now gives 1000 remaining seconds.
        long endTimeStamp = Long.parseLong(s.endTime);
        currentTime = System.currentTimeMillis() / 1000;
        long remainingSeconds = endTimeStamp - currentTime;
        //判断是否有已经创建的倒计时器，如果有则取消
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // The timer runs for remainingSeconds * 1000 ms and ticks every second, showing the
        // remaining seconds as formatted by TimeTools. At or past the end time the row shows zero
        // at once and no timer is stored.
        if (remainingSeconds > 0) {
            helper.countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
                @Override
                public void onTick(long millis) {
                    helper.setText(R.id.tv_time, "剩余"+TimeTools.getCountTimeByLong(millis / 1000));
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.tv_time, "剩余00:00:00");
                }
            }.start();
            countDownMap.put(helper.getView(R.id.tv_time).hashCode(), helper.countDownTimer);
        }else {
            helper.setText(R.id.tv_time, "剩余00:00:00");
        }
    }

    private SpannableStringBuilder getText(Context context, String num) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("还剩" + num + "人拼成");
        // Colors the text from index 2, just after the two-character prefix, up to num.length() +
        // 3. For num "3" in "还剩3人拼成", the span covers characters 2 and 3.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._ef1b1b)), 2, num.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }

        int size = countDownMap.size();
        // Cancels every stored timer; the entries stay in the map.
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Holder that carries the row's current timer, so convert can cancel it before starting
     * another.
     */
    class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
