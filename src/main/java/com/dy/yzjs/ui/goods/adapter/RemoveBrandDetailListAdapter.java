/*
 * Lists open group-buy offers, each with the starter's name and photo, how many people are still
 * needed, and a live countdown to its end time. Each row's holder keeps its own CountDownTimer,
 * which is cancelled and replaced whenever the row is rebound. Timers are also collected in a map
 * so cancelAllTimers can stop them all at once.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.content.Context;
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
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsDetailData;
import com.dy.yzjs.utils.TimeTools;
import com.example.mybase.utils.DrawableUtil;

public class RemoveBrandDetailListAdapter extends BaseQuickAdapter<RemoveBrandGoodsDetailData.InfoBean.GrouponsBean, RemoveBrandDetailListAdapter.ViewHolder> {
    /**
     * Seconds since the epoch, taken once when the adapter is created. Each row's remaining time
     * is measured from bind time, not from this moment.
     */
    private long currentTime = System.currentTimeMillis() / 1000;
    /**
     * Keyed by the tv_time view's hashCode, so a recycled row's new timer replaces its old entry
     * rather than adding one. Entries are never removed.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public RemoveBrandDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, RemoveBrandGoodsDetailData.InfoBean.GrouponsBean item) {
        // tv_time first shows the raw endTime. The timer below then overwrites it, or the else
        // branch shows zero.
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_num, getText(mContext, item.userNum))
                .setText(R.id.tv_time, item.endTime)
                .addOnClickListener(R.id.tv_group);
        DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_group), 0, ConvertUtils.dp2px(3),
                ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.main_color));
        Glide.with(mContext).load(item.userPhoto).into((CircleImageView) helper.getView(R.id.iv_head));
        // endTime is treated as epoch seconds in string form, and a non-numeric value throws
        // NumberFormatException. For an end 3,600 seconds away, l is 3600 and the timer runs
        // 3,600,000 ms in 1,000 ms ticks.
        long l = Long.parseLong(item.endTime) - System.currentTimeMillis() / 1000;
        // Cancelling first stops the timer of the item this holder showed before, which would
        // otherwise keep writing its time into the reused view.
        if (helper.countDownTimer != null)
            helper.countDownTimer.cancel();
        if (l > 0) {
            helper.countDownTimer = new CountDownTimer(l * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    helper.setText(R.id.tv_time, "剩余" + TimeTools.getCountTimeByLong(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.tv_time, "剩余00:00:00");
                }
            }.start();
            //将CountDownTimer存放在集合中
            countDownMap.put(helper.getView(R.id.tv_time).hashCode(), helper.countDownTimer);
        } else {
            helper.setText(R.id.tv_time, "剩余00:00:00");
        }


    }

    /**
     * Builds "还剩{num}人拼成" and colours from index 2 to 3 + num.length(), which covers num and the 人
     * after it. For num "5" the span is 2..4, giving "5人". num must be non-null because
     * num.length() is called.
     */
    private SpannableStringBuilder getText(Context context, String num) {
        String stext = "还剩" + num + "人拼成";
        SpannableStringBuilder text = new SpannableStringBuilder(stext);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color._ef1b1b));
        text.setSpan(span, 2, 3 + num.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * Cancels every timer stored so far. The map still holds timers already replaced on rebind,
     * and cancelling those again has no effect.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * The holder carries the row's running timer between binds so the next bind can cancel it.
     */
    class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
