/*
 * Binds shop-opening applications. Each row shows the date part of the submit time, the shop name,
 * type, category and applicant, plus a result label and an action label whose wording and colours
 * follow the status code. Rejected applications also show the failure reason, and every row shows
 * a circular logo. Only the action label is registered for child clicks, so taps on it reach the
 * adapter's item-child click listener with this row's position.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ShopApplyData;

public class ShopApplyAdapter extends BaseQuickAdapter<ShopApplyData, BaseViewHolder> {


    public ShopApplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApplyData item) {

        LinearLayout li_reason = helper.getView(R.id.ll_reason);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        String tiemStr = item.addtime;
        // Keeps the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value becomes "yyyy-MM-dd".
        // Shorter strings pass unchanged, and a null addtime throws.
        if (tiemStr.length() > 10) {
            tiemStr = tiemStr.substring(0, 10);
        }
        // These defaults stay in place when status matches no code: empty labels, and colour 0,
        // which as an ARGB int is fully transparent. The reason block is also left as it was.
        String resultText = "", actionText = "";
        int resultColor = 0, actionColor = 0;
        // Status "1" is under review, "2" is approved and offers the shop tutorial, and "3" is
        // failed and shows the reason. Both 1 and 3 offer 修改提交, with the action and result colours
        // swapped relative to 2.
        if (item.status.equals("1")) {

            resultText = "正在审核";
            actionText = "修改提交";
            resultColor = mContext.getResources().getColor(R.color.color_ff8908);
            actionColor = mContext.getResources().getColor(R.color.color_16ba63);
            li_reason.setVisibility(View.GONE);
        } else if (item.status.equals("2")) {
            resultText = "已审核";
            actionText = "查看开店教程";
            resultColor = mContext.getResources().getColor(R.color.color_16ba63);
            actionColor = mContext.getResources().getColor(R.color.color_ff8908);
            li_reason.setVisibility(View.GONE);
        } else if (item.status.equals("3")) {
            resultText = "审核失败";
            actionText = "修改提交";
            resultColor = mContext.getResources().getColor(R.color.color_ff0000);
            actionColor = mContext.getResources().getColor(R.color.color_16ba63);
            li_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(item.reason);
        }
        helper
                .setText(R.id.tv_time, tiemStr + "")
                .setText(R.id.tv_name, "店铺名称：" + item.shopName)
                .setText(R.id.tv_type, "店铺类型：" + item.shopTypeName)
                .setText(R.id.tv_title, item.userName + "提交的店铺申请")
                .setText(R.id.tv_result, resultText).setTextColor(R.id.tv_result, resultColor)
                .setText(R.id.tv_action, actionText).setTextColor(R.id.tv_action, actionColor)
                .setText(R.id.tv_cate, "经营类目：" + item.cate);

        // Logos that do not start with "http" are treated as relative paths and prefixed with the
        // fixed server base. "https" values also pass through unchanged, because they start with
        // "http".
        String headUrl = item.logo;
        if (!headUrl.startsWith("http")) {
            headUrl = "https://app.example/" + headUrl;
        }
        // If loading fails, pic_default_gray is shown, cropped to a circle like the logo.
        Glide.with(mContext)
                .load(headUrl)
                .error(R.drawable.pic_default_gray)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_bg));

        helper.addOnClickListener(R.id.tv_action);
    }
}
