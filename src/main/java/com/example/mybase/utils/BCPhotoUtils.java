/*
 * Opens the PictureSelector gallery for images only, with a camera tile, preview and compression,
 * and loads thumbnails through Glide.
 */
package com.example.mybase.utils;

import android.app.Activity;

import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 从相册选图（可拍照），压缩后经 onActivityResult(PictureConfig.CHOOSE_REQUEST) 返回
 */
public class BCPhotoUtils {

    /**
     * maxSelectNum caps how many images can be picked, and the gallery grid shows four columns.
     */
    public static void initRectangle(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .isCamera(true)
                .previewImage(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
