/*
 * Builds one review form per purchased product and writes what the user enters straight back into
 * that product's data object, which is later read when submitting. Each row gets a star rating
 * that updates a score label and the item's score, and a text box whose watcher copies the typed
 * text into the item. It also gets a four-column grid of picked images, backed by the item's own
 * image path list. Tapping a grid cell is forwarded to the supplied callback with the nested
 * adapter, the cell position and the product's own position, so the caller can add or replace
 * images.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.EvaluationImgSetInterface;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.xl.ratingbar.MyRatingBar;

import java.util.List;

public class OrderEvalutionAdapter extends BaseQuickAdapter<OrderInfoData.InfoBean.GoodsBean, BaseViewHolder> {
    /**
     * The callback is invoked from every row's image grid. It is not null-checked before use.
     */
    public EvaluationImgSetInterface imgSetInterface;

    public OrderEvalutionAdapter(int layoutResId, List<OrderInfoData.InfoBean.GoodsBean> data, EvaluationImgSetInterface imgSetInterface) {
        super(layoutResId, data);
        this.imgSetInterface = imgSetInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoData.InfoBean.GoodsBean item) {
        MyRatingBar item_evalution_bar = helper.getView(R.id.item_evalution_bar);
        // The label shows the truncated whole number while the item keeps the exact value. For
        // example, 4.5 shows "4分" but stores "4.5".
        item_evalution_bar.setOnRatingChangeListener((ratingBar, scaleFactor) -> {
            helper.setText(R.id.item_evalution_num, (int) scaleFactor + "分");
            item.setScore(String.valueOf(scaleFactor));
        });

        Glide.with(mContext).load(item.getGoodsImg()).into((ImageView) helper.getView(R.id.iv_good_img));
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        helper.setText(R.id.tv_good_attribute, item.getGoodsSpecNames());

        EditText editText = helper.getView(R.id.et_evaluaiton_info);
        // The previous watcher is stored as a tag on the EditText itself. It is removed before
        // setText because a recycled row still carries the watcher of the item it showed before,
        // and that watcher would copy this item's text into the old item.
        Object oldWatcher = editText.getTag(R.id.et_evaluaiton_info);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // This runs while no watcher is attached, so restoring the saved text does not trigger a
        // write-back.
        editText.setText(item.getEvalutaionInfo());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setEvalutaionInfo(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is tagged under the view's own id so the next bind of this view can find and
        // detach it.
        editText.setTag(R.id.et_evaluaiton_info, watcher);

        // A fresh nested adapter and layout manager are created on every bind, so the grid always
        // reflects the current item's list.
        UpdateImageAdapter updateImageAdapter = new UpdateImageAdapter(R.layout.item_evaluation_image);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        RecyclerView recyclerView = helper.getView(R.id.rc_evaluation_img);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(updateImageAdapter);

        // An empty list gets the "-1" placeholder, which the nested adapter draws as the add-image
        // cell. This changes the item's own list, not a copy.
        if (item.getImgPathList().size() < 1) {
            item.getImgPathList().add("-1");
        }
        updateImageAdapter.setNewData(item.getImgPathList());
        updateImageAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            imgSetInterface.setEvaluationImg(updateImageAdapter, position, item.getItemPosition());
        });

    }
}
