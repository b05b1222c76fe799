/*
 * Full-screen black ViewPager that shows the images of the PhotoGalleryData passed as the "Data"
 * extra, one page per address, starting at its position. Each page is a new ImageView filled by
 * Glide, and the pager removes pages it discards.
 */
package com.example.mybase.utils.PhotoGallery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * 左右滑动看大图，点图片关闭。Intent 的 "Data" 是 PhotoGalleryData。
 */
public class PhotoGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoGalleryData data = (PhotoGalleryData) getIntent().getSerializableExtra("Data");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        // The pager is already on screen without an adapter, so a missing extra leaves a plain
        // black screen.
        if (data == null) {
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoGalleryActivity.this);
                // FIT_CENTER scales the whole picture to fit inside the screen without cropping.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoGalleryActivity.this).load(data.urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages the pager no longer keeps (by default the current one and its
                // neighbors stay), so views do not pile up in the container.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so pages exist; ViewPager clamps a position outside
        // 0..count-1 into that range.
        viewPager.setCurrentItem(data.position);
    }
}
