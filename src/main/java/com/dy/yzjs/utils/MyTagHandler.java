/*
 * An Html.TagHandler whose handleTag does nothing, so any tag Html.fromHtml passes to it leaves no
 * mark in the output text.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 不认识的标签交给这里；聊天和表情里只用到 img 和 font（fromHtml 自己处理），
 * 其它标签原样丢掉
 */
public class MyTagHandler implements Html.TagHandler {
    private final Context context;

    public MyTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
