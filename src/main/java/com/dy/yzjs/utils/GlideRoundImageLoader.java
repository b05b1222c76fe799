/*
 * Image loader for the banner library that draws each image with Glide, center-cropped and clipped
 * to rounded corners.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.mybase.utils.BaseDensityUtil;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;
import com.youth.banner.loader.ImageLoader;

public class GlideRoundImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The radius is 8 dp converted to pixels, so the corners look the same size on any screen
        // density.
        CornerTransform transformation = new CornerTransform(context, BaseDensityUtil.dip2px(context, 8));

        RequestOptions options = new RequestOptions().centerCrop().transform(transformation);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
