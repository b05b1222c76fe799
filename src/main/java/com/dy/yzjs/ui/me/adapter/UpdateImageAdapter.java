/*
 * Shows the images attached to one review as a grid, where "-1" is the add-image cell. Rows are
 * bound per product by the order review adapter, which supplies the list and forwards cell taps.
 * Deleting a real image edits the same list in place, then keeps exactly one placeholder
 * reachable.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class UpdateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_image_delete = helper.getView(R.id.iv_image_delete);

        // "-1" marks the placeholder slot for adding a new image
        if (item.equals("-1")) {
            Glide.with(mContext).load(R.mipmap.ic_pingjsctup).into(iv_image);

            iv_image_delete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(item).apply(new RequestOptions().centerCrop()).into(iv_image);

            iv_image_delete.setVisibility(View.VISIBLE);
        }


        // The row position is read when the button is tapped, because earlier deletions shift
        // rows.
        iv_image_delete.setOnClickListener((View v) -> {
            // Deleting the last row means no placeholder trails the list, so "-1" is appended. For
            // example, ["a","b"] without "b" becomes ["a","-1"].
            if (getData().size() - 1 == helper.getAdapterPosition()) {
                getData().remove(helper.getAdapterPosition());
                getData().add("-1");
            } else {
                getData().remove(helper.getAdapterPosition());
                // The placeholder is appended only if none remains, so ["a","b","-1"] minus "a"
                // stays ["b","-1"].
                if (!getData().contains("-1")) {
                    getData().add("-1");
                }
            }
            notifyDataSetChanged();
        });

    }
}
