/*
 * Runs a 60-second countdown on a TextView, showing the remaining seconds each second and
 * re-enabling the view with its earlier text when the countdown ends.
 */
package com.example.mybase.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：倒计时中按钮不可点，结束后恢复原文字。
 */
public class CountDownUtil {

    private final TextView textView;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public void start() {
        // Cancelling the previous timer keeps two countdowns from writing to the same view.
        if (timer != null) {
            timer.cancel();
        }
        // The text is captured before the view changes so that onFinish can restore it.
        CharSequence text = textView.getText();
        textView.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        };
        timer.start();
    }
}
