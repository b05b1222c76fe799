/*
 * Pages a list of ShareData entries as share cards in a ViewPager. Each page inflates a layout
 * that depends on its position and fills in the goods name, prices, tips, main image and a QR code
 * built from shareCode. It also fills the logged-in user's name and avatar. Pages after the first
 * add a horizontal strip of gallery pictures through SharePicAdapter. The inflated view itself is
 * the page key, which destroyItem and isViewFromObject rely on.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.SpacesItem2Decoration;
import com.dy.yzjs.ui.goods.entity.ShareData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.QRCodeUtils;
import com.example.mybase.utils.DialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {
    Context mContext;

    /**
     * Kept by reference from the constructor, so getCount always reflects the caller's list.
     * Changes to it need notifyDataSetChanged on this adapter.
     */
    private List<ShareData> shareData;

    public SharePagerAdapter(Context mContext, List<ShareData> shareData) {
        this.mContext = mContext;
        this.shareData = shareData;
    }
    @Override
    public int getCount() {
        return shareData.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so the key can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view;
        // Position 0 uses res, 1 uses res2 and 2 uses res3. Any other position keeps res, which is
        // always inflated first even when replaced.
        view = LayoutInflater.from(mContext).inflate(shareData.get(position).res, null);
        if (position == 1) {
            view = LayoutInflater.from(mContext).inflate(shareData.get(position).res2, null);
        } else if (position == 2) {
            view = LayoutInflater.from(mContext).inflate(shareData.get(position).res3, null);
        }
        // Tags the page with its position so callers can later tell which card a view belongs to.
        view.setTag(position);
        TextView tv_name = view.findViewById(R.id.tv_name);
        RoundedImageView iv_head = view.findViewById(R.id.iv_head);
        ImageView iv_bg = view.findViewById(R.id.iv_bg);

        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_content = view.findViewById(R.id.tv_content);
        ImageView iv_code = view.findViewById(R.id.iv_code);
        TextView tv_good_oldprice = view.findViewById(R.id.tv_good_oldprice);
        TextView tv_good_tips = view.findViewById(R.id.tv_good_tips);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);

        // A tap anywhere on the card closes the dialog shown through DialogUtils, so the card
        // layout must sit inside that dialog.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss();
            }
        });
        tv_good_tips.setText(shareData.get(position).goodsTips);
        tv_price.setText( "¥" + shareData.get(position).shopPrice);
        tv_content.setText(shareData.get(position).goodsName);
        // The name and avatar come from the cached login on every page, so a login must already be
        // stored when the pager is built.
        tv_name.setText("" + AppDiskCache.getLogin().userName);
        Glide.with(mContext).load(AppDiskCache.getLogin().userAvatar).error(R.mipmap.ic_launcher).into(iv_head);
        QRCodeUtils qrCodeUtils = new QRCodeUtils();
        tv_good_oldprice.setText("¥" + shareData.get(position).marketPrice);
        tv_good_oldprice.getPaint().setFlags(tv_good_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Renders shareCode as a QR image directly into iv_code.
        qrCodeUtils.createImage2(mContext, shareData.get(position).shareCode, iv_code);
        Glide.with(mContext).load(shareData.get(position).goodsImg).apply(new RequestOptions()
                .placeholder(R.drawable.pic_default_gray)).into(iv_bg);
        // Only the second and third layouts hold the recycler, so the first page skips the gallery
        // strip.
        if (position > 0) {

            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // A new SpacesItem2Decoration is added each time the page is instantiated. Each page
            // inflates a fresh view, so decorations do not pile up on one recycler.
            recyclerView.addItemDecoration(new SpacesItem2Decoration(10));
            SharePicAdapter sharePicAdapter = null;
            if (position == 1) {
                sharePicAdapter = new SharePicAdapter(R.layout.item_goods_shre_pic);
            } else if (position == 2) {

                sharePicAdapter = new SharePicAdapter(R.layout.item_goods_shre_pic2);
            }
            // subList(1, 4) shows gallery entries 1, 2 and 3 and skips the first one. The gallery
            // needs at least four entries, or subList throws IndexOutOfBoundsException.
            sharePicAdapter.setNewData(shareData.get(position).gallery.subList(1, 4));
            recyclerView.setAdapter(sharePicAdapter);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity because the key object returned from instantiateItem is the page
        // view itself.
        return view == object;
    }
}
