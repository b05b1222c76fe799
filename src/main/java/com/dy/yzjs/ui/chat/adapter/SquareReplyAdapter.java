/*
 * Renders each reply as one line of rich text: the author's name, a word chosen by ass_is_comment,
 * the target's name, a colon and the decoded content. Both names are clickable spans in the main
 * colour without underline, and tapping either one shows that name in a toast.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.SquareDetailData;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.utils.ToastUtils;

public class SquareReplyAdapter extends BaseQuickAdapter<SquareDetailData.InfoBean.AssCommentsBean.InfoCommentBean, BaseViewHolder> {

    public SquareReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareDetailData.InfoBean.AssCommentsBean.InfoCommentBean infoCommentBean) {
        SpannableString s1 = new SpannableString(infoCommentBean.ass_uid_name);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show(mContext, infoCommentBean.ass_uid_name, 5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is resolved from mContext on each draw pass, so it follows the
                // current theme resources.
                ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));
                ds.setUnderlineText(false);  //设置无下划线
            }
        };
        // The span covers the whole name, and EXCLUSIVE_EXCLUSIVE keeps it from stretching over
        // text the builder appends right after it.
        s1.setSpan(clickableSpan2, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString s2 = new SpannableString(infoCommentBean.ass_reply_uid_name);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show(mContext, infoCommentBean.ass_reply_uid_name, 5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));
                ds.setUnderlineText(false);  //设置无下划线
            }
        };
        s2.setSpan(clickableSpan, 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // An ass_is_comment of "1" picks the first word, and any other value, null included, picks
        // the second; TextUtils.equals tolerates null.
        builder.append(s1)
                .append(TextUtils.equals("1", infoCommentBean.ass_is_comment) ? "评论" : "回复")
                .append(s2).append(": ")
                .append(ThirdTools.getDecoding(infoCommentBean.ass_content));

        TextView textView = helper.getView(R.id.tv_reply);
        textView.setText(builder);
        // Without LinkMovementMethod, ClickableSpan never receives onClick, so taps on the names
        // would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
