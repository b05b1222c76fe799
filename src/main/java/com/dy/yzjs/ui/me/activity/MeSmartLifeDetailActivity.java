/*
 * Detail screen for one smart-life purchase. The id passed by the list screen is read in initView
 * and used to fetch the order, whose fields fill the text views, the image and the web view. Only
 * a response with status "9999" fills the views; any other status shows the server message.
 */
package com.dy.yzjs.ui.me.activity;

import android.graphics.Paint;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.SmartLifeOrderInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.WebViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/*我的 - 智享生活列表详情*/
public class MeSmartLifeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.iv_shop_image)
    RoundedImageView ivShopImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_satisfy)
    TextView tvSatisfy;
    @BindView(R.id.wv_life_detail)
    WebView wvLifeDetail;
    private String mId;

    @Override
    public void initView() {
        // The list screen passes the item id as intent data, and it is cast to String here.
        if (getIntentData() != null) {
            mId = (String) getIntentData();
        }
        getDetail();
    }

    private void getDetail() {
        // The login only gates the request; the call itself sends just the order id.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getSmartLifeOrderInfo(mId)
                .compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeOrderInfoData>(data -> {
                    if (data.status.equals("9999")) {
                        tvBuyTime.setText("购买时间：" + data.info.createTime);
                        tvOrderNo.setText("流水单号：" + data.info.orderNo);
                        // The brand image is centre-cropped into the rounded image view.
                        Glide.with(getAty()).load(data.info.brandImg).apply(new RequestOptions()
                                .centerCrop()).into(ivShopImage);
                        tvShopName.setText(data.info.title);
                        tvMoney.setText(data.info.shopPrice);
                        tvMarketPrice.setText("官方价¥" + data.info.marketPrice);
                        // OR-ing in the strike-through flag crosses out the official price and
                        // keeps the flags already set on the paint.
                        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvName.setText(data.info.brandName);
                        tvTime.setText("有效期至" + data.info.validity);
                        // The count gets the 张 suffix, so 3 shows as 3张.
                        tvNum.setText(data.info.num + "张");
                        // WebViewUtil.setUp loads the order's content into the web view.
                        WebViewUtil.setUp(data.info.content, wvLifeDetail, this);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_smart_life_detail;
    }
}
