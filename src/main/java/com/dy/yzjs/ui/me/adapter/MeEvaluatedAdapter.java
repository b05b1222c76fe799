/*
 * Binds one of the user's posted evaluations per row, showing the goods details, an optional shop
 * reply and up to four review photos. The comma-separated images field is turned into absolute
 * URLs. The first four load into fixed thumbnails, and tapping one opens the gallery with the full
 * list at that index, so images past the fourth can still be reached there. Rows are recycled, so
 * each visual branch sets both of its states: the reply is shown or hidden, the photo strip is
 * shown or hidden, and unused thumbnails are cleared.
 */
package com.dy.yzjs.ui.me.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.EvaluatedListData;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.tencent.qcloud.xiaoshipin.common.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class MeEvaluatedAdapter extends BaseQuickAdapter<EvaluatedListData.DataBean, BaseViewHolder> {
    public MeEvaluatedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluatedListData.DataBean item) {
        // Time and spec share one text view, separated by five spaces, and the price gets a yuan
        // sign in front.
        helper.setText(R.id.tv_time_spec, item.createTime + "     " + item.goodsSpecNames)
                .setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_goods_price, "¥" + item.goodsPrice);
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_image));

        //商家回复
        TextView tvShopReply = (TextView) helper.getView(R.id.tv_shop_reply);
        // isEmpty treats null and "" alike, so a missing reply hides the view instead of showing
        // the coloured label alone.
        if (TextUtils.isEmpty(item.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            // Only the bracketed label is coloured through HTML; the reply text follows it
            // unstyled in the same view.
            helper.setText(R.id.tv_shop_reply, Html.fromHtml("<font color=\"#E07A3E\">[ 商家回复 ]</font>" + item.shopReply));
        }

        //图片
        String[] split = item.images.split(",");
        // Empty pieces are dropped, so "a.jpg,,b.jpg," gives two URLs and an empty images string
        // gives none, which hides the photo strip below.
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                // Stored paths are relative, so each gets the image host prefix (the shop server's root).
                imageList.add(Constants.HOST_API.replace("Api/", "") + split[i]);
            }
        }

        ImageView iv1 = helper.getView(R.id.iv_image_eva_1);
        ImageView iv2 = helper.getView(R.id.iv_image_eva_2);
        ImageView iv3 = helper.getView(R.id.iv_image_eva_3);
        ImageView iv4 = helper.getView(R.id.iv_image_eva_4);

        // The order of this list matches the index into imageList, and that index is also the
        // gallery's start position.
        List<ImageView> ivList = new ArrayList<>();
        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);
        ivList.add(iv4);

        // These ids, including the head view, are registered as child-click targets for the
        // adapter's item-child listener.
        helper.addOnClickListener(R.id.iv_image_eva_1);
        helper.addOnClickListener(R.id.iv_image_eva_2);
        helper.addOnClickListener(R.id.iv_image_eva_3);
        helper.addOnClickListener(R.id.iv_image_eva_4);
        helper.addOnClickListener(R.id.iv_head);

        LinearLayout linEvaImageAll = helper.getView(R.id.lin_eva_image_all);

        if (imageList.size() > 0) {
            linEvaImageAll.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageList.size(); i++) {
                // Only four thumbnails exist, so with six images, indices 4 and 5 get no view but
                // stay in the list handed to the gallery.
                if (i < ivList.size()) {

                    Glide.with(mContext).load(imageList.get(i)).apply(new RequestOptions().centerCrop()).into(ivList.get(i));//Glide图片拉伸模式
                    // The index is copied into a final local so that each listener keeps its own
                    // thumbnail's index.
                    final int position = i;
                    ivList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The gallery receives the whole list, not just the visible four, and
                            // position is the page it opens first.
                            PhotoGalleryData data = new PhotoGalleryData(false, position, imageList);
                            Intent viewPlayer = new Intent(mContext, PhotoGalleryActivity.class);
                            viewPlayer.putExtra("Data", data);
                            mContext.startActivity(viewPlayer);
                        }
                    });
                }
            }
            // Views past the last image are cleared so a recycled row shows none of the previous pictures.
            for (int i = imageList.size(); i < ivList.size(); i++) {
                Glide.with(mContext).clear(ivList.get(i));
                ivList.get(i).setImageDrawable(null);
            }
        } else {
            // Hiding the container also hides any thumbnails left from a recycled row, without
            // clearing them.
            linEvaImageAll.setVisibility(View.GONE);
        }
    }
}
