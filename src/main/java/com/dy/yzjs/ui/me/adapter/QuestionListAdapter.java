/*
 * Shows one question text per row in a question list.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.QuestionListData;

public class QuestionListAdapter extends BaseQuickAdapter<QuestionListData.ListBean, BaseViewHolder> {

    public QuestionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListData.ListBean item) {
        // Only the question text is bound here, and any row click handling belongs to the caller.
        helper.setText(R.id.tv_question, item.question);
    }
}
