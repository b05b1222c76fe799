/* Stand-in for UGCKit's BitmapUtils: shows a video's cover as the background (unblurred here). */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BitmapUtils {
    public static void blurBgPic(Context context, ImageView view, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }
}
