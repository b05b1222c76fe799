/*
 * Wraps Glide loading into ImageViews, with a shared grey drawable for failed loads. It also
 * builds reusable rounded-corner options whose radius is given in dp.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;

/**
 * 图片加载
 */
public class ImageLoaderUtils {
    /**
     * A plain load with no transformation; a failed request shows pic_default_gray.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(context).load(url)
                .error(R.drawable.pic_default_gray))
                .into(imageView);
    }

    /**
     * Meant for the options from getOptionsTop or getOptionsAll. The error drawable set after
     * apply is the same one those options already carry.
     */
    public static void loadImage(Context context, String url, ImageView imageView, BaseRequestOptions options) {
        ((RequestBuilder) Glide.with(context).load(url)
                .apply(options)
                .error(R.drawable.pic_default_gray))
                .into(imageView);
    }

    /**
     * 上圆角
     */
    public static BaseRequestOptions getOptionsTop(int radius) {
        int r = ConvertUtils.dp2px(radius);
        // The arguments are top-left, top-right, bottom-right, bottom-left, so only the top edge
        // is rounded. For example, 8 dp on a 3x screen gives 24 px on each top corner.
        return RequestOptions.bitmapTransform(new GranularRoundedCorners(r, r, 0, 0))
                .error(R.drawable.pic_default_gray);
    }

    /**
     * 所有圆角
     */
    public static BaseRequestOptions getOptionsAll(int radius) {
        int r = ConvertUtils.dp2px(radius);
        // All four corners are rounded by the same pixel radius.
        return RequestOptions.bitmapTransform(new RoundedCorners(r))
                .error(R.drawable.pic_default_gray);
    }
}
