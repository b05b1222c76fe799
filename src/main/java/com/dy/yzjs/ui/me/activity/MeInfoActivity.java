/*
 * Edits the logged-in user's profile: nickname, sex, birthday, avatar, an advisor number and an
 * advisor image. It also shows the images of the first friend-circle entry. Each onResume fetches
 * the user record, fills the views and copies nickname and photo into the Tencent IM profile. Sex
 * and birthday are written to their text views first, and setSex and setTime read them back from
 * those views to build the request. Image choice runs through choosePhoto, getPhoto,
 * onActivityResult, getPicPath and upPath, carrying an int type (0 avatar, 1 advisor image) as a
 * request code. Both upload paths end by calling getData again.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.FriendCircleDetailActivity;
import com.dy.yzjs.ui.chat.adapter.FriendCircleImgAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.MyWheelPickerUtils;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    RoundedImageView mIvPhoto;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Path of the last picked image; each pick in getPicPath overwrites it before the upload.
     */
    private String mPhotoPath = "";
    @BindView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.tv_wx_code)
    TextView tvWxCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shows the image list of the first friend-circle entry returned by getUser.
     */
    private FriendCircleImgAdapter friendCircleImgAdapter;

    @Override
    public void initView() {
       // The adapter is attached here but filled only when getData's reply arrives.
       friendCircleImgAdapter = new FriendCircleImgAdapter(R.layout.item_friend_circle_img);
       recyclerView.setAdapter(friendCircleImgAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, rather than once in initView, shows values changed on other
        // screens when this activity comes back to the front.
        if (AppDiskCache.getLogin() != null) {
            getData();
        }
    }

    private void getData() {
        // Callers must make sure getLogin() is not null, because its token is read here without a
        // check.
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {

                    // Only a "9999" status updates the views; any other status is ignored without
                    // a message.
                    if (data.status.equals("9999")) {
                        mTvNickName.setText(data.info.userName);
                        // Falls back to the default head image when the photo cannot be loaded.
                        Glide.with(getAty()).load(data.info.userPhoto).apply(new RequestOptions().error(R.mipmap.default_head)).into(mIvPhoto);
                        mTvTime.setText(data.info.brithday);

                        // The userSex codes "0", "1" and "2" map to the three labels; any other
                        // code leaves the previous text in place.
                        if (data.info.userSex.equals("0")) {
                            mTvSex.setText("保密");
                        } else if (data.info.userSex.equals("1")) {
                            mTvSex.setText("男");
                        } else if (data.info.userSex.equals("2")) {
                            mTvSex.setText("女");
                        }

                        // Concatenating with an empty string turns advisor into text whatever its
                        // type; a null value becomes the text "null".
                        tvWxNumber.setText(data.info.advisor + "");
                        // Only whether advisorImage is present is shown, as one of two labels, not
                        // the image itself.
                        tvWxCode.setText(TextUtils.isEmpty(data.info.advisorImage) ? "上传" : "已上传");

                        // Copies nickname and photo into the Tencent IM self profile on every
                        // successful load, so the IM side follows the server record.
                        Map<String, Object> profile = new HashMap<>();
                        profile.put("Tag_Profile_IM_Nick", data.info.userName);
                        profile.put("Tag_Profile_IM_Image", data.info.userPhoto);
                        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });

                        // friendList must not be null here. Only the first entry's images are
                        // shown, and an empty list clears the adapter by passing null.
                        if (data.info.friendList.size() > 0) {
                            friendCircleImgAdapter.setNewData(data.info.friendList.get(0).ass_image);
                        }else {
                            friendCircleImgAdapter.setNewData(null);
                        }


                    }
                }, (throwable -> {
                    // A network error only shows a toast; the views keep their previous values.
                    showToast(throwable.getMessage(), 2);
                })));

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_info;
    }

    /**
     * One handler for all profile rows. Each case either opens another screen or starts an edit
     * that ends in a request.
     */
    @OnClick({R.id.rl_nick_name, R.id.rl_sex, R.id.rl_time, R.id.rl_wx_number, R.id.rl_wx_code, R.id.ll_friend_circle, R.id.rl_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_nick_name: //昵称
                // Passes the current nickname text so the next screen starts from it.
                startAct(this, NickNameActivity.class, new BaseWebViewData("1", mTvNickName.getText().toString()));
                break;
            case R.id.rl_sex: //性别
                // Bottom sheet for sex. Each option first writes its label into mTvSex, and setSex
                // then reads that label back, so the text must be set before setSex runs.
                DialogUtils.getInstance().with(this)
                        .setlayoutPosition(Gravity.BOTTOM)
                        .setlayoutPading(30, 0, 30, 60)
                        .setlayoutAnimaType(0)
                        .setlayoutId(R.layout.dialog_choose_sex)
                        .setOnChildViewclickListener((VH, position) -> {
                            TextView tvChooseBoy = VH.findViewById(R.id.dialog_choose_boy);
                            TextView tvChooseGirl = VH.findViewById(R.id.dialog_choose_girl);
                            TextView tvChoose = VH.findViewById(R.id.dialog_choose);
                            TextView tvCancel = VH.findViewById(R.id.tv_cancel);

                            tvChoose.setOnClickListener(v -> {
                                DialogUtils.dismiss();
                                mTvSex.setText("保密");
                                setSex(); //设置性别
                            });
                            // The option that would set "保密" is hidden, so this dialog can only
                            // pick one of the other two labels.
                            tvChoose.setVisibility(View.GONE);

                            tvChooseBoy.setOnClickListener(v -> {
                                DialogUtils.dismiss();
                                mTvSex.setText("男");
                                setSex(); //设置性别
                            });
                            tvChooseGirl.setOnClickListener(v -> {
                                DialogUtils.dismiss();
                                mTvSex.setText("女");
                                setSex(); //设置性别
                            });

                            tvCancel.setOnClickListener(view1 -> DialogUtils.dismiss());
                        })
                        .show();

                break;
            case R.id.rl_time: //时间
                // The picked date is formatted as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05.
                // It is placed in mTvTime, and setTime then sends it from that view.
                MyWheelPickerUtils.getInstance().showTimeWheelPickerDay(getAty(), "选择时间", date -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String time = sdf.format(date);
                    mTvTime.setText(time);
                    setTime(); //设置生日
                });
                break;

            case R.id.rl_photo: //头像
                // The camera and both storage permissions must be granted before the picker opens;
                // type 0 marks the result as an avatar.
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
            case R.id.rl_wx_code: //微信二维码
                // Same permission check, but type 1 routes the picked image to the advisor image
                // upload.
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        choosePhoto(1);
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.rl_wx_number: //微信号
                // Passes the advisor text as shown, which may be "null" when the server sent none.
                startAct(this, WeChatNumerActivity.class, tvWxNumber.getText().toString());
                break;

            case R.id.ll_friend_circle://朋友圈

                // Reads the login ID without a null check, so this row requires a cached login.
                startAct(getAty(), FriendCircleDetailActivity.class, AppDiskCache.getLogin().ID);

                break;
        }
    }

    //设置生日
    private void setTime() {
        // Sends whatever mTvTime currently shows, so callers update that view first. Success and
        // failure both show the server message and differ only in the toast's second argument.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().settingBrithday(AppDiskCache.getLogin().token, mTvTime.getText().toString())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, (throwable -> {
                    showToast(throwable.getMessage(), 2);
                })));
    }

    //设置性别
    private void setSex() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Maps the displayed label back to a code. "0" is the default and is kept for "保密", while
        // the other two labels give "1" and "2"; any other text also falls back to "0".
        String sex = "0";
        if (!mTvSex.getText().equals("保密")) {
            if (mTvSex.getText().equals("男")) {
                sex = "1";
            } else if (mTvSex.getText().equals("女")) {
                sex = "2";
            }
        }

        HttpFactory.getInstance().settingSex(AppDiskCache.getLogin().token, sex)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, (throwable -> {
                    showToast(throwable.getMessage(), 2);
                })));
    }

    /**
     * Bottom dialog offering album or camera; type passes unchanged to getPhoto.
     */
    public void choosePhoto(int type) { //0头像  1微信
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((VH, index) -> {
                    TextView tvAlbum = VH.findViewById(R.id.dialog_choose_album);
                    TextView tvCamera = VH.findViewById(R.id.dialog_choose_camera);
                    TextView tvcancel = VH.findViewById(R.id.dialog_choose_cancel);

                    tvAlbum.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false, type);
                    });
                    tvCamera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true, type);
                    });
                    tvcancel.setOnClickListener(v -> DialogUtils.dismiss());
                }).show();

    }

    /**
     * Both branches set up the same single-image, square-crop, compressed selection and differ
     * only in openCamera versus openGallery. type picks the request code: CHOOSE_REQUEST for 0 and
     * 909 for 1, which onActivityResult turns back into the type.
     */
    public void getPhoto(boolean isCamera, int type) {
        if (isCamera) {
            // Camera branch: one shot, cropped 1:1, compressed and saved as PNG.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg

                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)// 是否裁剪 true or false
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .compress(true)// 是否压缩 true or false
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .glideOverride(400, 400)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .previewEggs(true) //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)   // 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(type == 0 ? PictureConfig.CHOOSE_REQUEST : 909);
        } else {
            // Gallery branch with the same settings; its request codes must match the camera
            // branch for onActivityResult to route results.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())//图片加载
                    .imageSpanCount(4)
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg

                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .glideOverride(400, 400)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .previewEggs(true) //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)   // 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(type == 0 ? PictureConfig.CHOOSE_REQUEST : 909);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks whose result code is not RESULT_OK are dropped, and unmatched request codes fall
        // through the switch with no effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    getPicPath(data, 0);
                    break;
                // 909 is the request code getPhoto uses for type 1.
                case 909:
                    getPicPath(data, 1);
                    break;
            }
        }
    }

    private void getPicPath(Intent data, int type) { // 0 头像  1 微信二维码
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is used. Its compressed path replaces mPhotoPath, or its
        // original path when it comes without a compressed copy.
        if (selectList.size() > 0) {
            if (selectList.get(0).isCompressed()) {
                mPhotoPath = selectList.get(0).getCompressPath();
                MyLogger.dLog().e("图片路径 0 == " + mPhotoPath);
            } else {
                mPhotoPath = selectList.get(0).getPath();
            }
            // A null path skips the upload, and an empty selection does nothing at all.
            if (mPhotoPath != null) {
                upPath(mPhotoPath, type);
            }
        }
    }

    private void upPath(String photoPath, int type) {

        // No upload happens without a cached login. The file is sent under the form field "image"
        // and labelled image/jpeg.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        File file = new File(photoPath);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();


        // Type 0 posts the file straight to settingAvatar and reloads the profile on success. Type
        // 1 first uploads it with upLoadImage and passes the returned image path to saveCode.
        if (type == 0) {
            HttpFactory.getInstance().settingAvatar(AppDiskCache.getLogin().token, body)
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            getData(); // 重新获取数据
                        } else {
                            showToast(data.message, 2);
                        }
                    }, (throwable -> {
                        showToast(throwable.getMessage(), 2);
                    })));

        } else {
            HttpFactory.getInstance().upLoadImage(AppDiskCache.getLogin().token, body)
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        if (data.status.equals("9999")) {
                            saveCode(data.getInfo().getImage());
                        } else {
                            showToast(data.message, 2);
                        }
                    }, (throwable -> showToast(throwable.getMessage(), 2))));
        }
    }

    /**
     * Second step of the advisor image flow: it stores the uploaded image path on the profile with
     * type 2. A leading slash is added, so an image value "a/b.png" is sent as "/a/b.png". The
     * login token is read without its own null check, relying on the check in upPath.
     */
    private void saveCode(String image) {

        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("type", 2);
        map.put("advisorImage", "/" + image);

        HttpFactory.getInstance().advisorInfo(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // Reloading switches tvWxCode to its uploaded label.
                        getData(); //重新获取数据
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, (throwable -> showToast(throwable.getMessage(), 2))));
    }

}
