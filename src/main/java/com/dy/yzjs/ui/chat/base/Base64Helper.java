package com.dy.yzjs.ui.chat.base;

import android.util.Base64;

/**
 * Base64 for AppContext's stored keys and values.
 */
public class Base64Helper {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
