/*
 * Shows picked image paths in a grid where the entry "-1" stands for the add-image cell. Each real
 * image has a delete button that edits the adapter's own list in place. It then restores the
 * placeholder and redraws the grid.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_image_delete = helper.getView(R.id.iv_image_delete);

        // "-1" marks the placeholder slot for adding a new image
        if (item.equals("-1")) {
            Glide.with(mContext).load(R.mipmap.ic_photoxinz).into(iv_image);

            iv_image_delete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(item).apply(new RequestOptions().centerCrop()).into(iv_image);

            iv_image_delete.setVisibility(View.VISIBLE);
        }

        // The position is read at tap time, not bind time, because rows shift as entries are
        // removed.
        iv_image_delete.setOnClickListener((View v) -> {
            // The last row is a real image here, since the placeholder's delete button is hidden,
            // so one is appended. For example, ["a","b","c"] with "c" deleted becomes
            // ["a","b","-1"].
            if (getData().size() - 1 == helper.getAdapterPosition()) {
                getData().remove(helper.getAdapterPosition());
                getData().add("-1");
            } else {
                getData().remove(helper.getAdapterPosition());
                // The placeholder is appended only when none is left. So ["a","b","-1"] minus "a"
                // gives ["b","-1"], and ["a","b","c"] minus "b" gives ["a","c","-1"].
                if (!getData().contains("-1")) {
                    getData().add("-1");
                }
            }
            // Every row is redrawn, because the removal shifts the positions of all rows after it.
            notifyDataSetChanged();
        });
    }
}
