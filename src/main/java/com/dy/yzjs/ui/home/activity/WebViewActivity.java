/*
 * Shows the given title above a WebView and loads the content either as a URL or through
 * WebViewUtil as HTML. The back key first steps back through the page history and closes the
 * screen only when there is none.
 */
package com.dy.yzjs.ui.home.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.MyWebViewClient;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.WebViewUtil;

/**
 * In-app web page: the ad name, finance offer or agreement title in tvTitle, and the page below it.
 * The intent data is a BaseWebViewData whose content is a link (http/https) or HTML text.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private WebView webView;

    @Override
    public int intiLayout() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        BaseWebViewData data = (BaseWebViewData) getIntentData();
        // The WebView is created in code and added to tvTitle's parent. It has height 0 and weight
        // 1, so it fills the space left below the title; this needs that parent to be a
        // LinearLayout.
        webView = new WebView(this);
        ((ViewGroup) tvTitle.getParent()).addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The client and JavaScript are set before any load, so the first page uses them.
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // With no data, the screen shows an empty page and no title.
        if (data == null) return;
        tvTitle.setText(data.title);
        //协议等长文字页面放大字号
        if (data.largeSize) webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        // A null content becomes "" and goes to the HTML branch.
        String content = data.content == null ? "" : data.content;
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            WebViewUtil.setUp(content, webView, this);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before initView has created the WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
