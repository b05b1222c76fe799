/*
 * Shows a full-screen WebView with JavaScript enabled that loads a fixed search page. Every link
 * the user follows opens inside the same view.
 */
package com.dy.yzjs.practice;

import android.annotation.SuppressLint;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;
import com.just.agentweb.WebViewClient;

public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //获取控件
        webView = (WebView) findViewById(R.id.tv_webview);

        //开启js功能
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        //页面内的链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the URL to an outside browser app.
                webView.loadUrl(url);
                return true;
            }
        });

        //直接加载url
        webView.loadUrl("https://www.baidu.com/");
    }

    /**
     * Returns the layout for this screen; initView expects a WebView with id tv_webview in it.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_webview;
    }
}
