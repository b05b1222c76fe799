/*
 * Bottom sheet for adjusting live-video beauty settings: a radio group picks a style code (0, 1 or
 * 2) and three seek bars set the beauty, whiteness and ruddy levels. Each change goes straight to
 * the BeautyCallBack passed to the constructor, and the popup keeps no values of its own. If an
 * AuthConfig is supplied, its stored style and levels are applied to the controls when the view is
 * created.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.LiveData;
import com.lxj.xpopup.core.BottomPopupView;

public class BeautyPopup extends BottomPopupView implements SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Called on every change without a null check, so it must be non-null.
     */
    private BeautyCallBack beautyCallBack;
    /**
     * May be null, in which case the controls keep their layout defaults.
     */
    private LiveData.AuthConfig authConfig;

    public BeautyPopup(Context context, LiveData.AuthConfig authConfig, BeautyCallBack beautyCallBack) {
        super(context);
        this.beautyCallBack = beautyCallBack;
        this.authConfig = authConfig;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        SeekBar seekBeauty = findViewById(R.id.seek_beauty);
        seekBeauty.setOnSeekBarChangeListener(this);
        SeekBar seekWhiteness = findViewById(R.id.seek_white);
        seekWhiteness.setOnSeekBarChangeListener(this);
        SeekBar seekRuddy = findViewById(R.id.seek_ruddy);
        seekRuddy.setOnSeekBarChangeListener(this);

        // The listeners are attached above before these values are applied, so check() and
        // setProgress() also fire onCheckedChanged and onProgressChanged and push the stored
        // settings to the callback. setProgress fires only when the value differs from the bar's
        // current progress.
        if (authConfig != null){
            // A style code other than 0, 1 or 2 leaves no button checked.
            switch (authConfig.beautyStyle){
                case 0:
                    radioGroup.check(R.id.radio_smooth);
                    break;
                case 1:
                    radioGroup.check(R.id.radio_natural);
                    break;
                case 2:
                    radioGroup.check(R.id.radio_hazy);
                    break;
            }
            seekBeauty.setProgress(authConfig.beautyLevel);
            seekWhiteness.setProgress(authConfig.whiteLevel);
            seekRuddy.setProgress(authConfig.ruddyLevel);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_beauty_popup;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // User drags and programmatic setProgress calls are both forwarded, because fromUser is
        // ignored.
        switch (seekBar.getId()) {
            case R.id.seek_beauty:
                beautyCallBack.beautyLevel(progress);
                break;
            case R.id.seek_white:
                beautyCallBack.whitenessLevel(progress);
                break;
            case R.id.seek_ruddy:
                beautyCallBack.ruddyLevel(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Inverse of the mapping in onCreate: radio_smooth is 0, radio_natural is 1 and radio_hazy
        // is 2.
        switch (checkedId) {
            case R.id.radio_smooth:
                beautyCallBack.beautyStyle(0);
                break;
            case R.id.radio_natural:
                beautyCallBack.beautyStyle(1);
                break;
            case R.id.radio_hazy:
                beautyCallBack.beautyStyle(2);
                break;
        }
    }

    public interface BeautyCallBack {
        void beautyStyle(int beautyStyle);
        void beautyLevel(int beautyLevel);
        void whitenessLevel(int whitenessLevel);
        void ruddyLevel(int ruddyLevel);
    }
}
