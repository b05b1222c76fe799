/*
 * Shows one business-school article whose id arrives as the intent data. A single request fills
 * the title, time, visitor count, HTML body and cover image, or shows the server message when the
 * status is not "9999".
 */
package com.dy.yzjs.ui.me.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

//商学院文章详情，数据为 articleId
public class BusinessSchoolInfoActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_business_school_info;
    }

    @Override
    public void initView() {
        // The intent data must be a String; it is passed unchanged as the article id.
        HttpFactory.getInstance().getBusinessSchoolInfo((String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The body goes through Html.fromHtml, so markup is rendered as styled text,
                    // and the visitor count is shown with a suffix appended.
                    if ("9999".equals(data.status)) {
                        ((TextView) findViewById(R.id.tv_title)).setText(data.info.articleTitle);
                        ((TextView) findViewById(R.id.tv_time)).setText(data.info.createTime);
                        ((TextView) findViewById(R.id.tv_num)).setText(data.info.visitorNum + "人看过");
                        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(data.info.articleContent));
                        // Glide.with(this) ties the image load to this activity's lifecycle.
                        Glide.with(this).load(data.info.coverImg).into((ImageView) findViewById(R.id.iv_image));
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
