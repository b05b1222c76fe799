/*
 * Binds product reviews: text, time, chosen spec, reviewer name and photo, an optional shop reply
 * with a colored tag in front, and a four-column grid of review photos. Each bind builds a fresh
 * photo adapter on the row's nested RecyclerView. Tapping a photo opens the photo gallery at that
 * position, passing the whole photo list.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.GoodsAppraisesData;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsAppraisesData.InfoBean.DataBean, BaseViewHolder> {
    /**
     * This class keeps its own context from the constructor, which hides the base adapter's field.
     * Every Glide, color and intent call in this class uses it.
     */
    private Context mContext;

    public GoodsCommentAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAppraisesData.InfoBean.DataBean s) {
        helper.setText(R.id.tv_comment, s.content + "")
                .setText(R.id.tv_time, s.createTime + "")
                .setText(R.id.tv_type, s.goodsSpecNames + "")
                .setText(R.id.tv_name, s.userName + "");

        // A null or empty reply hides the view, so a recycled row does not keep another review's
        // reply.
        if (TextUtils.isEmpty(s.shopReply)) {
            helper.getView(R.id.tv_shop_reply).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_shop_reply).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_shop_reply, new SpanUtils()
                    .append("[商家回复]").setForegroundColor(ContextCompat.getColor(mContext, R.color._e07a3e))
                    .append(s.shopReply).create());
        }


        // Falls back to the default head image when loading fails, which includes the "null" URL
        // built from a null userPhoto.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head))
                .load(s.userPhoto + "").into((CircleImageView) helper.getView(R.id.iv_head));


        RecyclerView recyclerView = helper.getView(R.id.recycler_view_comment_pic);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A recycled RecyclerView keeps its decorations across binds, so the divider is added only
        // the first time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, ContextCompat.getColor(mContext, R.color.white), ConvertUtils.dp2px(5)));
        }
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerView.setAdapter(picAdapter);


        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped index together with the adapter's full image list, so the
                // gallery can open on that photo and page through the rest.
                PhotoGalleryData data = new PhotoGalleryData(position, picAdapter.getData());

                Intent intent = new Intent(mContext, PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                ActivityUtils.startActivity(intent);

            }
        });


        List<String> imageList = new ArrayList<>();


        try {
            // This is an unchecked cast. If images is not a List, a ClassCastException is caught
            // and the still-empty list is used. A null images field passes the cast and reaches
            // setNewData as null.
            imageList = (List<String>) s.images;
        } catch (Exception e) {
            imageList.clear();
        }

        picAdapter.setNewData(imageList);

    }
}
