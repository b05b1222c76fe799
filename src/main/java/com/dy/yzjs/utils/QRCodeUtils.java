/*
 * Encodes text as a QR code with ZXing, turns the module matrix into a black-and-white 400 by 400
 * ARGB bitmap and shows it in the ImageView; createImage2 just calls createImage.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 把一段文字生成二维码图片，放进 ImageView（分享海报、加好友码）
 */
public class QRCodeUtils {
    private static final int SIZE = 400;

    public void createImage(Context context, String content, ImageView imageView) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded; margin 1 asks for a one-module
        // quiet zone around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row at index y * SIZE + x, so x 3, y 2 lands at
                    // 803, which matches the stride of SIZE given to setPixels.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the ImageView keeps whatever image it already had.
            e.printStackTrace();
        }
    }

    /**
     * 同 createImage（海报上的二维码）
     */
    public void createImage2(Context context, String content, ImageView imageView) {
        createImage(context, content, imageView);
    }
}
