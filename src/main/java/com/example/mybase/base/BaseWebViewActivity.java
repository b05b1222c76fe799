package com.example.mybase.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mybase.entity.BaseWebViewData;

/**
 * 网页/富文本页：Intent 的 "Data" 是 BaseWebViewData，title 为标题，
 * content 是网址（http 开头）或 HTML 内容；isAddBody 时把内容包进 body 并让图片适应屏宽。
 */
public class BaseWebViewActivity extends AppCompatActivity {

    protected WebView webView;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setMinHeight((int) (48 * density));
        // Tapping the title closes the page, so the title bar doubles as a back button.
        titleView.setOnClickListener(v -> finish());
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would be handed to an external browser instead of
        // loading in this view.
        webView.setWebViewClient(new WebViewClient());
        // Zero height with weight 1 lets the WebView fill all the space the title leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        BaseWebViewData data = (BaseWebViewData) getIntent().getSerializableExtra(BaseActivity.INTENT_DATA);
        // Without data the page stays blank, with an empty title.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
        String content = data.content == null ? "" : data.content;
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            if (data.isAddBody) {
                content = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
            }
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
