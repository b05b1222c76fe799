/*
 * Shows one image full screen, with PhotoView handling zoom, and closes on a tap.
 */
package com.dy.yzjs.ui.goods.activity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

//查看大图，数据为图片地址，点图关闭
public class ZoomImageActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    public int intiLayout() {
        return R.layout.activity_zoom_image;
    }

    @Override
    public void initView() {
        // The intent data goes straight to Glide, so it must be something Glide can load.
        Glide.with(this).load(getIntentData()).into(photoView);
        photoView.setOnClickListener(v -> finish());
    }
}
