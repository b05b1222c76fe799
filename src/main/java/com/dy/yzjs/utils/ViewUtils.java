/*
 * Helpers for goods and video screens. Three tag methods fill a FlexboxLayout with labels built
 * from a savings amount and the cached app config, clearing it first so they can run on every
 * bind. The formatters shorten counts with a ten-thousand suffix or cap them at 99+. One method
 * inflates an empty-state view, and one turns a path into a full URL. Everything is static and
 * keeps no state.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.example.mybase.utils.MsStringUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    /**
     * 标签
     */
    public static void setView(Context context, FlexboxLayout flexboxLayout, String save) {
        // Tags are added in display order, so the order of the checks below decides the label
        // order; here the score-pay tag sits between the two amount tags.
        List nameList = new ArrayList<String>();
        // save must be empty or a numeric string, because Double.valueOf throws
        // NumberFormatException otherwise; zero or negative amounts add no tag, so "0" leaves only
        // the config-driven tag.
        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("自购省" + save + "元");
        }

        if (AppDiskCache.getConfig() != null) {
            if (AppDiskCache.getConfig().isOpenScorePay.equals("1")) {
                nameList.add("集市币抵扣");
            }
        }

        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("分享赚" + save + "元");
        }


        flexboxLayout.removeAllViews();

        for (int i = 0; i < nameList.size(); i++) {
            View view = View.inflate(context, R.layout.item_goods_flag, null);
            flexboxLayout.addView(view);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText((String) nameList.get(i));
        }
    }


    /**
     * 标签2
     */
    public static void setView2(Context context, FlexboxLayout flexboxLayout, String save) {
        // Same as setView, except that the share tag comes before the score-pay tag.
        List nameList = new ArrayList<String>();
        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("自购省" + save + "元");
        }
        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("分享赚" + save + "元");
        }

        if (AppDiskCache.getConfig() != null) {
            if (AppDiskCache.getConfig().isOpenScorePay.equals("1")) {
                nameList.add("集市币抵扣");
            }
        }

        flexboxLayout.removeAllViews();

        for (int i = 0; i < nameList.size(); i++) {
            View view = View.inflate(context, R.layout.item_goods_flag, null);
            flexboxLayout.addView(view);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText((String) nameList.get(i));
        }
    }

    /**
     * 标签3
     */
    public static void setView3(Context context, FlexboxLayout flexboxLayout, String save) {
        // Only the two amount-based tags are built and the config is not consulted, so an empty or
        // non-positive save leaves the layout empty.
        List nameList = new ArrayList<String>();
        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("自购省" + save + "元");
        }
        if (!TextUtils.isEmpty(save) && Double.valueOf(save) > 0) {
            nameList.add("分享赚" + save + "元");
        }

        flexboxLayout.removeAllViews();

        for (int i = 0; i < nameList.size(); i++) {
            View view = View.inflate(context, R.layout.item_goods_flag, null);
            flexboxLayout.addView(view);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText((String) nameList.get(i));
        }
    }


    /**
     * Values above 10000 are divided by 10000.0 and passed to MsStringUtils.formatDouble with 1 as
     * its second argument, so 12345 becomes 1.2345 before formatting; exactly 10000 returns a
     * fixed string, and smaller values, negatives included, print unchanged.
     */
    public static String getText(int text) {
        if (text > 10000) {
            return MsStringUtils.formatDouble(text / 10000.0, 1) + "万";
        } else if (text == 10000) {
            return "1万";
        } else {
            return "" + text;
        }
    }

    /**
     * Uses the same thresholds as getText with a w suffix, but the int goes through a string and
     * MsStringUtils.str2double before dividing.
     */
    public static String getText2(int text) {
        if (text > 10000) {
            return MsStringUtils.formatDouble(MsStringUtils.str2double(text + "") / 10000, 1) + "w";
        } else if (text == 10000) {
            return "1w";
        } else {
            return "" + text;
        }
    }

    /**
     * Takes the count as text; the fallback branch prints the parsed value rather than the
     * original string.
     */
    public static String getText3(String text) {
        if (MsStringUtils.str2double(text) > 10000) {
            return MsStringUtils.formatDouble(MsStringUtils.str2double(text) / 10000, 1) + "w";
        } else if (MsStringUtils.str2double(text) == 10000) {
            return "1w";
        } else {
            return "" + MsStringUtils.str2double(text);
        }
    }


    /**
     * Only the comparison uses the parsed int; values up to 99 come back as the original string.
     */
    public static String getTextNum(String num) {
        if (MsStringUtils.str2int(num) > 99) {
            return "99+";
        } else {
            return "" + num;
        }

    }


    /**
     * Types 2 to 7 pick the message, and 5 to 7 also switch the picture; any other type keeps the
     * layout's own text with the message-list picture.
     */
    public static View getEmptyVideo(Context context, int type) {
        View view = View.inflate(context, R.layout.empty_nodata_video_msg, null);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.video_msg_nodata);
        if (type == 2) {
            tv_empty.setText("您还没有评论哦～");
        } else if (type == 3) {
            tv_empty.setText("您还没有点赞哦～");
        } else if (type == 4) {
            tv_empty.setText("您还没有回复哦～");
        } else if (type == 5) {
            tv_empty.setText("还没有关注的人哦～");
            iv_empty.setImageResource(R.mipmap.video_nodata);
        } else if (type == 6) {
            tv_empty.setText("还没有粉丝哦～");
            iv_empty.setImageResource(R.mipmap.video_nodata);
        } else if (type == 7) {
            tv_empty.setText("还没有视频哦～");
            iv_empty.setImageResource(R.mipmap.video_nodata);
        }

        return view;
    }

    /**
     * Input starting with http is split at every occurrence of http and only the last piece is
     * kept, so two joined absolute URLs yield the second one. Any other input is treated as a path
     * under the app's fixed host. url must not be null.
     */
    public static String getUrl(String url) {
        String fullUrl = "";

        if (url.startsWith("http")) {
            String[] split = url.split("http");
            for (int i = 0; i < split.length; i++) {
                Log.e("getUrl: ", split[i]);
            }
            if (split.length > 1) {
                fullUrl = "http" + split[split.length - 1];
            } else {
                fullUrl = url;
            }

        } else {
            fullUrl = "https://app.shop.example/" + url;
        }

        return fullUrl;
    }


}
