/*
 * Displays one after-sale request from the OrderInfoData.InfoBean passed in the intent, as sent by
 * MeOrderRefundActivity. initView picks its wording by whether goods are being returned and fills
 * in the reason, amount, remark and up to four photos. It then shows either a waiting line or the
 * seller's decision. Finally it asks the server for the reason lists and, when a code matches,
 * replaces the raw reason text with its readable name.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 售后详情界面
 */
public class MeOrderRefundInfoActivity extends BaseActivity{

    @BindView(R.id.tv_refund_title)
    TextView tvRefundTitle;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_orderno)
    TextView tvLogisticsOrderno;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.iv_goods_image1)
    RoundedImageView ivGoodsImage1;
    @BindView(R.id.iv_goods_image2)
    RoundedImageView ivGoodsImage2;
    @BindView(R.id.iv_goods_image3)
    RoundedImageView ivGoodsImage3;
    @BindView(R.id.iv_goods_image4)
    RoundedImageView ivGoodsImage4;
    @BindView(R.id.lin_image)
    LinearLayout linImage;
    @BindView(R.id.tv_confirm_status)
    TextView tvConfirmStatus;
    @BindView(R.id.tv_confirm_title)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.lin_confirm_info)
    LinearLayout linConfirmInfo;
    /**
     * Maps the refundStatus codes "-1", "0", "1" and "2" to display text. The wording depends on
     * isGoods, so the map is filled in initView before any lookup.
     */
    private HashMap<String,String> hmBackStatus = new HashMap<>();
    private OrderInfoData.InfoBean orderInfo;
    /**
     * The four photo slots, in order; their count caps how many images are shown.
     */
    private List<RoundedImageView> imgViewList = new ArrayList<>();

    @Override
    public void initView() {
        // Without intent data, nothing is bound and no reason request is made.
        if (getIntentData() == null) {
            return;
        }
        orderInfo = (OrderInfoData.InfoBean) mIntentData;
        // An isGoods of "0" means money only; any other value also reveals the return shipment's
        // carrier and tracking number.
        if (orderInfo.getIsGoods().equals("0")) { //退款
            tvRefundTitle.setText("退款详情");
            hmBackStatus.put("-1","卖家拒绝退款");
            hmBackStatus.put("0","等待卖家同意");
            hmBackStatus.put("1","卖家同意退款");
            hmBackStatus.put("2","卖家同意退款");
        } else {   //退货退款
            tvRefundTitle.setText("退款退货详情");
            hmBackStatus.put("-1","卖家拒绝退货退款");
            hmBackStatus.put("0","等待卖家收到货并同意");
            hmBackStatus.put("1","卖家已收到货并同意退款");
            hmBackStatus.put("2","卖家已收到货并同意退款");
            tvLogisticsName.setVisibility(View.VISIBLE);
            tvLogisticsOrderno.setVisibility(View.VISIBLE);
            tvLogisticsName.setText("物流公司："+orderInfo.getOrf_expressName());
            tvLogisticsOrderno.setText("物流单号："+orderInfo.getOrf_expressNo());
        }
        tvRefundTime.setText(orderInfo.getRefundCreateTime());
        DrawableUtil.setTextSolidTheme(tvRefundTime,0,3, ContextCompat.getColor(getAty(), R.color.trans_2b2c2e));
        // Shows the raw reason value first; getCancleReason may later swap it for a readable name.
        tvRefundCause.setText("退款原因："+orderInfo.getRefundReson());
        tvRefundMoney.setText("¥ "+orderInfo.getBackMoney());
        tvRefundRemark.setText("退款说明："+orderInfo.getRefundOtherReson());
        imgViewList.add(ivGoodsImage1);
        imgViewList.add(ivGoodsImage2);
        imgViewList.add(ivGoodsImage3);
        imgViewList.add(ivGoodsImage4);
        // The image text is treated as a bracketed comma list: spaces are removed, the first and
        // last characters are stripped, and the rest is split. For example, "[a.jpg, b.jpg]"
        // becomes "a.jpg,b.jpg" and then two URLs. Text of length 2 or less, such as "[]", skips
        // the photos.
        if (orderInfo.getImage().toString().length()>2){
            String string = orderInfo.getImage().toString().replace(" ", "");
            string.substring(1,string.length()-1);
            String[] images = string.substring(1,string.length()-1).split(",");
            for (int i = 0; i < images.length; i++) {
                // Images beyond the four slots are ignored.
                if (i>=imgViewList.size()){
                    break;
                }
                Glide.with(this).load(images[i]).into(imgViewList.get(i));
                // A copy of i for the lambda; the gallery opens at the tapped index over the whole
                // images array.
                int finalI=i;
                imgViewList.get(i).setOnClickListener(view -> {
                    PhotoGalleryData photoData = new PhotoGalleryData(false,finalI, images);
                    Intent intent = new Intent(MeOrderRefundInfoActivity.this, PhotoGalleryActivity.class);
                    intent.putExtra("Data", photoData);
                    startActivity(intent);
                });
            }
        }
        // Status "0" shows only the single waiting line; every other status shows the decision
        // block with the mapped title.
        if (orderInfo.getRefundStatus().equals("0")){
            tvConfirmStatus.setText(hmBackStatus.get(orderInfo.getRefundStatus()));
            tvConfirmStatus.setVisibility(View.VISIBLE);
            linConfirmInfo.setVisibility(View.GONE);
        }else{
            tvConfirmStatus.setVisibility(View.GONE);
            linConfirmInfo.setVisibility(View.VISIBLE);
            tvConfirmTitle.setText(hmBackStatus.get(orderInfo.getRefundStatus()));
            // A rejection shows the shop's reason; other statuses show the refund notice with the
            // amount highlighted.
            if (orderInfo.getRefundStatus().equals("-1")){
                tvConfirmInfo.setText(orderInfo.getShopRejectReason());
            }else{
                int moneyMark;
                int dotMark;
                String string = "您的退款 ¥"+orderInfo.getBackMoney()+" 将会退回至余额，请注意查收";
                moneyMark = string.indexOf("¥");
                // The span runs from the ¥ sign up to, but not including, the space before 将. For
                // example, backMoney 12.50 puts ¥ at index 5 and that space at 11, so indexes 5 to
                // 10, "¥12.50", are colored.
                dotMark = string.indexOf("将") - 1;
                SpannableString spannable= new SpannableString(string);
                ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(this, R.color._e07a3e));//字体颜色
                spannable.setSpan(span,moneyMark,dotMark, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvConfirmInfo.setText(spannable);
            }
        }
        getCancleReason();
    }


    /**
     * Loads the reason lists and rewrites tvRefundCause with the name whose dataVal equals the
     * stored reason. It searches the refund list when isGoods is "0" and the reject list
     * otherwise. It returns at the first match; with no match, the raw text set in initView stays.
     */
    private void getCancleReason(){
        showLoadingDialog();
        HttpFactory.getInstance().orderReason().compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<ReasonData>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")){
                if (orderInfo.getIsGoods().equals("0")){  //退款
                    for (int i = 0; i < data.getInfo().getRefund().size(); i++) {
                        if (orderInfo.getRefundReson().equals(data.getInfo().getRefund().get(i).getDataVal())){
                            tvRefundCause.setText("退款原因："+data.getInfo().getRefund().get(i).getDataName());
                            return;
                        }
                    }

                }else{
                    for (int i = 0; i < data.getInfo().getReject().size(); i++) {
                        if (orderInfo.getRefundReson().equals(data.getInfo().getReject().get(i).getDataVal())){
                            tvRefundCause.setText("退货原因："+data.getInfo().getReject().get(i).getDataName());
                            return;
                        }
                    }
                }
            }else{
                // A non-success status only shows the server message; the raw reason text remains.
                showToast(data.message,2);
            }
        },throwable -> {
            dismissLoadingDialog();
            showToast(throwable.getMessage(),2);
        }));
    }



    @Override
    public int intiLayout() {
        return R.layout.activity_me_order_refund_info;
    }
}
