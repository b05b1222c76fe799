/*
 * Lets the user view and change their live-room profile. Each onResume fetches the avatar,
 * nickname and room id again, so edits made on the nickname screen appear on return. Tapping the
 * avatar row asks for camera and storage permissions, opens a bottom sheet to pick album or
 * camera, and launches an image picker with a 1:1 crop. The result passes through
 * onActivityResult, getPicPath, upPath and saveCode, which upload the image, store the returned
 * code as live_head on the server, then point the instant-messaging profile avatar at that image.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.me.entity.GoodsShareData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 直播编辑
 */
public class LiveEditActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;//昵称
    @BindView(R.id.tv_roomid)
    TextView tvRoomid;//id

    @Override
    public int intiLayout() {
        return R.layout.activity_live_edit;
    }

    /**
     * Left empty because all loading happens in onResume, which Android also runs when the screen
     * first opens.
     */
    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView picks up a nickname changed on NickNameActivity
        // once that screen closes.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends the token with two fixed arguments of 1. The views are filled only when status
        // equals "9999"; otherwise the message is toasted and the old values stay.
        HttpFactory.getInstance().getLiveInfo(AppDiskCache.getLogin().token, 1, 1).
                compose(HttpObserver.schedulers(this)).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver(new HttpSuccessListener<GoodsShareData>() {
                    @Override
                    public void success(GoodsShareData data) {
                        if (!data.status.equals("9999")) {
                            showToast(data.message, 2);
                            return;
                        }
                        // A failed avatar load falls back to default_head. Below, joining with ""
                        // turns a null nickname or room id into the text "null".
                        Glide.with(getAty())
                                .load(data.info.live_head)
                                .apply(new RequestOptions().circleCrop())
                                .error(R.mipmap.default_head)
                                .into(ivHead);
                        tvName.setText(data.info.live_nick + "");
                        tvRoomid.setText(data.info.directId + "");
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showToast(e.getMessage(), 2);
                    }
                }));
    }


    @OnClick({R.id.layout_head, R.id.layout_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head: //头像
                // ok() opens the source dialog. error() only shows a toast, so the picker stays
                // closed.
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        choosePhoto();
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.layout_nick://昵称
                // Passes "2" and the nickname shown now to the next screen. The changed name
                // reaches this screen only through the onResume reload.
                startAct(this, NickNameActivity.class, new BaseWebViewData("2", tvName.getText().toString()));
                break;
        }
    }

    /**
     * 选择图片
     */
    public void choosePhoto() {
        // Builds a bottom dialog from dialog_choose_photo. The child-view callback wires its three
        // buttons, and each button first dismisses the dialog, so it is gone before the camera or
        // gallery opens.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(0x50)// 底部弹出
                .setlayoutPading(0x1e, 0, 0x1e, 0x3c)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((View view, int i) -> {
                    TextView tvAlbum = (TextView) view.findViewById(R.id.dialog_choose_album);// 相册
                    TextView tvCamera = (TextView) view.findViewById(R.id.dialog_choose_camera);// 相机
                    TextView tvCance = (TextView) view.findViewById(R.id.dialog_choose_cancel);// 取消
                    tvAlbum.setOnClickListener((View v) -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });

                    tvCamera.setOnClickListener((View v) -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });


                    tvCance.setOnClickListener((View v) -> {
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    /**
     * 获取相片
     */
    public void getPhoto(boolean isCamera) {
        // Both branches use request code CHOOSE_REQUEST and the same settings: single selection, a 1:1 crop
        // and compression. Only the source differs, camera or gallery. onActivityResult relies on
        // this code.
        if (isCamera) {
            // Camera branch: takes a photo, then passes it through the same 1:1 crop and
            // compression as the gallery branch.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)  //主题风格
                    .maxSelectNum(1)  // 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMode(PictureConfig.SINGLE)  //  单选或多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)//是否裁剪
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .glideOverride(400, 400)//显示图片大小不会影响原图大小
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)/// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult()
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题风格
                    .maxSelectNum(1)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4) // 每行显示个数
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMode(PictureConfig.SINGLE) // 单选or多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .glideOverride(400, 400)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult()
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code CHOOSE_REQUEST is handled. A cancelled pick or crop does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            getPicPath(data);
        }
    }


    /**
     * 取出压缩后的图片路径并上传
     */
    private void getPicPath(Intent data) {
        // Stays null when the result list is empty, so nothing is uploaded.
        String path = null;
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // Only the first item is read. The compressed copy is preferred when compression ran;
        // otherwise the picked file's own path is used.
        if (list.size() > 0) {
            // 是否开启了压缩
            if (list.get(0).isCompressed()) {
                path = list.get(0).getCompressPath();
                MyLogger.dLog().e("图片路径 0 == " + path);
            } else {
                path = list.get(0).getPath();
            }
            // A null path skips the upload rather than building a File from null, which would
            // throw.
            if (path != null) {
                upPath(path);
            }
        }
    }


    /**
     * 上传地址到服务器
     */
    private void upPath(String path) {

        // Without a stored login nothing is uploaded, since saveCode later needs its token.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        if (AppDiskCache.getLogin() == null) return;
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        // Sends the one file as a multipart part named "image" with the file's own name. saveCode
        // then stores the image code the server returns, not the local path.
        parts.add(MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));

        HttpFactory.getInstance()
                .uploadImages(parts)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver((HttpSuccessListener<ImgUpData>) data -> {
                    if (data.status.equals("9999")) {
                        // Moves on to saveCode only when status equals "9999". Other statuses and
                        // network errors end in a toast and leave the avatar unchanged.
                        saveCode(data.getInfo().getImage());
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * 保存头像
     */
    private void saveCode(String code) {
        // The token and the new live_head code form the body sent to setLiveInfo.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("live_head", code);
        HttpFactory.getInstance().
                setLiveInfo(map).
                compose(HttpObserver.schedulers(this)).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver((HttpSuccessListener<BaseData>) data -> {
                    if (data.status.equals("9999")) {
                        HashMap<String, Object> profileMap = new HashMap<>();
                        // The IM avatar URL is the code appended to a fixed base, so the IM
                        // profile shows the image the server just stored.
                        profileMap.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, "http://media.example/" + code);
                        // modifySelfProfile reports back through this callback. If it fails the
                        // activity finishes; on success nothing more is done.
                        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                finish();
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                        // Runs as soon as the IM update is started, without waiting for its
                        // callback, so it reflects only the setLiveInfo result. The on-screen
                        // avatar is not reloaded here; it changes the next time onResume fetches.
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
