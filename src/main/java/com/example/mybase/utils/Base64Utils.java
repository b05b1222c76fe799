/*
 * Encodes bytes to Base64 text with Android's Base64 class.
 */
package com.example.mybase.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * Base64 编码（不换行）
     */
    public static String encrypt(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
