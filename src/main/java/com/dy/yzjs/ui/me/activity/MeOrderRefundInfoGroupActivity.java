/*
 * Shows the details of one refund or return request, passed in as intent data, and fetches reason
 * labels to name its cause. initView fills every section from the order object: wording chosen by
 * whether goods are returned, up to four evidence images that open a gallery on tap, and a status
 * block built from the refund status. It then calls getCancleReason, whose response replaces the
 * raw cause text with the label whose value matches the order's reason code. The status table
 * hmBackStatus is filled and read within the same initView call.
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
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeOrderRefundInfoGroupActivity extends BaseActivity {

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
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_confirm_title)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @BindView(R.id.lin_confirm_info)
    LinearLayout linConfirmInfo;
    @BindView(R.id.tv_refund_title)
    TextView tvRefundTitle;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_orderno)
    TextView tvLogisticsOrderno;

    /**
     * Maps refund status codes -1, 0, 1 and 2 to display text; the wording depends on whether
     * goods are returned.
     */
    private HashMap<String, String> hmBackStatus = new HashMap<>();
    private AssembleInfoData.InfoBean orderInfo;
    /**
     * Image slots in display order, so image i of the order goes into slot i.
     */
    private List<RoundedImageView> imgViewList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_me_order_refund_info;
    }

    @Override
    public void initView() {
        // Without intent data the page keeps its layout defaults and no reason request is made.
        if (getIntentData() == null)
            return;

        orderInfo = (AssembleInfoData.InfoBean) mIntentData;

        // isGoods "0" means refund only; any other value shows the return wording plus the courier
        // name and tracking number.
        if (orderInfo.isGoods.equals("0")) {
            tvRefundTitle.setText("退款详情");
            hmBackStatus.put("-1", "卖家拒绝退款");
            hmBackStatus.put("0", "等待卖家同意");
            hmBackStatus.put("1", "卖家同意退款");
            hmBackStatus.put("2", "卖家同意退款");
        } else {
            tvRefundTitle.setText("退款退货详情");
            hmBackStatus.put("-1", "卖家拒绝退货退款");
            hmBackStatus.put("0", "等待卖家收到货并同意");
            hmBackStatus.put("1", "卖家已收到货并同意退款");
            hmBackStatus.put("2", "卖家已收到货并同意退款");
            tvLogisticsName.setVisibility(View.VISIBLE);
            tvLogisticsOrderno.setVisibility(View.VISIBLE);

            tvLogisticsName.setText("物流公司：" + orderInfo.orf_expressName);
            tvLogisticsOrderno.setText("物流单号：" + orderInfo.orf_expressNo);
        }

        tvRefundTime.setText(orderInfo.refundCreateTime);
        DrawableUtil.setTextSolidTheme(tvRefundTime, 0, 3, ContextCompat.getColor(getAty(), R.color.trans_2b2c2e));

        // Provisional text: getCancleReason overwrites it when the reason list has an entry
        // matching refundReson, otherwise it stays.
        tvRefundCause.setText("退款原因：" + orderInfo.refundOtherReson);
        tvRefundMoney.setText("¥ " + orderInfo.backMoney);
        tvRefundRemark.setText("退款说明：" + orderInfo.refundOtherReson);


        imgViewList.add(ivGoodsImage1);
        imgViewList.add(ivGoodsImage2);
        imgViewList.add(ivGoodsImage3);
        imgViewList.add(ivGoodsImage4);

        // Expects a bracketed comma list such as [a.jpg, b.jpg]. A length of 2 or less, as with
        // "[]", skips the block; otherwise spaces are removed, the first and last characters are
        // cut off and the rest is split, giving a.jpg and b.jpg.
        if (orderInfo.image.toString().length() > 2) {
            String value = orderInfo.image.toString().replace(" ", "");
            String onlyvaluelast = value.substring(1, value.length() - 1);

            String[] imgArray = onlyvaluelast.split(",");
            for (int i = 0; i < imgArray.length; i++) {
                // Only the first four images get a slot. Later ones are not shown but stay in
                // imgArray, so the gallery can still page to them.
                if (i < imgViewList.size()) {
                    Glide.with(this).load(imgArray[i]).into(imgViewList.get(i));
                    // An effectively final copy of i, so the click handler opens the gallery at
                    // the tapped image.
                    int finalIdx = i;
                    imgViewList.get(i).setOnClickListener(view -> {
                        // 相册
                        PhotoGalleryData data = new PhotoGalleryData(false, finalIdx, imgArray);
                        Intent intent = new Intent(this, PhotoGalleryActivity.class);
                        intent.putExtra("Data", data);
                        startActivity(intent);
                    });
                }
            }
        }

        // Status "0" shows just the pending text. Any other status shows the title block, with the
        // shop's reject reason for -1 and the refund note otherwise.
        if (orderInfo.refundStatus.equals("0")) {
            tvConfirmStatus.setText(hmBackStatus.get(orderInfo.refundStatus));
            tvConfirmStatus.setVisibility(View.VISIBLE);
            linConfirmInfo.setVisibility(View.GONE);
        } else {
            tvConfirmStatus.setVisibility(View.GONE);
            linConfirmInfo.setVisibility(View.VISIBLE);
            tvConfirmTitle.setText(hmBackStatus.get(orderInfo.refundStatus));

            if (orderInfo.refundStatus.equals("-1")) {
                tvConfirmInfo.setText(orderInfo.shopRejectReason);
            } else {
                String strtext = "您的退款 ¥" + orderInfo.backMoney + " 将会退回至余额，请注意查收";
                int startindex = strtext.indexOf("¥");
                // The span ends one before 将 to leave out the space; with backMoney 12.50 it
                // colours exactly ¥12.50.
                int endindex = strtext.indexOf("将") - 1;
                SpannableString spanText2 = new SpannableString(strtext);
                spanText2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color._e07a3e)), startindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvConfirmInfo.setText(spanText2);
            }
        }
        getCancleReason();

    }

    //获取退款原因
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ReasonData>(data -> {
                    // The loading dialog is closed on both the success and the error path.
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (orderInfo.isGoods.equals("0")) {
                            // Refund-only orders search the refund list and others the reject
                            // list; the first entry whose value equals refundReson wins.
                            for (int index = 0; index < data.getInfo().getRefund().size(); index++) {
                                if (orderInfo.refundReson.equals(data.getInfo().getRefund().get(index).getDataVal())) {
                                    tvRefundCause.setText("退款原因：" + data.getInfo().getRefund().get(index).getDataName());
                                    break;
                                }
                            }
                        } else {
                            for (int index = 0; index < data.getInfo().getReject().size(); index++) {
                                if (orderInfo.refundReson.equals(data.getInfo().getReject().get(index).getDataVal())) {
                                    tvRefundCause.setText("退货原因：" + data.getInfo().getReject().get(index).getDataName());
                                    break;
                                }
                            }
                        }
                    } else {
                        // On a non-success status the server message is shown and the cause text
                        // from initView stays.
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }
}
