/*
 * Shows the area names of one address level. Only the row whose index equals currentSelect shows
 * its check icon, and a tap on a row's content root goes to the BaseItemClickListener. Neither
 * setter notifies the RecyclerView, so new data or a new mark appears only after the owner asks
 * for a rebind.
 */
package com.dy.yzjs.ui.custom.dialog.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.dialog.BaseItemClickListener;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;

import java.util.List;

/**
 * List for the city level; every row click reports tab position 1.
 */
public class RecyclerViewCityAdapter extends RecyclerView.Adapter<RecyclerViewCityAdapter.MyHolder> {
    private final LayoutInflater layoutInflater;

    private List<RegisterAreaData.InfoBean> addressList;
    private BaseItemClickListener baseItemClickListener;
    /**
     * -1 matches no position, so no row shows the check icon until an index is set.
     */
    private int currentSelect = -1;

    public RecyclerViewCityAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }


    public void setAddressList(List<RegisterAreaData.InfoBean> addressList) {
        this.addressList = addressList;

    }

    public List<RegisterAreaData.InfoBean> getAddressList() {
        return addressList;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_address_name, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the icon's space in the row whether or not the row is
        // marked.
        if (currentSelect == position)
            holder.ivCheckTag.setVisibility(View.VISIBLE);
        else
            holder.ivCheckTag.setVisibility(View.INVISIBLE);
        holder.tvCityName.setText(addressList.get(position).areaName);
        // The position passed on is fixed when the row is bound. The listener is read at tap time,
        // so one set later still receives taps, and a tap with none set is dropped.
        holder.llContentRoot.setOnClickListener(v -> {
            if (baseItemClickListener != null) {
                baseItemClickListener.onItemClick(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as empty, so onBindViewHolder is not reached with a null list.
        return addressList != null ? addressList.size() : 0;
    }

    public void setBaseItemClickListener(BaseItemClickListener baseItemClickListener) {
        this.baseItemClickListener = baseItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tvCityName;
        private final ImageView ivCheckTag;
        private final LinearLayout llContentRoot;

        public MyHolder(View itemView) {
            super(itemView);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
            ivCheckTag = itemView.findViewById(R.id.iv_check_tag);
            llContentRoot = itemView.findViewById(R.id.ll_content_root);
        }
    }
}
