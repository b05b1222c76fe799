/*
 * Shows one raffle item, loaded by an id passed in the intent, and lets the user buy entries in
 * it. initView registers for events and starts getDetail, which fills the banner, the prices, the
 * fill progress, one sample review, the HTML description and the buy button's state. Tapping buy
 * opens the address list. The purchase goes on only when a SELECT_ADDRESS event arrives in
 * event(), which calls buyCommit with that address. buyCommit submits the order and opens the
 * cashier desk with the returned order number. Registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.dy.yzjs.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.activity.AllCommentActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.home.data.OneYuanDetailData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DateUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.example.mybase.utils.WebViewUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneYuanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_brand_ad)
    Banner ivBrandAd;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.pb_good_progress)
    ProgressBar pbGoodProgress;
    @BindView(R.id.tv_has_rob)
    TextView tvHasRob;
    @BindView(R.id.tv_remain_num)
    TextView tvRemainNum;
    @BindView(R.id.web_view_detail)
    WebView webViewDetail;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_goodnum_decrease)
    TextView tvGoodnumDecrease;
    @BindView(R.id.tv_good_number)
    TextView tvGoodNumber;
    @BindView(R.id.tv_goodnum_increase)
    TextView tvGoodnumIncrease;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewCommentPic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.inc_comment)
    LinearLayout layoutComment;//晒单布局

    /**
     * Taken from the intent in initView and sent in both the detail request and the purchase
     * request.
     */
    private String raffleId;
    /**
     * Stays null until getDetail succeeds; the review click checks it so a tap before the data
     * loads only shows a toast.
     */
    private OneYuanDetailData.InfoBean infoBean;//详情

    @Override
    public int intiLayout() {
        return R.layout.activity_oneyuan_detail;
    }

    @Override
    public void initView() {
        // Without an intent payload the screen stays empty and no request is made.
        if (getIntentData() == null) {
            return;
        }
        // Registered before any purchase can start, because the chosen address comes back only
        // through the event bus.
        EventBus.getDefault().register(this);
        raffleId = (String) mIntentData;
        getDetail();
    }


    /**
     * Delivered on the main thread, so buyCommit can read the quantity text view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData msgEvent) {
        if (msgEvent.key == Flag.Event.SELECT_ADDRESS) {//选择地址后
            // The event's value is expected to hold the chosen address id as a String; any other
            // type fails at this cast.
            String addressId = (String) msgEvent.value;
            buyCommit(addressId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_goodnum_decrease, R.id.tv_goodnum_increase, R.id.tv_buy, R.id.layout_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goodnum_decrease:
                modifyGoodNum(false);
                break;
            case R.id.tv_goodnum_increase:
                modifyGoodNum(true);
                break;
            case R.id.tv_buy://立即购买
                // Only opens address selection; the order itself is submitted later from event().
                startAct(this, MeAddressListActivity.class, "1");
                break;
            case R.id.layout_comment://晒单
                // The review list opens only when the loaded detail carries review data; otherwise
                // a toast explains that there are no reviews yet.
                if (infoBean != null && infoBean.getGoodsApprInfo() != null) {
                    startAct(getAty(), AllCommentActivity.class, infoBean.getGoodsId());
                } else {
                    showToast("还没有晒单信息哦~", 5);
                }
                break;
        }
    }

    //修改商品数量
    private void modifyGoodNum(boolean isAdd) {
        // The count lives only in the text view, which is parsed each time. Decreasing from 3
        // gives 2, decreasing from 1 stays at 1, and increasing has no upper limit here.
        int num = Integer.parseInt(tvGoodNumber.getText().toString().trim());
        if (isAdd) {
            num++;
        } else {
            if (num > 1) {
                num--;
            }
        }
        tvGoodNumber.setText(String.valueOf(num));
    }

    //查询一元购商品详情
    private void getDetail() {
        // Results arrive on the thread chosen by HttpObserver.schedulers() and are tied to this
        // activity's lifecycle through HttpObserver.life.
        HttpFactory.getInstance().raffleInfo(raffleId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Dismissed in both the success and the error path so the loading dialog never
                    // stays up.
                    dismissLoadingDialog();
                    // "9999" is the status this code treats as success; any other status only
                    // shows the server message.
                    if (data.status.equals("9999")) {
                        infoBean = data.getInfo();
                        ivBrandAd.setImages(data.getInfo().getGoodsImgs()).isAutoPlay(true).setBannerStyle(2).setImageLoader(new GlideImageLoader()).start();
                        tvMarketPrice.setText("¥" + data.getInfo().getShopPrice());
                        // OR-ing the flag adds a strikethrough to the crossed-out reference price
                        // and keeps the paint's other flags.
                        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvShopPrice.setText(data.getInfo().getRafflePrice());
                        tvGoodsName.setText(data.getInfo().getGoodsName());
                        // Multiplying before dividing keeps small ratios from truncating to 0. For
                        // example, 37 orders out of 120 gives 3700 / 120 = 30 percent under
                        // integer division.
                        int pro = Integer.parseInt(data.getInfo().getOrderNum()) * 100 / Integer.parseInt(data.getInfo().getRaffleNum());
                        pbGoodProgress.setProgress(pro);
                        tvHasRob.setText(pro + "%");
                        tvRemainNum.setText("剩余" + data.getInfo().getResidualNum() + "个名额");
                        // The sample review is filled in only when review data and its count are
                        // both present; otherwise the count reads 0 and the section is hidden.
                        if (data.getInfo().getGoodsApprInfo() != null && data.getInfo().getGoodsApprInfo().getSum() != null) {
                            Glide.with(this).load(data.getInfo().getGoodsApprInfo().getUserPhoto()).apply(new RequestOptions().error(R.mipmap.default_head)).into(ivHead);
                            tvName.setText(data.getInfo().getGoodsApprInfo().getUserName());
                            tvComment.setText(data.getInfo().getGoodsApprInfo().getContent());
                            CommentPicAdapter adapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
                            recyclerViewCommentPic.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Opens the gallery at the tapped index, over the adapter's
                                    // current picture list.
                                    PhotoGalleryData photoGalleryData = new PhotoGalleryData(i, adapter.getData());
                                    Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                                    intent.putExtra("Data", photoGalleryData);
                                    startActivity(intent);
                                }
                            });
                            // The images are handled as text such as "[a.jpg,b.jpg]". Text longer
                            // than two characters (more than an empty bracket pair) has its first
                            // and last characters cut off and is split on commas, which gives
                            // "a.jpg" and "b.jpg".
                            if (data.getInfo().getGoodsApprInfo().getImages().toString().trim().length() > 2) {
                                String photosStr = data.getInfo().getGoodsApprInfo().getImages().toString();
                                photosStr.substring(1, photosStr.length() - 1);
                                String[] str = photosStr.substring(1, photosStr.length() - 1).split(",");
                                List<String> pics = new ArrayList<>();
                                for (int a = 0; a < str.length; a++) {
                                    pics.add(str[a]);
                                }
                                adapter.setNewData(pics);
                            }
                            tvTime.setText(data.getInfo().getGoodsApprInfo().getCreateTime());
                            tvType.setText(data.getInfo().getGoodsApprInfo().getGoodsSpecNames());
                            // Shows a colored "[商家回复]" prefix before the shop's reply; an empty
                            // reply hides the line.
                            if (data.getInfo().getGoodsApprInfo().getShopReply().length() > 0) {
                                SpannableStringBuilder builder = new SpanUtils()
                                        .append("[商家回复]").setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                                        .append(data.getInfo().getGoodsApprInfo().getShopReply())
                                        .create();
                                tvShopReply.setText(builder);
                                tvShopReply.setVisibility(View.VISIBLE);
                            } else {
                                tvShopReply.setVisibility(View.GONE);
                            }
                            tvCommentNum.setText(data.getInfo().getGoodsApprInfo().getSum());
                        } else {
                            tvCommentNum.setText("0");
                            layoutComment.setVisibility(View.GONE);
                        }
                        WebViewUtil.setUp(ThirdTools.getHtmlData(data.getInfo().getGoodsDesc()), webViewDetail, this);
                        // The end time is checked before the remaining places, so an item that has
                        // ended and is also full shows "已结束". Only an open item with at least one
                        // place left gets an active, clickable button.
                        long currentTime = System.currentTimeMillis();
                        long endTime = DateUtils.getStringToDate(data.getInfo().getEndTime());
                        if (currentTime > endTime) {
                            tvBuy.setText("已结束");
                            tvBuy.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.grey_999999));
                            tvBuy.setClickable(false);
                        } else if (Integer.parseInt(data.getInfo().getResidualNum()) < 1) {
                            tvBuy.setText("已满员");
                            tvBuy.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.grey_999999));
                            tvBuy.setClickable(false);
                        } else {
                            tvBuy.setText("马上抢购");
                            tvBuy.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.main_color));
                            tvBuy.setClickable(true);
                        }

                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    private void buyCommit(String addressId) {
        // Without a stored login nothing is sent and no message is shown.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // ConcurrentHashMap rejects null values, so put throws NullPointerException if the token,
        // raffle id or address id is null.
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("raffleId", raffleId);
        // The quantity is read from the same text view that modifyGoodNum keeps at 1 or more.
        map.put("buyNum", tvGoodNumber.getText().toString().trim());
        map.put("addressId", addressId);
        HttpFactory.getInstance().raffleSub(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Packs the new order number with source "OrderListOneYuan" and batch flag
                        // "0" so the cashier desk can pay for this single order.
                        UniversityBuyData buyData = new UniversityBuyData();
                        buyData.setSourceInfo("OrderListOneYuan");
                        buyData.setIsBatch("0");
                        buyData.setInfo(new UniversityBuyData.InfoBean(data.getInfo().getOrderNo()));
                        startAct(this, CashierDeskActivity.class, buyData);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }
}
