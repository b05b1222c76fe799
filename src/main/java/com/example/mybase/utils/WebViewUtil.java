/*
 * Loads an HTML string into a WebView with JavaScript on and the page scaled to the view width.
 * setUp2 first hooks a progress bar to the page's load progress.
 */
package com.example.mybase.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 在 WebView 里显示一段 HTML
 */
public class WebViewUtil {

    public static void setUp(String html, WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport plus overview mode zooms out so pages with a wide layout fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a null base URL, relative links in the HTML have no origin to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 同 setUp，加载时显示进度条，加载完隐藏
     */
    public static void setUp2(String html, WebView webView, ProgressBar progressBar, Context context) {
        // The client is set before setUp starts loading, so the first progress updates are not
        // missed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Example: 40 shows the bar at 40, and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        setUp(html, webView, context);
    }
}
