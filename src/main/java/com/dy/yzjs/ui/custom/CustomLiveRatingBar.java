/*
 * Adds no behaviour of its own; only the one- and two-argument constructors exist, which is enough
 * to inflate it from XML.
 */
package com.dy.yzjs.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 直播间主播的星级，同 CustomRatingBar
 */
public class CustomLiveRatingBar extends CustomRatingBar {
    public CustomLiveRatingBar(Context context) {
        super(context);
    }

    public CustomLiveRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
