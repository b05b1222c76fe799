/*
 * Keeps link taps inside the WebView by loading each URL itself and returning true, so no external
 * browser opens.
 */
package com.dy.yzjs.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情的 WebView：页面内的链接仍在本 WebView 里打开
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
