/*
 * Shows the bitmap stored in MyApp by other code and clears that app-wide bitmap when the user
 * leaves with the back key.
 */
package com.dy.yzjs.ui.goods.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.MyApp;
import com.example.mybase.base.BaseActivity;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.iv_preview)
    ImageView imgPreview;

    @Override
    public void initView() {
        // Passing null just leaves the image empty.
        Bitmap bitmap= MyApp.getBitmap();
        imgPreview.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        // Only back-key exits release the shared bitmap. Other ways of closing keep it.
        MyApp.setBitmap(null);
        super.onBackPressed();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_preview;
    }
}
