/*
 * Shows a shop's detail tab: logo, name, business hours, address, categories, accreditations,
 * area, phone, QQ and creation time. It reads the shop id from the arguments and requests the shop
 * info once, and only when a login is stored. On success, setData writes each response field into
 * its bound view.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.entity.MerchantInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;

public class MerchantInfoFragment extends BaseFragment {
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_accreds)
    TextView tvAccreds;
    @BindView(R.id.tv_address)
    TextView tvArea;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_customer_qq)
    TextView tvQQ;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    /**
     * Read from the arguments and sent with the single shop-info request.
     */
    private String shopId;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_marchant_info;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Arguments exist only when the fragment was built through newInstance.
        shopId = getArguments().getString("shopId");
        getShopInfo();
    }

    private void getShopInfo() {
        // Without a stored login nothing is requested, and the views keep the text from the
        // layout.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getShopInfo(AppDiskCache.getLogin().token, shopId).compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(baseData -> {
                    // Only status "9999" fills the views. Any other status shows the server
                    // message.
                    if (baseData.status.equals("9999")) {
                        setData(baseData.info);
                    } else {
                        showToast(baseData.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(MerchantInfoData.InfoBean info) {
        Glide.with(getActivity()).load(info.shopImg).into(imgShopLogo);
        tvShopName.setText(info.shopName);
        // The hours are a fixed label followed by start and end joined with a hyphen. For example,
        // a start of 09:00 and an end of 21:00 give the label plus "09:00-21:00".
        tvShopTime.setText("营业时间" + info.serviceStartTime + "-" + info.serviceEndTime);
        tvShopAddress.setText("|   " + info.address);
        tvCat.setText(info.catshops);
        tvQQ.setText(info.shopQQ);
        tvPhone.setText(info.shopTel);
        tvCreate.setText(info.createTime);
        tvArea.setText(info.area);
        // Builds a comma-separated list of accreditation names. For example, names A and B give
        // "A,B," and the trailing comma is removed below, leaving "A,B".
        StringBuilder stringBuilder = new StringBuilder();
        for (MerchantInfoData.InfoBean.AccredsBean data : info.accreds) {
            stringBuilder.append(data.accredName + ",");
        }
        // An empty accreds list leaves the builder empty, so a fixed placeholder text is shown and
        // deleteCharAt is never reached with an empty builder.
        if (TextUtils.isEmpty(stringBuilder)) {
            tvAccreds.setText("暂无");
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            tvAccreds.setText(stringBuilder.toString());
        }
    }

    /**
     * Puts shopId under the "shopId" key that onViewReallyCreated reads.
     */
    public static MerchantInfoFragment newInstance(String shopId) {
        final Bundle args = new Bundle();
        args.putString("shopId", shopId);
        final MerchantInfoFragment fragment = new MerchantInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
