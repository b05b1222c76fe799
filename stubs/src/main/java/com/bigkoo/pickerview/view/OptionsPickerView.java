/*
 * Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a bottom dialog with the
 * custom layout on top and the options (their toString) as rows below; a tap marks a row, and
 * returnData() hands the marked index to the select listener. Without a custom layout a
 * "确定" row does the same and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Where the library shows up to three linked scrolling wheels, this picker has one list chosen by
 * tapping, so returnData always passes 0 as the second and third options.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout rows;
    private final View content;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        selected = builder.option1;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        } else {
            // The library's default layout has a title bar with cancel and submit buttons; here
            // there is only this confirm row, and no cancel button.
            TextView sure = new TextView(builder.context);
            sure.setText("确定");
            sure.setGravity(Gravity.END);
            sure.setPadding(30, 30, 30, 30);
            sure.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            root.addView(sure);
        }
        rows = new LinearLayout(builder.context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ColorDrawable divider = new ColorDrawable(builder.dividerColor);
        rows.setDividerDrawable(divider);
        ScrollView scroll = new ScrollView(builder.context);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * builder.context.getResources().getDisplayMetrics().density)));
        content = root;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> optionsItems) {
        rows.removeAllViews();
        if (selected >= optionsItems.size()) selected = 0;
        int padding = (int) (options.textSizeContent * (options.lineSpacingMultiplier - 1) * 2);
        for (int i = 0; i < optionsItems.size(); i++) {
            final int index = i;
            TextView row = new TextView(options.context);
            row.setText(String.valueOf(optionsItems.get(i)));
            row.setTextSize(options.textSizeContent);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, padding, 0, padding);
            row.setOnClickListener(v -> mark(index));
            rows.addView(row);
        }
        mark(selected);
    }

    private void mark(int index) {
        selected = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == index ? 0xff2a2a2a : 0xffa8a8a8);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the marked option to the select listener. */
    public void returnData() {
        if (options.selectListener != null) options.selectListener.onOptionsSelect(selected, 0, 0, content);
    }
}
