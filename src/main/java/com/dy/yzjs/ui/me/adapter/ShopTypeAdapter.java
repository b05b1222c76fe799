/*
 * Draws a horizontal tab strip of shop types that split the screen width equally. The tab count
 * arrives as size at construction, and each tab's text colour and underline follow its isSelect
 * flag.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ShopTypeData;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeData, BaseViewHolder> {

    /**
     * Number of tabs the screen width is divided among. It must be non-zero, because convert
     * divides by it.
     */
    int size;
    public ShopTypeAdapter(int layoutResId, int size) {
        super(layoutResId);
        this.size=size;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeData item) {

        LinearLayout ll_tab = helper.getView(R.id.ll_tab);
        View view_line = helper.getView(R.id.view_line);
        View view_select = helper.getView(R.id.view_select);
        TextView tv = helper.getView(R.id.tv_shop_type);

        helper.setText(R.id.tv_shop_type, item.name);
        // The first tab has no leading divider, and later tabs show one. Both cases are set
        // because rows are recycled.
        if (helper.getLayoutPosition() == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }


        // Integer division sets the tab width: a 1080-pixel width with size 4 gives 270-pixel
        // tabs, and with size 7 gives 154, leaving 2 pixels unused. The height is fixed at 48dp
        // converted to pixels, and setLayoutParams reapplies the params so the new size takes
        // effect.
        int wid = ScreenUtils.getAppScreenWidth();
        ViewGroup.LayoutParams layoutParams = ll_tab.getLayoutParams();
        layoutParams.width = wid / size;
        layoutParams.height = ConvertUtils.dp2px(48);
        ll_tab.setLayoutParams(layoutParams);


        if (item.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            view_select.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            // INVISIBLE, unlike GONE, keeps the underline's space reserved on unselected tabs.
            view_select.setVisibility(View.INVISIBLE);
        }
    }
}
