/*
 * Prepares a live broadcast. It shows a local camera preview with adjustable beauty, torch and
 * camera facing, loads the last saved title and cover from the server, and lets the user pick and
 * upload a new cover before it launches ShopLiveActivity. The camera lives in one TRTCCloud shared
 * instance held in trtcCloud: initView sets it up, onResume restarts the preview, and the start
 * button destroys it and nulls the field, which a later onResume rebuilds. The beauty and camera
 * fields are the current settings and also the values copied into LiveData.AuthConfig. A cover
 * travels through choosePhoto, getPhoto, onActivityResult, getPicPath and upPath, which set
 * bgPath, the field the start check requires.
 */
package com.dy.yzjs.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.LiveSettingData;
import com.dy.yzjs.ui.live.window.BeautyPopup;
import com.dy.yzjs.ui.me.activity.GoodsShareActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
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
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LivePlanActivity extends BaseActivity {

    @BindView(R.id.video_view)
    TXCloudVideoView cloudVideoView;
    @BindView(R.id.tv_switch_light)
    TextView tvSwitchLight;
    @BindView(R.id.iv_head)
    RoundedImageView roundedImageView;
    @BindView(R.id.edit_title)
    EditText editTitle;

    /**
     * Flips on each tv_switch_camer click while trtcCloud exists, and is passed on as
     * isForntCamer.
     */
    private boolean isFornt = true;
    private TRTCCloud trtcCloud;
    /**
     * Starts false, so initView applies enableTorch(false); each torch click flips it and passes
     * it to the preview.
     */
    private boolean isTorch;
    /**
     * The beauty values start at style 1 and level 5 each. They are applied in initView and again
     * in onResume after a rebuild, overwritten by the BeautyPopup callbacks, and copied into
     * AuthConfig on start.
     */
    private int beautyStyle = 1;
    private int beautyLevel = 5;
    private int whiteLevel = 5;
    private int ruddyLevel = 5;
    /**
     * Built on the first beauty click and reused afterwards, so the same popup instance is shown
     * each time.
     */
    private BeautyPopup beautyPopup;
    /**
     * The cover path as the server returns it; it is displayed with a fixed host prefix. Only
     * getLastSetting and upPath set it, and tv_start stops while it is null or empty.
     */
    private String bgPath;

    @Override
    public int intiLayout() {
        return R.layout.activity_live_plan;
    }

    @Override
    public void initView() {

        // Applies the field values to the shared instance, so the first preview opens with the
        // torch off and the default beauty.
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.enableTorch(isTorch);
        trtcCloud.setDefaultStreamRecvMode(true, true);
        trtcCloud.getBeautyManager().setBeautyStyle(beautyStyle);
        trtcCloud.getBeautyManager().setBeautyLevel(beautyLevel);
        trtcCloud.getBeautyManager().setWhitenessLevel(whiteLevel);
        trtcCloud.getBeautyManager().setRuddyLevel(ruddyLevel);

        // The torch button is shown only when the camera in use reports torch support; INVISIBLE
        // keeps its space in the layout.
        tvSwitchLight.setVisibility(trtcCloud.isCameraTorchSupported() ? View.VISIBLE : View.INVISIBLE);
        String userAvatar = AppDiskCache.getLogin().userAvatar;
        // Appending "" gives Glide the text "null" instead of null when the cached avatar is
        // missing.
        Glide.with(this).load(userAvatar + "").centerCrop().error(R.mipmap.default_head).into(roundedImageView);
        // Once, on open: a reload on each resume would put the last setting back over the typed
        // title and the cover just picked on the return from the album.
        //获取直播开播设置信息
        getLastSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // trtcCloud is null here only after tv_start destroyed the shared instance. Returning to
        // this screen makes a new one and reapplies the beauty values the fields still hold.
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(this);
            trtcCloud.setDefaultStreamRecvMode(true, true);
            trtcCloud.getBeautyManager().setBeautyStyle(beautyStyle);
            trtcCloud.getBeautyManager().setBeautyLevel(beautyLevel);
            trtcCloud.getBeautyManager().setWhitenessLevel(whiteLevel);
            trtcCloud.getBeautyManager().setRuddyLevel(ruddyLevel);
        }
        // Runs on every resume, including the first one after initView, so the preview starts
        // again each time the screen comes back.
        trtcCloud.startLocalPreview(true, cloudVideoView);
        trtcCloud.setLocalViewFillMode(0);
    }

    /**
     * Fetches the saved broadcast settings with the login token. A status of "9999" fills bgPath,
     * the cover image and the title. Any other status shows the server message, and a request
     * error shows the exception message.
     */
    private void getLastSetting() {
        HttpFactory.getInstance().getLiveMess(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<LiveSettingData>() {
                    @Override
                    public void success(LiveSettingData testData) {
                        if (TextUtils.equals(testData.status, "9999")) {
                            // A null background leaves bgPath null, so tv_start treats it as
                            // empty. The cover goes into the same
                            // view as the avatar and replaces it.
                            bgPath = testData.info.live_background;
                            Glide.with(getAty()).load("http://app.shop.example/" + bgPath)
                                    .centerCrop().error(R.drawable.pic_default_gray)
                                    .into(roundedImageView);

                            // A null title becomes the text "null" through the + "".
                            editTitle.setText(testData.info.title + "");
                        } else {
                            showToast(testData.message, 2);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showToast(e.getMessage(), 2);
                    }
                }));
    }

    @OnClick({R.id.iv_goods, R.id.iv_head, R.id.tv_switch_camer, R.id.tv_camer_beauty, R.id.tv_start, R.id.tv_switch_light})
    void onClicked(View v) {
        switch (v.getId()) {
            // The checks run in order, title first and then cover. The first one missing shows a
            // toast and returns before anything is stopped.
            case R.id.tv_start:
                //直播标题
                if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    showToast("请输入直播标题", 5);
                    return;
                }
                if (TextUtils.isEmpty(bgPath)) {
                    showToast("请设置直播封面", 5);
                    return;
                }
                //停止直播预览
                trtcCloud.stopLocalPreview();
                trtcCloud.stopLocalAudio();
                TRTCCloud.destroySharedInstance();
                trtcCloud = null;

                LiveData liveData = new LiveData();
                // The cached login ID must be numeric text; anything else makes parseInt throw
                // NumberFormatException.
                liveData.roomId = Integer.parseInt(AppDiskCache.getLogin().ID);
                liveData.liveType = 1;
                liveData.nick = editTitle.getText().toString();
                liveData.logo = AppDiskCache.getLogin().userAvatar;
                liveData.title = AppDiskCache.getLogin().userName;
                liveData.bg = bgPath;
                // The next screen receives the settings chosen here. For example, after two camera
                // switches and one torch click, isForntCamer is true and isLight is true.
                LiveData.AuthConfig authConfig = new LiveData.AuthConfig();
                authConfig.beautyStyle = beautyStyle;
                authConfig.beautyLevel = beautyLevel;
                authConfig.whiteLevel = whiteLevel;
                authConfig.ruddyLevel = ruddyLevel;
                authConfig.isForntCamer = isFornt;
                authConfig.isLight = isTorch;
                liveData.authConfig = authConfig;

                startAct(getAty(), ShopLiveActivity.class, liveData);
                break;
            case R.id.tv_camer_beauty:
                if (trtcCloud != null) {
                    showBeautyDialog();
                }
                break;
            case R.id.tv_switch_camer:
                if (trtcCloud != null) {
                    // The flag and the camera flip together. The torch button is then shown only
                    // when isFornt is false, without the support check used in initView.
                    isFornt = !isFornt;
                    trtcCloud.switchCamera();
                    tvSwitchLight.setVisibility(!isFornt ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case R.id.tv_switch_light:
                if (trtcCloud != null) {
                    // The icon follows the new state: true shows live_light_off and false shows
                    // live_light_on. The padding of 4 is in pixels.
                    isTorch = !isTorch;
                    trtcCloud.enableTorch(isTorch);
                    Drawable drawable = ContextCompat.getDrawable(this, isTorch ? R.mipmap.live_light_off : R.mipmap.live_light_on);
                    tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tvSwitchLight.setCompoundDrawablePadding(4);
                }
                break;
            case R.id.iv_head:
                // The picker opens only once camera and storage permissions are granted. A denial
                // just shows a toast. choosePhoto(0) makes the result arrive with request code
                // CHOOSE_REQUEST.
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        choosePhoto(0);
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_goods:
                // A rankId of "1" gets the upgrade dialog instead of GoodsShareActivity.
                if (TextUtils.equals(AppDiskCache.getLogin().rankId, "1")) {
                    showUpDialog();
                } else {
                    startAct(getAty(), GoodsShareActivity.class);
                }

                break;
        }
    }

    /**
     * A centered dialog. Its upgrade image closes it and opens MembershipExclusiveActivity, and
     * its close image only closes it.
     */
    private void showUpDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(30, 30, 30, 30)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_live_equity)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {

                    ImageView iv_update = (ImageView) v.findViewById(R.id.iv_update);
                    ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);

                    iv_update.setOnClickListener(la -> {
                        DialogUtils.dismiss();
                        //去升级
                        startAct(getAty(), MembershipExclusiveActivity.class);
                    });
                    iv_close.setOnClickListener(la -> {
                        DialogUtils.dismiss();
                    });

                }).show();

    }

    /**
     * i only selects the request code: 0 gives CHOOSE_REQUEST, anything else 909. onActivityResult
     * handles both the same way.
     */
    public void choosePhoto(int i) {
        // A bottom sheet. The album and camera entries both dismiss it before calling getPhoto
        // with the same i, and cancel only dismisses it.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    TextView dialog_choose_album = (TextView) v.findViewById(R.id.dialog_choose_album);
                    TextView dialog_choose_camera = (TextView) v.findViewById(R.id.dialog_choose_camera);
                    TextView dialog_choose_cancel = (TextView) v.findViewById(R.id.dialog_choose_cancel);

                    dialog_choose_album.setOnClickListener(l -> {
                        DialogUtils.dismiss();
                        getPhoto(false, i);
                    });
                    dialog_choose_camera.setOnClickListener(l -> {
                        DialogUtils.dismiss();
                        getPhoto(true, i);
                    });
                    dialog_choose_cancel.setOnClickListener(l -> {
                        DialogUtils.dismiss();
                    });
                }).show();

    }

    /**
     * Both branches build the same single-image picker with compression and no crop; isCamera
     * chooses camera capture or the gallery. The chosen image comes back through onActivityResult.
     */
    public void getPhoto(boolean isCamera, int i) {
        if (isCamera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .openClickSound(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false)
                    .isCamera(false)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .enableCrop(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .glideOverride(400, 400)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .previewEggs(true)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .synOrAsy(true)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(i != 0 ? 909 : PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)
                    .openClickSound(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false)
                    .isCamera(false)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .enableCrop(false)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .glideOverride(400, 400)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .previewEggs(true)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .synOrAsy(true)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(i != 0 ? 909 : PictureConfig.CHOOSE_REQUEST);
        }
    }


    /**
     * Releases the TRTCCloud shared instance when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        TRTCCloud.destroySharedInstance();
        super.onDestroy();
    }

    private void showBeautyDialog() {
        // The callbacks are attached once, when the popup is first built.
        if (beautyPopup == null) {
            beautyPopup = (BeautyPopup) new XPopup.Builder(getAty())
                    .hasShadowBg(false)
                    .asCustom(new BeautyPopup(this, null, new BeautyPopup.BeautyCallBack() {
                        @Override
                        public void beautyStyle(int beautyStyle) {
                            // Each callback stores the value and applies it to the preview at
                            // once, using whatever trtcCloud holds when the callback runs.
                            LivePlanActivity.this.beautyStyle = beautyStyle;
                            trtcCloud.getBeautyManager().setBeautyStyle(LivePlanActivity.this.beautyStyle);
                        }

                        @Override
                        public void beautyLevel(int beautyLevel) {
                            LivePlanActivity.this.beautyLevel = beautyLevel;
                            trtcCloud.getBeautyManager().setBeautyLevel(LivePlanActivity.this.beautyLevel);
                        }

                        @Override
                        public void whitenessLevel(int beautyLevel) {
                            LivePlanActivity.this.whiteLevel = beautyLevel;
                            trtcCloud.getBeautyManager().setWhitenessLevel(LivePlanActivity.this.whiteLevel);
                        }

                        @Override
                        public void ruddyLevel(int beautyLevel) {
                            LivePlanActivity.this.ruddyLevel = beautyLevel;
                            trtcCloud.getBeautyManager().setRuddyLevel(LivePlanActivity.this.ruddyLevel);
                        }
                    }));
        }
        beautyPopup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks that were cancelled or failed are ignored; both picker request codes go to
        // getPicPath.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case 909:
                    getPicPath(data);
                    break;
            }
        }
    }

    private void getPicPath(Intent data) {
        // Only the first item is used, in line with maxSelectNum(1); an empty list does nothing.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            String imgPath;
            LocalMedia media = selectList.get(0);
            // A compressed pick uploads the compressed path, an uncompressed pick its own path.
            if (media.isCompressed()) {
                imgPath = media.getCompressPath();
                MyLogger.dLog().e("图片路径 0 == " + imgPath);
            } else {
                imgPath = media.getPath();
            }
            // A null path skips the upload and leaves bgPath and the shown image as they were.
            if (imgPath != null) {
                //上传服务器 获取路径
                upPath(imgPath);
            }
        }
    }

    /**
     * Uploads one file as a multipart part named "image", with the file's own name. Nothing is
     * sent when no login is cached.
     */
    private void upPath(String imgPath) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(imgPath);
        parts.add(MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        HttpFactory.getInstance().uploadImages(parts)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((HttpSuccessListener<ImgUpData>) uploadImages -> {
                    // On status "9999" the returned path replaces bgPath and is shown in place of
                    // the avatar. Any other status shows the server message, and a request error
                    // shows the exception message. In both of those cases the previous cover
                    // stays.
                    if (uploadImages.status.equals("9999")) {
                        bgPath = uploadImages.getInfo().getImage();
                        //刷新数据
                        Glide.with(this).load("http://app.shop.example/" + bgPath).centerCrop()
                                .error(R.drawable.pic_default_gray)
                                .into(roundedImageView);
                    } else {
                        showToast(uploadImages.message, 2);
                    }
                }, (HttpErrorListener) e -> {
                    showToast(e.getMessage(), 2);
                }));
    }
}
