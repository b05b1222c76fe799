/*
 * A Glide transformation that hands each decoded bitmap to BlurBitmapUtil and returns the blurred
 * result at the requested output size.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 的高斯模糊变换（页面背景用），模糊由 BlurBitmapUtil 完成
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.dy.yzjs.utils.GlideBlurformation";
    private final Context context;

    public GlideBlurformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, 25, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the fixed class-name ID into the key keeps Glide's disk cache entries for
        // blurred images apart from those of the plain image.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
