/*
 * Binds a list of area entries to item_address_name rows. Each row shows the entry's area_name,
 * with a check mark only on the row whose position equals currentSelect. The owner supplies the
 * list and the selection through setters. Neither setter notifies the adapter, so changes show
 * only after the owner calls a notify method. Taps are forwarded to the listener as type 0 plus
 * the row's position.
 */
package com.dy.yzjs.ui.custom.dialog.town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.dialog.BaseItemClickListener;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;

import java.util.List;

/**
 * Shows the names for the first tab (index 0, provinces) of TownAddressDialog. A click reports type 0 and
 * the row position to the listener.
 */
public class RecyclerViewTownTabAdapter extends RecyclerView.Adapter<RecyclerViewTownTabAdapter.MyHolder> {

    private List<OneTownAreaData.InfoBean> addressList;
    private final LayoutInflater layoutInflater;
    private BaseItemClickListener baseItemClickListener;
    /**
     * -1 matches no position, so no row shows the check until the owner sets a selection.
     */
    private int currentSelect = -1;

    public RecyclerViewTownTabAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setAddressList(List<OneTownAreaData.InfoBean> addressList) {
        this.addressList = addressList;
    }

    public List<OneTownAreaData.InfoBean> getAddressList() {
        return addressList;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_address_name, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (currentSelect == position) {
            holder.ivCheckTag.setVisibility(View.VISIBLE);
        } else {
            // The mark must be hidden again here because holders are recycled, so a row that once
            // showed the check may be reused for another position. INVISIBLE keeps the mark's
            // space in the layout.
            holder.ivCheckTag.setVisibility(View.INVISIBLE);
        }
        holder.tvCityName.setText(addressList.get(position).area_name);
        // The position is captured when the row is bound. The null check runs at tap time, so a
        // listener set after binding still gets the tap.
        holder.llContentRoot.setOnClickListener(v -> {
            if (baseItemClickListener != null) {
                // 2 = district tab
                baseItemClickListener.onItemClick(0, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setAddressList is called the count is zero, so onBindViewHolder never reads a
        // null list.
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
