/*
 * Binds a history of live sessions grouped under date headers. getDate turns a start time into a
 * yyyy-MM-dd day, or the today label. getStatus shows the header only on the first row or when the
 * day differs from the row above. getTime formats HH:mm for the session title and time range, and
 * isOpen drives both the detail block and the arrow icon.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.LiveActiveData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveEarnAdapter extends BaseQuickAdapter<LiveActiveData.InfoBean.ListBean, BaseViewHolder> {
    public LiveEarnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActiveData.InfoBean.ListBean item) {
        helper.setText(R.id.tv_time, "" + getDate(item.startTime))
                .setGone(R.id.tv_time, getStatus(getData(), helper.getAdapterPosition()))
                .setText(R.id.tv_start_time, "" + getTime(item.startTime) + "场")
                .setText(R.id.tv_end_time, "直播时间 " + getTime(item.startTime) + "-" + getTime(item.endTime))
                .setText(R.id.tv_earn, "" + item.gift_money)
                .setText(R.id.tv_comment, "" + item.comment_num)
                .setText(R.id.tv_watcher_number, "" + item.follow_num)
                .setText(R.id.tv_goods_num, "" + item.goods_num)
                .setText(R.id.tv_fans, "" + item.up_follow)
                .setText(R.id.tv_earn_all, "" + item.goods_money)
                .setGone(R.id.layout_spec, item.isOpen)
                .setImageResource(R.id.iv_status, item.isOpen ? R.mipmap.goods_share_up : R.mipmap.goods_share_down)
        ;

        Glide.with(mContext).load(item.live_background)
                .error(R.drawable.pic_default_gray)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_bg));
    }

    /**
     * Compares the formatted days of neighboring rows, so the data must keep same-day sessions
     * adjacent. Two rows from today both map to the today label and so share one header.
     */
    private boolean getStatus(List<LiveActiveData.InfoBean.ListBean> data, int i) {

        if (i == 0) {
            return true;
        } else {
            return !TextUtils.equals(getDate(data.get(i - 1).startTime), getDate(data.get(i).startTime));
        }
    }

    private String getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // The start time is parsed to millis and reformatted as a day. An empty input returns an
        // empty string, so rows without a start time compare equal to each other.
        String day = TimeUtils.millis2String(TimeUtils.string2Millis(date), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // Today is found by formatting the current time with the same pattern and comparing the
        // strings; both use the device's default locale and time zone.
        if (TextUtils.equals(day, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))) {
            return "今日";
        } else {
            return day;
        }
    }

    private String getTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return TimeUtils.millis2String(TimeUtils.string2Millis(date), new SimpleDateFormat("HH:mm", Locale.getDefault()));
    }
}
