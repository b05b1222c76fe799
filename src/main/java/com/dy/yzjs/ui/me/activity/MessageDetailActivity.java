/*
 * Fetches one message by the id passed as intent data and shows its title, time and content.
 * RESULT_OK is set only after a response with status "9999" has filled the views. If the request
 * fails or the status differs, the result is left untouched and only a toast is shown.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

//消息详情，数据为消息 id；读过后返回 RESULT_OK，列表刷新已读状态
public class MessageDetailActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        // Whatever getIntentData returns must be a String, or this cast throws ClassCastException.
        HttpFactory.getInstance().getMessageInfo((String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        ((TextView) findViewById(R.id.tv_title)).setText(data.info.msgTitle);
                        ((TextView) findViewById(R.id.tv_time)).setText(data.info.createTime);
                        ((TextView) findViewById(R.id.tv_content)).setText(data.info.msgContent);
                        // Reached only on the "9999" branch. The error branch and network errors
                        // never set a result here.
                        setResult(RESULT_OK);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
