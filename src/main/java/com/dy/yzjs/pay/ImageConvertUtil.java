/*
 * Decodes a base64 string into a Bitmap.
 */
package com.dy.yzjs.pay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * base64 文字转成图片（识别银行卡时返回的卡面图）
 */
public class ImageConvertUtil {

    public static Bitmap base64ToBitmap(String base64) {
        // Malformed base64 throws IllegalArgumentException, and bytes that are not an image make
        // the decode below return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
