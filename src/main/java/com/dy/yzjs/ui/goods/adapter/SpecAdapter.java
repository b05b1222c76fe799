/*
 * Renders one row per spec group, such as colour or size, each with a flow of selectable option
 * tags. Selection lives in each option's isSelected flag. The tag builder reads that flag, so a
 * rebound row restores its highlight. The click handler rewrites the flags so only one option per
 * group is selected. It restyles the existing tag views in place and then reports the parent row,
 * option index, option id and name to the registered onItemSelected callback.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import java.util.List;

/**
 * 规格父适配器
 */
public class SpecAdapter extends BaseQuickAdapter<SpecData.ItemBean, BaseViewHolder> {

    /**
     * Must be set before any tag is tapped, because the click handler calls it without a null
     * check.
     */
    private SpecAdapter.onItemSelected itemSelected;

    public SpecAdapter(int layoutResId, List<SpecData.ItemBean> data) {
        super(layoutResId, data);
    }

    public void setItemSelected(SpecAdapter.onItemSelected itemSelected) {
        this.itemSelected = itemSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecData.ItemBean item) {
        helper.setText(R.id.tv_name, item.name);

        AutoFlowLayout view = helper.getView(R.id.spec_flow);

        // Unlimited lines so every option in the group is laid out, however many wrap.
        view.setMaxLines(Integer.MAX_VALUE);
        view.setAdapter(new FlowAdapter(item.list) {
            @Override
            public View getView(int position) {
                // Inflated with a null parent, so the flow layout supplies the tag's layout
                // parameters.
                View view = SpecAdapter.this.mLayoutInflater.inflate(R.layout.item_spec_flow, null);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                name.setText(item.list.get(position).itemName);

                if (item.list.get(position).isSelected) {
                    name.setTextColor(ContextCompat.getColor(SpecAdapter.this.mContext, R.color._e07a3e));
                    name.setBackground(ContextCompat.getDrawable(SpecAdapter.this.mContext, R.drawable.tv_flow_spec));
                } else {
                    name.setTextColor(ContextCompat.getColor(SpecAdapter.this.mContext, R.color.grey_333333));
                    name.setBackground(ContextCompat.getDrawable(SpecAdapter.this.mContext, R.drawable.draw_talk_biz));
                }

                return view;
            }
        });
        // Assumes child i of the flow layout is the tag for list entry i. Tapping option 2 of 4
        // sets the flags to false, false, true, false and recolours each tag to match, without
        // rebuilding the flow.
        view.setOnItemClickListener((position, view1) -> {
            for (int i = 0; i < item.list.size(); i++) {
                TextView name = (TextView) view.getChildAt(i).findViewById(R.id.tv_name);

                if (position == i) {
                    item.list.get(i).isSelected = true;
                    name.setTextColor(ContextCompat.getColor(mContext, R.color._e07a3e));
                    name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_flow_spec));
                } else {
                    item.list.get(i).isSelected = false;
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.grey_333333));
                    name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.draw_talk_biz));
                }
            }

            // Uses the row's layout position at tap time, so it reports where the group sits now,
            // not where it was when bound.
            itemSelected.onSelected(helper.getLayoutPosition(), position, item.list.get(position).itemId, item.list.get(position).itemName);
        });

    }

    public interface onItemSelected {
        void onSelected(int parentPosition, int itemPosition, String itemId, String itemName);
    }

}
