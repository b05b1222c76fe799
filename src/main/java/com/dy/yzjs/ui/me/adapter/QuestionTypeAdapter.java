/*
 * Shows a help category per row, with its name and an icon chosen from its type code.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.QuestionTypeData;

public class QuestionTypeAdapter extends BaseQuickAdapter<QuestionTypeData.InfoBean, BaseViewHolder> {
    public QuestionTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTypeData.InfoBean item) {
        helper.setText(R.id.tv_question, item.name);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Codes "1" to "8" each map to one fixed icon. A code outside this range sets no icon, so
        // the view keeps its current image.
        if (item.type.equals("1")) {
            imageView.setImageResource(R.mipmap.shouhou_que);
        } else if (item.type.equals("2")) {
            imageView.setImageResource(R.mipmap.wuliu_que);
        } else if (item.type.equals("3")) {
            imageView.setImageResource(R.mipmap.dingd_que);
        } else if (item.type.equals("4")) {
            imageView.setImageResource(R.mipmap.youhq_que);
        } else if (item.type.equals("5")) {
            imageView.setImageResource(R.mipmap.jinzb_que);
        } else if (item.type.equals("6")) {
            imageView.setImageResource(R.mipmap.huod_que);
        } else if (item.type.equals("7")) {
            imageView.setImageResource(R.mipmap.huiy_que);
        } else if (item.type.equals("8")) {
            imageView.setImageResource(R.mipmap.fuwu_que);
        }
    }
}
