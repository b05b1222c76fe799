/*
 * Lets the user pick one image from the gallery or take one with the camera through
 * PictureSelector, then hands back its file path, the compressed one where there is one.
 * choosePicture shows a bottom dialog whose album and camera buttons call getPhoto, which launches
 * the selector with request code PictureConfig.CHOOSE_REQUEST.
 * The hosting Activity must forward its onActivityResult to onActivityResultInner, which stores
 * the path in mPhotoPath and passes it to the callback. getContext() must be an Activity, since
 * both launch paths cast it.
 */
package com.dy.yzjs.pay.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;

import com.dy.yzjs.R;
import com.example.mybase.utils.AndroidInstance;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 拍照、选取照片工具类
 */
public class PicSelector extends AndroidInstance {

    /**
     * Holds the last path set by onActivityResultInner or setmPhotoPath; it stays null until one
     * of them assigns it.
     */
    public String mPhotoPath;

    /**
     * 获取照片
     */
    private void getPhoto(boolean camera) {
        // Both branches use the same options and differ only in openCamera versus openGallery. The
        // CHOOSE_REQUEST here must match the case in onActivityResultInner, or the result is ignored.
        // maxSelectNum(1) is why only the first selected item is read later.
        if (camera) {
            PictureSelector
                    .create((Activity) getContext())
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)
                    .isCamera(false)
                    .imageFormat(".png")
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector
                    .create((Activity) getContext())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)
                    .isCamera(false)
                    .imageFormat(".png")
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * 选择照片
     */
    public void choosePicture() {
        DialogUtils.getInstance()
                .with(getContext())
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, postion) -> {
                    // The three buttons are looked up in the view handed to the listener, so these
                    // ids must exist in dialog_choose_photo.
                    TextView album = (TextView) view.findViewById(R.id.dialog_choose_album);
                    TextView camera = (TextView) view.findViewById(R.id.dialog_choose_camera);
                    TextView cancel = (TextView) view.findViewById(R.id.dialog_choose_cancel);
                    // Each button dismisses the dialog first, so it is closed before getPhoto
                    // opens the selector screen.
                    album.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    camera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    cancel.setOnClickListener(v -> DialogUtils.dismiss());
                })
                .show();
    }

    /**
     * 获取本地路径
     */
    public String getmPhotoPath() {
        return mPhotoPath;
    }

    /**
     * 设置本地路径
     */
    public void setmPhotoPath(String photoPath) {
        this.mPhotoPath = photoPath;
    }

    /**
     * 在Activity中 onActivityResult 调用
     * 可以直接调用回调
     */
    public void onActivityResultInner(int requestCode, int resultCode, Intent data, FunCallback<String> callback) {
        // Any result other than RESULT_OK, such as a cancelled pick, leaves mPhotoPath unchanged
        // and never calls the callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result list skips the callback entirely.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // A compressed item supplies its compressed path; an uncompressed item
                        // supplies its original path.
                        if (media.isCompressed()) {
                            mPhotoPath = media.getCompressPath();
                        } else {
                            mPhotoPath = media.getPath();
                        }
                        if (callback != null) {
                            callback.onCallback(mPhotoPath, null);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Always returns null; nothing in this class calls it.
     */
    @Override
    public AndroidInstance use(Object info, Object... params) {
        return null;
    }
}
