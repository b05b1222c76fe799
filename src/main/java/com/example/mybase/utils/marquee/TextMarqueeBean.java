/*
 * Plain holder for one marquee line: its text and an image address.
 */
package com.example.mybase.utils.marquee;

/**
 * 竖向滚动的一条：文字和左侧的图片地址
 */
public class TextMarqueeBean {
    public String text;
    public String image;

    public TextMarqueeBean(String text, String image) {
        this.text = text;
        this.image = image;
    }
}
