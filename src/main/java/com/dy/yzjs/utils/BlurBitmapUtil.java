/*
 * Makes a blurred copy of a bitmap. The input is first scaled to the requested size, then
 * RenderScript's intrinsic blur writes into a new bitmap, and every script object is destroyed
 * before the result is returned. The class is a lazily created singleton and keeps no state of its
 * own.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {

    private BlurBitmapUtil() {
    }

    private static BlurBitmapUtil sInstance;

    public static BlurBitmapUtil instance() {
        // The synchronized block runs only while the instance is still null, and the second check
        // inside it stops two threads from each creating an instance.
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * bitmap 图片高斯模糊效果{@link Bitmap}
     *
     * @param context    上下文
     * @param image      原图
     * @param blurRadius 模糊度 0<radius<=25
     * @param outWidth   缩放宽
     * @param outHeight  缩放高
     * @return 模糊后的图片
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int outWidth, int outHeight) {

        // The blur runs on the scaled bitmap, so its cost grows with outWidth times outHeight.
        // Passing false turns off filtering while scaling.
        image = Bitmap.createScaledBitmap(image, outWidth, outHeight, false);

        Bitmap outputBitmap = Bitmap.createBitmap(image);

        final RenderScript renderScript = RenderScript.create(context);
        final ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript
                , Element.U8_4(renderScript));
        final Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
        final Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        // setRadius exists only from API 17 onward, so on older versions the script keeps its
        // default radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            blurScript.setRadius(blurRadius);
        }
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // The result has to be copied out of the allocation before it is destroyed. Otherwise
        // outputBitmap keeps the unblurred pixels it was created with.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

}
