package com.dy.yzjs.ui.me.activity;

import android.text.Html;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

import java.util.Map;

/**
 * Shows a help text (shop-card help, benefit note, privacy policy): the map its caller hands over
 * holds "title" and "content" (plain text or HTML).
 */
public class CardInfoHelpActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_card_info_help;
    }

    @Override
    public void initView() {
        Map<?, ?> data = (Map<?, ?>) getIntentData();
        ((TextView) findViewById(R.id.tv_title)).setText(String.valueOf(data.get("title")));
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(String.valueOf(data.get("content"))));
    }
}
