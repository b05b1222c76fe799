/*
 * Pair of a submitted id and display text; toString returns the display text, so adapters that
 * print items show the label.
 */
package com.example.mybase.utils;

/**
 * 选择器的一项：id 提交，context 显示
 */
public class WheelPickerBean {
    public String id;
    public String context;

    public WheelPickerBean(String id, String context) {
        this.id = id;
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    @Override
    public String toString() {
        return context;
    }
}
