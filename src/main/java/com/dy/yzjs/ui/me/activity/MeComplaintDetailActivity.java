/*
 * Shows one complaint in detail. initView reads the complaint id from the intent data, fills the
 * status-label map and two lists of four image slots, then asks the server for the complaint. On a
 * successful reply the bean is stored, a second request resolves the complaint type's display
 * name, and setData fills the goods rows, the complaint fields, the attachment thumbnails and the
 * optional respond and arbitration sections. Both requests are tied to the activity's lifecycle,
 * and both show failures as toasts.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.ComplaintInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeComplaintDetailActivity extends BaseActivity {


    @BindView(R.id.tv_complain_status)
    TextView tvComplainStatus;
    @BindView(R.id.lin_order_goods)
    LinearLayout linOrderGoods;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_complain_time)
    TextView tvComplainTime;
    @BindView(R.id.tv_comlain_type)
    TextView tvComlainType;
    @BindView(R.id.tv_comlain_user)
    TextView tvComlainUser;
    @BindView(R.id.tv_comlain_phone)
    TextView tvComlainPhone;
    @BindView(R.id.iv_goods_image1)
    RoundedImageView ivGoodsImage1;
    @BindView(R.id.iv_goods_image2)
    RoundedImageView ivGoodsImage2;
    @BindView(R.id.iv_goods_image3)
    RoundedImageView ivGoodsImage3;
    @BindView(R.id.iv_goods_image4)
    RoundedImageView ivGoodsImage4;
    @BindView(R.id.lin_complain_image)
    LinearLayout linComplainImage;
    @BindView(R.id.iv_respond_image1)
    RoundedImageView ivRespondImage1;
    @BindView(R.id.iv_respond_image2)
    RoundedImageView ivRespondImage2;
    @BindView(R.id.iv_respond_image3)
    RoundedImageView ivRespondImage3;
    @BindView(R.id.iv_respond_image4)
    RoundedImageView ivRespondImage4;
    @BindView(R.id.lin_respond_image)
    LinearLayout linRespondImage;
    @BindView(R.id.lin_respond)
    LinearLayout linRespond;
    @BindView(R.id.tv_arbitration_status)
    TextView tvArbitrationStatus;
    @BindView(R.id.tv_arbitration_result)
    TextView tvArbitrationResult;
    @BindView(R.id.tv_arbitration_time)
    TextView tvArbitrationTime;
    @BindView(R.id.lin_arbitration)
    LinearLayout linArbitration;
    @BindView(R.id.tv_respond_time)
    TextView tvRespondTime;
    @BindView(R.id.tv_respond_content)
    TextView tvRespondContent;
    @BindView(R.id.tv_comlain_remark)
    TextView tvComlainRemark;


    /**
     * Maps the server's complaint status code to its label. Codes 1, 2 and 3 share one label, and
     * get returns null for any code not in the map.
     */
    private HashMap<String, String> hmStatus = new HashMap<>();
    /**
     * Fixed slots for complaint attachment thumbnails, in on-screen order; the slot count of four
     * caps how many attachment images are shown.
     */
    private List<RoundedImageView> imgComplainList = new ArrayList<>();
    private List<RoundedImageView> imgRespondList = new ArrayList<>();

    private String mId;
    /**
     * Set by getDetail before getCancleReason runs, because that method reads its type code when
     * the reason list arrives.
     */
    private ComplaintInfoData.InfoBean complainBean;
    @Override
    public void initView() {
        // mId stays null when the intent carries no data, and is then passed to the request as it
        // is.
        if(getIntentData()!= null){
            mId = (String) getIntentData();

        }
        hmStatus.put("0", "待处理");
        hmStatus.put("1", "仲裁中");
        hmStatus.put("2", "仲裁中");
        hmStatus.put("3", "仲裁中");
        hmStatus.put("4", "已仲裁");
        // Slots must be added in this order because attachment index i is loaded into slot i.
        imgComplainList.add(ivGoodsImage1);
        imgComplainList.add(ivGoodsImage2);
        imgComplainList.add(ivGoodsImage3);
        imgComplainList.add(ivGoodsImage4);
        imgRespondList.add(ivRespondImage1);
        imgRespondList.add(ivRespondImage2);
        imgRespondList.add(ivRespondImage3);
        imgRespondList.add(ivRespondImage4);
        // Runs last so that the status map and the slot lists are both filled before any reply
        // reaches setData.
        getDetail();
    }

    private void getDetail() {
        // Without a stored login there is no token, so no request is made and the screen keeps its
        // layout defaults.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getComplaintInfo(AppDiskCache.getLogin().token,mId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Status "9999" marks success; any other status shows the server message
                    // instead.
                    if (data.status.equals("9999")) {
                        complainBean = data.getInfo();
                        // The type lookup starts before setData, but its reply arrives later and
                        // sets only tvComlainType, so the two do not overwrite each other.
                        getCancleReason();
                        setData(complainBean);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(ComplaintInfoData.InfoBean bean) {
        // Clears earlier goods rows so that a repeated call does not append duplicates.
        linOrderGoods.removeAllViews();
        for (int i = 0; i < bean.getGoodsList().size(); i++) {
            // Each goods entry gets its own inflated row; the quantity gets a multiplication-sign
            // prefix, so 2 is shown as "×2".
            View view = View.inflate(this, R.layout.item_confirmorder_goods, null);
            ImageView ivGoodImage = view.findViewById(R.id.iv_good_image);
            TextView tvGoodName = view.findViewById(R.id.tv_good_name);
            TextView tvGoodAttribute = view.findViewById(R.id.tv_good_attribute);
            TextView tvGoodPrice = view.findViewById(R.id.tv_good_price);
            TextView tvGoodNumber = view.findViewById(R.id.tv_good_number);
            Glide.with(this).load(bean.getGoodsList().get(i).getGoodsImg()).into(ivGoodImage);
            tvGoodName.setText(bean.getGoodsList().get(i).getGoodsName());
            tvGoodAttribute.setText(bean.getGoodsList().get(i).getGoodsSpecNames());
            tvGoodPrice.setText(bean.getGoodsList().get(i).getShopPrice());
            tvGoodNumber.setText("×"+bean.getGoodsList().get(i).getGoodsNum());
            linOrderGoods.addView(view);
        }
        tvComplainStatus.setText(hmStatus.get(bean.getComplainStatus()));
        tvOrderCode.setText(bean.getOrderNo());
        tvComplainTime.setText(bean.getComplainTime());
        tvComlainUser.setText(bean.getComplainName());
        tvComlainPhone.setText(bean.getComplainPhone());
        tvComlainRemark.setText(bean.getComplainContent());

        // Annex is printed as "[url1, url2]": drop spaces and brackets, then split into urls
        if(bean.getComplainAnnex().toString().trim().length() > 2){
            // Example: "[a.jpg, b.jpg]" becomes "[a.jpg,b.jpg]", the substring drops the brackets,
            // and split gives {"a.jpg","b.jpg"}. The length check above skips "[]" and anything
            // shorter, which would leave nothing to split.
            String complainAnnex=bean.getComplainAnnex().toString().replace(" ", "");
            String[] complainUrls = complainAnnex.substring(1, complainAnnex.length()-1).split(",");
            // Stops at whichever runs out first, the URLs or the four slots; extra URLs get no
            // thumbnail but stay in the array handed to the gallery.
            for(int i =0; i < complainUrls.length && i < imgComplainList.size(); i++){
                Glide.with(this).load(complainUrls[i]).into(imgComplainList.get(i));
                // A copy of i is needed because the lambda can only capture a local that is
                // effectively final.
                int finalI = i;
                imgComplainList.get(i).setOnClickListener(v -> {
                    // The gallery receives the full URL array and the tapped index, so it opens on
                    // the same image the thumbnail shows.
                    PhotoGalleryData data = new PhotoGalleryData(false, finalI,complainUrls);
                    Intent intent = new Intent(MeComplaintDetailActivity.this, PhotoGalleryActivity.class);
                    intent.putExtra("Data",data);
                    startActivity(intent);
                });
            }
        }
        // TextUtils.isEmpty is true for null or empty text, so a missing respond time hides the
        // whole respond section, its images included.
        if(TextUtils.isEmpty(bean.getRespondTime())){
            linRespond.setVisibility(View.GONE);
        }else{
            linRespond.setVisibility(View.VISIBLE);
            tvRespondTime.setText(bean.getRespondTime());
            tvRespondContent.setText(bean.getRespondContent());
            // Uses the same parsing and slot rules as the complaint attachments, applied here to
            // the respond images.
            if(bean.getRespondAnnex().toString().trim().length() > 2 ){
                String respondAnnex=bean.getRespondAnnex().toString().replace(" ", "");
                String[] respondUrls = respondAnnex.substring(1, respondAnnex.length()-1).split(",");
                for(int i =0; i < respondUrls.length&& i < imgRespondList.size(); i++){
                    Glide.with(this).load(respondUrls[i]).into(imgRespondList.get(i));
                    int finalI = i;
                    imgRespondList.get(i).setOnClickListener(v -> {
                        PhotoGalleryData data = new PhotoGalleryData(false, finalI,respondUrls);
                        Intent intent = new Intent(MeComplaintDetailActivity.this, PhotoGalleryActivity.class);
                        intent.putExtra("Data",data);
                        startActivity(intent);
                    });
                }
            }
        }
        // The arbitration section appears only once a final result time exists; its status label
        // comes from the same map as the header status.
        if(TextUtils.isEmpty(bean.getFinalResultTime())){
            linArbitration.setVisibility(View.GONE);
        }else{
            linArbitration.setVisibility(View.VISIBLE);
            tvArbitrationTime.setText(bean.getFinalResultTime());
            tvArbitrationResult.setText(bean.getFinalResult());
            tvArbitrationStatus.setText(hmStatus.get(bean.getComplainStatus()));
        }



    }

    // Resolves the complaint type code to its display name from the reason list
    private void getCancleReason() {
        // The dialog is dismissed in both the success callback and the error callback.
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Scans the list for the first entry whose data value equals the
                        // complaint's type code; if none matches, the type text is left unchanged.
                        for (int i = 0; i < data.getInfo().getComplaint().size(); i++) {
                            if(complainBean.getComplainType().equals(data.getInfo().getComplaint().get(i).getDataVal())){
                                tvComlainType.setText(data.getInfo().getComplaint().get(i).getDataName());
                                break;
                            }

                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_me_complaint_detail;
    }

}
