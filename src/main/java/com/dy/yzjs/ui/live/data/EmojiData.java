/*
 * Holds one emoji as a key string and an image string.
 */
package com.dy.yzjs.ui.live.data;

public class EmojiData {

    public String key;
    public String image;
}
