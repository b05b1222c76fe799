/*
 * Gives Html.fromHtml an empty placeholder drawable for each img source. Glide then fills it
 * asynchronously, and the TextView's text is set again so the now-sized image is laid out.
 */
package com.dy.yzjs.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的 img 取图：先给一个空的 URLDrawable，图下载好后按一行文字的高度画进去并刷新文字
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int height = textView.getLineHeight();
                // Scales the image to the text's line height and keeps its aspect ratio: a 120 by
                // 60 bitmap in 40 px lines becomes 80 by 40, and a zero-height bitmap becomes a
                // square.
                int width = resource.getHeight() == 0 ? height : resource.getWidth() * height / resource.getHeight();
                // createScaledBitmap rejects sizes below 1, hence the floor of 1.
                urlDrawable.bitmap = Bitmap.createScaledBitmap(resource, Math.max(width, 1), Math.max(height, 1), true);
                urlDrawable.setBounds(0, 0, width, height);
                // 重设文字会把 EditText 的光标移到开头，所以放回原处（接着点的表情插在那里）
                int start = textView.getSelectionStart();
                int end = textView.getSelectionEnd();
                textView.setText(textView.getText());
                // A selection start of -1 means there is no cursor, so the cursor is restored only
                // when one existed and the view is editable.
                if (textView instanceof EditText && start >= 0) ((EditText) textView).setSelection(start, end);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }
}
