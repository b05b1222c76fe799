/*
 * Collects the data for real-name verification: two ID card photos, a name and an ID number, which
 * are then uploaded together. Tapping either photo view sets isHead and opens a bottom dialog for
 * choosing a camera shot or a gallery image. onActivityResult then shows the picked image in the
 * tapped view and stores its path in headImgPath or textImgPath. Submit checks the login, both
 * paths and both text fields in that order, then builds a multipart body from the two files and
 * sends it with the token, the trimmed name and the trimmed ID number. Status "9999" closes the
 * screen.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {
    @BindView(R.id.iv_idcard_head)
    ImageView ivIdcardHead;
    @BindView(R.id.iv_idcard_text)
    ImageView ivIdcardText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idle)
    EditText etIdle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Records which photo the next picker result belongs to: true for ivIdcardHead, false for
     * ivIdcardText. It is set on each tap, before the dialog opens.
     */
    private boolean isHead;
    private String mPhotoPath;//图片地址
    /**
     * Local file path of the last image picked for each side. Both are null until an image is
     * picked, and submit refuses to send while either one is empty.
     */
    private String headImgPath;
    private String textImgPath;

    @Override
    public int intiLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initView() {

        DrawableUtil.setTextSolidTheme(tvSubmit, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
    }

    @OnClick({R.id.iv_idcard_head, R.id.iv_idcard_text, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_head:
                isHead = true;
                choosePicture();
                break;
            case R.id.iv_idcard_text:
                isHead = false;
                choosePicture();
                break;
            case R.id.tv_submit:
                commitRealName();
                break;
        }
    }

    private void commitRealName() {
        // The checks stop at the first failure and show a single message. With no login, the user
        // is sent to LoginActivity instead.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        if (TextUtils.isEmpty(headImgPath)) {
            showToast("请上传身份证正面照片！", 2);
            return;
        }
        if (TextUtils.isEmpty(textImgPath)) {
            showToast("请上传身份证反面照片！", 2);
            return;
        }
        // The name and ID number are trimmed here and again when sent, so text made only of spaces
        // counts as empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请填写您的真实姓名！", 2);
            return;
        }
        if (TextUtils.isEmpty(etIdle.getText().toString().trim())) {
            showToast("请填写您的身份证号！", 2);
            return;
        }

        File headFile = new File(headImgPath);
        File textFile = new File(textImgPath);
        // The head photo goes into part image1 and the other side into image2, each with its file
        // name and an image/jpeg type. OkHttp reads the files when the body is written, so they
        // must still exist at that point.
        RequestBody partFile2 = RequestBody.create(MediaType.parse("image/jpeg"), headFile);
        RequestBody partFile1 = RequestBody.create(MediaType.parse("image/jpeg"), textFile);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image1", headFile.getName(), partFile2)
                .addFormDataPart("image2", textFile.getName(), partFile1)
                .build();
        // The loading dialog is dismissed in both the success callback and the error callback.
        showLoadingDialog();

        HttpFactory.getInstance().setRealname(AppDiskCache.getLogin().token, etName.getText().toString().trim(), etIdle.getText().toString().trim(), requestBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();
                    // On status "9999" the message is shown and the screen closes. Otherwise the
                    // message is shown and the entered data stay for another try.
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 选择相册或拍照
     */
    public void choosePicture() {
        // Album and camera each dismiss the dialog before opening the picker. Cancel only
        // dismisses it, so isHead stays set but no stored path changes.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((mDialogView, i) -> {
                    TextView mTvAlbum = (TextView) mDialogView.findViewById(R.id.dialog_choose_album);
                    TextView mTvCamera = (TextView) mDialogView.findViewById(R.id.dialog_choose_camera);
                    TextView mTvCancle = (TextView) mDialogView.findViewById(R.id.dialog_choose_cancel);
                    mTvAlbum.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    mTvCamera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    mTvCancle.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                })
                .show();
    }


    /**
     * When b is true the camera opens, and when it is false the gallery opens. Both ask for one
     * compressed image and return it to onActivityResult under CHOOSE_REQUEST.
     */
    public void getPhoto(boolean b) {
        if (b) {
            // 单独拍照
            PictureSelector.create(this)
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
            // 进入相册
            PictureSelector.create(this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so the earlier photos and paths stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 只取第一张，使用压缩后的地址
                    if (selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        // The compressed path is used, as getPhoto always requests compression; an
                        // item returned without a compressed copy gives its original path.
                        if (localMedia.isCompressed()) {
                            mPhotoPath = localMedia.getCompressPath();
                            MyLogger.dLog().e("图片路径 0 == " + mPhotoPath);
                        } else {
                            mPhotoPath = localMedia.getPath();
                        }
                        // With no path, neither the view nor the stored path changes. Picking the
                        // same side again replaces that side's earlier image and path.
                        if (mPhotoPath != null) {
                            if (isHead) {
                                Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivIdcardHead);
                                headImgPath = mPhotoPath;
                            } else {
                                Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivIdcardText);
                                textImgPath = mPhotoPath;
                            }
                        }
                    }
                    break;
            }
        }
    }

}
