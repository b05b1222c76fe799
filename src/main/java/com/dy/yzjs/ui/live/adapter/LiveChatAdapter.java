/*
 * Turns chat messages into styled HTML text: the sender's name in one colour, the message in
 * another, and inline emoji markers converted to img tags. Both convert and the static setSpanned
 * helpers apply the same escape-then-replace steps. URLImageParser is handed to fromHtml as the
 * image getter for those tags.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.Message;
import com.dy.yzjs.utils.MyTagHandler;
import com.dy.yzjs.utils.URLImageParser;

public class LiveChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public LiveChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // An empty or null message makes the text view invisible and skips the rest. The recycled
        // view keeps its old text, but it is not shown.
        if (StringUtils.isEmpty(item.msg)) {
            helper.setVisible(R.id.tv_msg, false);
            return;
        }
        // Text is escaped first, so "&" becomes "&amp;". That is why the markers match "*&amp;".
        // Only a span from "*&http" to ".png*&" becomes an img tag.
        String msg = Html.escapeHtml(item.msg);
        msg = msg.replaceAll("\\*&amp;http", "<img src=\"http");
        msg = msg.replaceAll(".png\\*&amp;", ".png\"/>");
        //用户昵称
        String nameStr = "<font color=" + (item.isAuth ? "#ff8908" : "#4BCBFC") + "> " + Html.escapeHtml(String.valueOf(item.name)) + "</font>     ";
        //内容
        String msgStr = "<font color=" + (TextUtils.equals(item.name, "公告:") ? "#4BCBFC" : "#ffffff") + "> " + msg + "</font>     ";
        //最终显示内容
        URLImageParser p = new URLImageParser(((TextView) helper.getView(R.id.tv_msg)));
        Spanned htmlSpan = Html.fromHtml(nameStr + msgStr, p, new MyTagHandler(mContext));
        ((TextView) helper.getView(R.id.tv_msg)).setText(htmlSpan);
        helper.setVisible(R.id.tv_msg, true);
    }

    /**
     * 评论、回复等文字里的表情（"*&http…png*&"）换成图片后显示在 tv 上，文字颜色用 tv 自己的
     */
    public static void setSpanned(Message item, TextView tv) {
        setSpanned(item.msg, tv);
    }

    /**
     * Null text is treated as empty. No name or colour wrapper is added, unlike convert.
     */
    public static void setSpanned(String text, TextView tv) {
        String msg = Html.escapeHtml(text == null ? "" : text);
        msg = msg.replaceAll("\\*&amp;http", "<img src=\"http");
        msg = msg.replaceAll(".png\\*&amp;", ".png\"/>");
        tv.setText(Html.fromHtml(msg, new URLImageParser(tv), new MyTagHandler(tv.getContext())));
    }
}
