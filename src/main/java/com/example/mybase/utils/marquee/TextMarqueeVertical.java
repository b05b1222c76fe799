/*
 * ViewFlipper that turns a list of beans into one single-line TextView each and, when asked and
 * there is more than one, cycles them upward. Calling initMarqueeTextView again stops the cycle
 * and rebuilds the children, so it also replaces the list.
 */
package com.example.mybase.utils.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 文字竖向轮播（每 3 秒上移换下一条）
 */
public class TextMarqueeVertical extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextMarqueeBean bean);
    }

    public TextMarqueeVertical(Context context) {
        super(context);
    }

    public TextMarqueeVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param autoPlay 多于一条时自动轮播
     * @param listener 点击某条，可为 null
     */
    public void initMarqueeTextView(List<TextMarqueeBean> list, boolean autoPlay, OnItemClickListener listener) {
        // Stopping and clearing first makes a second call start clean instead of appending to the
        // old lines.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextMarqueeBean bean = list.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(bean.text);
            textView.setSingleLine();
            // Long text ends in an ellipsis on its single line.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The lambda needs an effectively final copy of i.
            int position = i;
            if (listener != null) {
                textView.setOnClickListener(v -> listener.onItemClick(position, bean));
            }
            addView(textView);
        }
        // With autoPlay false or only one line, the first line stays put without animation.
        if (autoPlay && list.size() > 1) {
            // The incoming line starts one own height below and slides into place, while the
            // outgoing one slides one height up; both take 500 ms.
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(500);
            TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
            out.setDuration(500);
            setInAnimation(in);
            setOutAnimation(out);
            // A new line comes every 3000 ms, and the 500 ms slide is part of that time.
            setFlipInterval(3000);
            startFlipping();
        }
    }
}
