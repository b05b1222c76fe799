/*
 * Shows the detail of one welfare news item. When the view is set up, it sends the String passed
 * in the intent to getNewsInfo, then fills the title, the formatted time and an HTML body shown in
 * a WebView. The three view fields are filled in by the matching ViewBinding class. The result
 * comes back through HttpObserver, with separate success and error listeners.
 */
package com.dy.yzjs.ui.welfare;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.welfare.entity.WelfareNewInfoData;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.WebViewUtil;

public class WelfareNewDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int intiLayout() {
        return R.layout.activity_welfare_detail;
    }

    @Override
    public void initView() {
        // Loading starts as soon as the view is set up, and nothing else in this class starts a
        // reload.
        getData();
    }

    private void getData() {
        // getIntentData() must hold a String. Anything else makes the cast throw
        // ClassCastException before any request is sent.
        HttpFactory.getInstance()
                .getNewsInfo((String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<WelfareNewInfoData>() {
                    @Override
                    public void success(WelfareNewInfoData data) {
                        // Only a status of "9999" fills the views. Any other status shows the
                        // server's message as a toast and leaves the views unfilled.
                        if (TextUtils.equals(data.getStatus(), "9999")) {
                            tvTitle.setText(data.info.title + "");
                            // add_time is read as seconds, and multiplying by 1000L turns it into
                            // milliseconds, so "60" becomes 60000 ms before formatting. A value
                            // that is not a number makes parseLong throw.
                            tvTime.setText(TimeUtils.millis2String(Long.parseLong(data.info.add_time)*1000L) + "");
                            WebViewUtil.setUp(ThirdTools.getHtmlData(data.info.content + ""), webView, getAty());
                        } else {
                            showToast(data.getMessage(), 2);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable error) {
                        // Network and parsing failures end here, and they only show the
                        // throwable's message.
                        showToast(error.getMessage(), 2);
                    }
                }));

    }
}
