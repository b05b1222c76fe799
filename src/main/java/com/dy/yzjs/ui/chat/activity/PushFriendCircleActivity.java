/*
 * Composes and publishes a post that is text only, a set of images, or a single video, picked by
 * an integer type read from the launching intent in initView. The list imgPath backs the grid
 * adapter. It holds the chosen file paths plus one placeholder entry, "img" or "video", whose
 * click opens the picker. checkStatus re-evaluates the send button after every text edit, pick,
 * removal or link change. On send, a text post goes straight to the publish call. Images are
 * uploaded in one multipart request and the returned string is published. A video first uploads
 * its cover frame, then the video file, then publishes both results. A link pulled from the
 * clipboard and the visibility toggle's content description ("1" or "2") go into every publish
 * request.
 */
package com.dy.yzjs.ui.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.PushFriendCircleAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is its own grid click listener, child click listener and text watcher, so initView
 * registers this for all three.
 */
public class PushFriendCircleActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.img_rule)
    ImageView imgRule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.iv_close)
    ImageView imgClose;
    @BindView(R.id.tv_send)
    TextView tvSend;


    private PushFriendCircleAdapter circleAdapter;

    /**
     * Chooses the layout setup, the send path and the ass_type sent by sendVideo and sendImage.
     * Any value other than 1, 2 or 5 leaves the grid with no entries and makes send do nothing.
     */
    private int type = 0; //1文字  2图片  5视频
    /**
     * For type 2 it holds image paths with the "img" placeholder kept last. For type 5 it holds
     * the video path at index 0 with "video" after it. getPicPath replaces it with a new list, so
     * the adapter must be handed it again through setNewData.
     */
    private List<String> imgPath = new ArrayList<>();
    /**
     * The picker's last returned selection. It is passed back as the preselection when the picker
     * reopens, and entries are removed from it by grid position in onItemChildClick.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Server path of the uploaded cover, filled in by the first step of uploadImg(String, int) and
     * read by sendVideo.
     */
    private String videoImgPath = "";
    /**
     * Local file of the frame taken from the chosen video. While it is non-empty, checkStatus
     * keeps send enabled.
     */
    private String videoCachePath = "";//视频封面缓存地址
    /**
     * Holds "height,width" of the video frame, as built in getPicPath.
     */
    private String ass_video_hw = "";//视频宽高

    @Override
    public int intiLayout() {
        return R.layout.activity_push_content;
    }

    @Override
    public void initView() {
        // The cast unboxes an Integer. A missing extra would throw NullPointerException, and any
        // other type would throw ClassCastException.
        type = (int) getIntentData();
        // The second argument is true only for video posts.
        circleAdapter = new PushFriendCircleAdapter(R.layout.item_friend_circle_push, type == 5);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setOnItemClickListener(this);
        circleAdapter.setOnItemChildClickListener(this);

        // The two 10-unit white dividers are added only when none are present, so a repeated call
        // does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), 10));
            recyclerView.addItemDecoration(CommItemDecoration.createHorizontal(getAty(), ContextCompat.getColor(getAty(), R.color.white), 10));
        }

        // Seeds the list with the tile that opens the picker. Text posts hide the grid instead.
        switch (type) {
            case 1:
                recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                imgPath.add("img");
                break;
            case 5:
                imgPath.add("video");
                break;
            default:
                break;
        }

        // With only the placeholder (size 1) and empty text and link, this leaves send disabled at
        // start.
        checkStatus();
        circleAdapter.setNewData(imgPath);

        editContent.addTextChangedListener(this);
    }


    @OnClick({R.id.img_rule, R.id.iv_close, R.id.tv_link, R.id.tv_send})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_rule:
                // The content description doubles as state: "1" becomes "2" with btn_open, and "2"
                // becomes "1" with btn_close. The same string is sent as ass_all. Any other
                // starting value leaves the toggle inert.
                String descri = imgRule.getContentDescription().toString();
                switch (descri) {
                    case "1":
                        imgRule.setContentDescription("2");
                        imgRule.setImageResource(R.mipmap.btn_open);
                        break;
                    case "2":
                        imgRule.setContentDescription("1");
                        imgRule.setImageResource(R.mipmap.btn_close);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_close:
                // Clearing the link restores the placeholder background and hides the close icon,
                // then rechecks whether send is still allowed.
                tvLink.setText("");
                imgClose.setVisibility(View.GONE);
                tvLink.setBackground(ContextCompat.getDrawable(getAty(), R.drawable.shape_tv_link_bg));
                checkStatus();
                break;
            case R.id.tv_link:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboardManager.getPrimaryClip();
                // An empty clipboard or a clip item without text becomes "", so judgeString finds
                // nothing and the toast appears.
                CharSequence clipText = clipData == null || clipData.getItemCount() == 0 ? null : clipData.getItemAt(0).getText();
                String result = clipText == null ? "" : clipText.toString();

                List<String> stringList = judgeString(result);
                if (stringList.size() == 0) {
                    showToast("您还没有复制链接", 5);
                    return;
                }

                imgClose.setVisibility(View.VISIBLE);
                tvLink.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.white));
                // Only the first URL-like match is kept, even when the clipboard holds several.
                tvLink.setText(stringList.get(0));
                checkStatus();
                break;
            case R.id.tv_send:
                // Type 5 starts the two-step chain with the cover file and flag 0. Images pass the
                // whole list, placeholder included.
                switch (type) {
                    case 1:
                        sendContent();
                        break;
                    case 2:
                        uploadImg(imgPath);
                        break;
                    case 5:
                        uploadImg(videoCachePath, 0);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Send is disabled only when all four are empty: no real media (size at most 1 means just the
     * placeholder), no text, no link and no video cover. For example, type 2 with one picked image
     * gives ["a.png", "img"], size 2, so send is enabled.
     */
    private void checkStatus() {
        if (imgPath.size() <= 1 && TextUtils.isEmpty(editContent.getText().toString()) && TextUtils.isEmpty(tvLink.getText().toString()) && TextUtils.isEmpty(videoCachePath)) {
            tvSend.setClickable(false);
        } else {
            tvSend.setClickable(true);
        }
        // The background is read back from isClickable, so the look always matches the state just
        // set.
        tvSend.setBackgroundResource(tvSend.isClickable() ? R.drawable.shape_main_color_4 : R.drawable.shape_ff99_4);
    }


    /**
     * Returns every substring matching the URL-like pattern, in order, or an empty list. Path
     * segments exclude commas, semicolons and CJK characters in U+4E00 to U+9FA5, so a link
     * followed directly by Chinese text ends before it.
     */
    private List<String> judgeString(String content) {
        Pattern p = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]" + "([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");

        Matcher matcher = p.matcher(content);

        List<String> list = new ArrayList<>();
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    /****
     * 发布视频
     */
    private void sendVideo(String img) {
        // Final step of the video chain. img is the server path returned for the video file. It
        // pairs that with videoImgPath, and it dismisses the loading dialog opened in
        // uploadImg(String, int) on every outcome.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

        map.put("token", AppDiskCache.getLogin().token);

        map.put("ass_type", type);// 类型

        // Text is turned into bytes with the platform default charset and passed through
        // Base64Utils.encrypt before sending.
        map.put("ass_content", Base64Utils.encrypt(editContent.getText().toString().getBytes()));// 内容

        map.put("ass_image", "");// 图片
        map.put("ass_video", img);// 视频
        map.put("ass_video_image", videoImgPath);// 视频封面
        map.put("ass_video_hw", ass_video_hw);// 上传视频的宽高
        map.put("ass_share_url", tvLink.getText().toString());// 分享链接
        map.put("ass_all", imgRule.getContentDescription().toString());// 是否对所有人公开

        // The request is logged from a copy with the token removed, so the token never reaches the
        // log.
        ConcurrentHashMap<String, Object> logMap = new ConcurrentHashMap<>(map);
        logMap.remove("token");
        LogUtils.e(logMap.toString());
        HttpFactory.getInstance()
                .associateApply(map)
                .compose(HttpObserver.schedulers(PushFriendCircleActivity.this))
                .as(HttpObserver.life(PushFriendCircleActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();

                    // Status "9999" counts as success: the activity returns result code 1 to its
                    // caller and closes. Other statuses only show the server message and keep the
                    // draft.
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        setResult(1);
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }

                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 发布图片
     */
    private void sendImage(String img) {
        // img is the string returned by the batch image upload and is sent unchanged as ass_image.
        // No loading dialog is involved here.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

        map.put("token", AppDiskCache.getLogin().token);

        map.put("ass_type", type);// 类型

        map.put("ass_content", Base64Utils.encrypt(editContent.getText().toString().getBytes()));// 内容

        map.put("ass_image", img);// 图片
        map.put("ass_video", "");// 视频
        map.put("ass_video_image", "");// 视频封面
        map.put("ass_video_hw", "");// 视频宽高
        map.put("ass_share_url", tvLink.getText().toString());// 分享链接
        map.put("ass_all", imgRule.getContentDescription().toString());// 是否对所有人公开

        HttpFactory.getInstance()
                .associateApply(map)
                .compose(HttpObserver.schedulers(PushFriendCircleActivity.this))
                .as(HttpObserver.life(PushFriendCircleActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        setResult(1);
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }

                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /*****
     * 发布纯文字
     *
     **/
    private void sendContent() {
        // ass_type is fixed at 1 regardless of the type field. The image and video paths also fall
        // back here when there is nothing to upload, so such posts go out as text.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

        map.put("token", AppDiskCache.getLogin().token);

        map.put("ass_type", 1);// 类型

        map.put("ass_content", Base64Utils.encrypt(editContent.getText().toString().getBytes()));// 内容

        map.put("ass_image", "");// 图片
        map.put("ass_video", "");// 视频
        map.put("ass_video_image", "");// 视频封面
        map.put("ass_video_hw", "");// 视频宽高
        map.put("ass_share_url", tvLink.getText().toString());// 分享链接
        map.put("ass_all", imgRule.getContentDescription().toString());// 是否对所有人公开

        HttpFactory.getInstance()
                .associateApply(map)
                .compose(HttpObserver.schedulers(PushFriendCircleActivity.this))
                .as(HttpObserver.life(PushFriendCircleActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        setResult(1);
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }

                }, throwable -> showToast(throwable.getMessage(), 2)));
    }


    /****
     * 多图上传
     **/
    private void uploadImg(List<String> paths) {
        // Skips the "img" placeholder and names parts image0, image1 and so on. The counter
        // advances only for real files, so ["a", "b", "img"] yields image0 and image1.
        List<MultipartBody.Part> list = new ArrayList<>();
        int i = 0;
        for (String path : paths) {
            if (!TextUtils.equals("img", path)) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                list.add(MultipartBody.Part.createFormData("image" + i, file.getName(), requestBody));
                i++;
            }
        }

        //如果图用空 直接提交
        if (list.size() == 0) {
            sendContent();
            return;
        }


        HttpFactory.getInstance()
                .uploadImages(list)
                .compose(HttpObserver.schedulers(PushFriendCircleActivity.this))
                .as(HttpObserver.life(PushFriendCircleActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    // On success the server's image string is published through sendImage.
                    if (data.status.equals("9999")) {
                        sendImage(data.getInfo().getImage());
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }


    /****
     * 上传视频：type 为 0 时先传封面，之后再传视频本身
     **/
    private void uploadImg(String path, int type) {
        // Two-phase upload, where the parameter type shadows the field. Phase 0 sends the cover at
        // path, saves the returned server path, then calls itself with the adapter's index 0 entry
        // (the video, placed first by getPicPath) and phase 1. Phase 1 success calls sendVideo. A
        // missing file, such as "" after a removal cleared videoCachePath, publishes as text.
        File file = new File(path);
        if (!file.exists()) {
            sendContent();
            return;
        }

        // The size is only logged.
        double length = file.length();
        LogUtils.e("length=" + length);

        // The dialog stays open across both uploads and sendVideo. Each failure branch closes it.
        showLoadingDialog();
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();

        HttpFactory.getInstance()
                .upLoadImage(AppDiskCache.getLogin().token, multipartBody)
                .compose(HttpObserver.schedulers(PushFriendCircleActivity.this))
                .as(HttpObserver.life(PushFriendCircleActivity.this))
                .subscribe(new HttpObserver<>(data -> {

                    if (data.status.equals("9999")) {
                        if (type == 0) {
                            videoImgPath = data.getInfo().getImage();
                            uploadImg(circleAdapter.getData().get(0), 1);
                        } else {
                            sendVideo(data.getInfo().getImage());
                        }

                    } else {
                        dismissLoadingDialog();
                        showToast(data.message, 2);
                    }

                }, throwable -> {
                    dismissLoadingDialog();

                    showToast(throwable.getMessage(), 2);
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Placeholder entries open the picker. Real entries open a preview instead.
        String img = circleAdapter.getData().get(position);
        switch (img) {
            case "video":
                choosePhoto(true);
                break;
            case "img":
                choosePhoto(false);
                break;
            default:
                switch (type) {
                    case 2:

                        List<String> strings = new ArrayList<>();
                        for (String s : circleAdapter.getData()) {
                            if (!TextUtils.equals(s, "img")) {
                                strings.add(s);
                            }
                        }

                        // position is passed unchanged. This works because the placeholder is
                        // always last, so filtering it out does not shift earlier indices.
                        PhotoGalleryData photoGalleryData = new PhotoGalleryData(position, strings);
                        Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                        intent.putExtra("Data", photoGalleryData);
                        startActivity(intent);
                        break;
                    case 5:
                        // A video post has one video, so the player always gets index 0.
                        String path = circleAdapter.getData().get(0);
                        Intent videoIntent = new Intent().setClass(getAty(), PictureVideoPlayActivity.class);
                        videoIntent.putExtra("video_path", path);
                        startActivity(videoIntent);
                        break;
                    default:
                        break;
                }


                break;
        }
    }


    /*****
     * 选择图片
     *
     * @param isVideo 是不是选则视频
     ***/

    public void choosePhoto(final boolean isVideo) {
        // Both the album and camera buttons close the dialog before launching the picker, passing
        // isVideo through.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, tag) -> {
                    TextView album_photo = v.findViewById(R.id.dialog_choose_album);
                    album_photo.setOnClickListener(v1 -> {
                        DialogUtils.dismiss();
                        getPhoto(false, isVideo);
                    });
                    TextView camera = v.findViewById(R.id.dialog_choose_camera);
                    camera.setOnClickListener(v12 -> {
                        DialogUtils.dismiss();
                        getPhoto(true, isVideo);
                    });
                    TextView cancel = v.findViewById(R.id.dialog_choose_cancel);
                    cancel.setOnClickListener(v13 -> DialogUtils.dismiss());
                })
                .show();
    }


    /**
     * Shared by both picker launches and matched in onActivityResult.
     */
    int requestCode = PictureConfig.CHOOSE_REQUEST;

    /**
     * Allows up to 9 images or 1 video. localMediaList is passed as the preselection, so the
     * returned list is treated as the whole selection rather than additions. That is why
     * getPicPath rebuilds imgPath from scratch.
     */
    public void getPhoto(boolean camera, boolean isVideo) {
        if (camera) {
            PictureSelector.create(this)
                    .openCamera(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(isVideo ? 1 : 9)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(!isVideo)// 是否可预览图片 true or false
                    .previewVideo(isVideo)// 是否可预览视频 true or false
                    .queryMaxFileSize(isVideo ? 100 : 100)
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(false)// 是否裁剪 true or false
                    .loadImageEngine(GlideEngine.createGlideEngine()) // 自定义图片加载引擎
                    .compress(true)// true or false 是否压缩
                    .withAspectRatio(1, 1)
                    .glideOverride(400, 400)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .synOrAsy(true) //同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .selectionMedia(localMediaList)
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(requestCode);//结果回调onActivityResult code
        } else {
            // Gallery branch, configured the same way as the camera branch.
            PictureSelector.create(this)
                    .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(isVideo ? 1 : 9)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .loadImageEngine(GlideEngine.createGlideEngine())// 自定义图片加载引擎
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(!isVideo)// 是否可预览图片 true or false
                    .previewVideo(isVideo)// 是否可预览视频 true or false
                    .queryMaxFileSize(isVideo ? 100 : 100)
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// true or false 是否压缩
                    .withAspectRatio(1, 1)
                    .glideOverride(400, 400)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .selectionMedia(localMediaList)
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .synOrAsy(true) //同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(requestCode);//结果回调onActivityResult code
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The parameter shadows the field, so this.requestCode is needed to compare against
            // the stored code.
            if (requestCode == this.requestCode) {
                getPicPath(data);
            }
        }
    }

    private void getPicPath(Intent data) {

        // The returned selection replaces the stored one.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        localMediaList.clear();
        localMediaList.addAll(selectList);

        // Copies imgPath and removes every real path, leaving only the placeholder: ["a", "img"]
        // becomes ["img"].
        List<String> removeList = new ArrayList<>();
        removeList.addAll(imgPath);
        for (String s : imgPath) {
            if (!TextUtils.equals(s, "img") && !TextUtils.equals(s, "video")) {
                removeList.remove(s);
            }
        }

        imgPath = removeList;


        for (LocalMedia localMedia : selectList) {
            if (localMedia.getMimeType().contains("image/")) {
                // Inserts at size - 1 when the list has at least 2 entries, otherwise at 0. So
                // ["img"] becomes ["a", "img"], then ["a", "b", "img"], which keeps picking order
                // with the placeholder last. The path is the compressed file if there is one,
                // otherwise the Android Q copy above API 28, otherwise the plain path.
                imgPath.add(imgPath.size() >= 2 ? imgPath.size() - 1 : 0, localMedia.isCompressed() ? localMedia.getCompressPath() : (Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? localMedia.getAndroidQToPath() : localMedia.getPath()));
            } else {
                // Any non-image entry is handled as a video. It goes in front and gets a cover.
                String path = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? localMedia.getAndroidQToPath() : localMedia.getPath();
                // Any entry that is not an image is handled as a video: it goes to the
                // front and gets a cover.
                imgPath.add(0, path);
                // The frame is saved under a millisecond-timestamp name. The returned path becomes
                // the file uploaded first on send.
                videoCachePath = ThirdTools.saveImggetPath(getVideoThumb(path), System.currentTimeMillis() + "", this);

                // Height comes first: a 1080-wide, 1920-tall frame gives "1920,1080". Each
                // getVideoThumb call reads the file again.
                ass_video_hw = getVideoThumb(path).getHeight() + "" + "," + getVideoThumb(path).getWidth();
            }
        }

        // A fresh list object is handed over because imgPath was reassigned above.
        circleAdapter.setNewData(imgPath);

        checkStatus();

    }


    /**
     * Reads a representative frame chosen by MediaMetadataRetriever. release runs in finally even
     * when setDataSource throws. That exception still propagates, while errors from release are
     * only logged.
     */
    private Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            //将视频的本地路径传入，相当于将文件流传递给MediaMetadataRetriever，以便之后的处理
            media.setDataSource(path);
            //获取视频帧图像的bitmap对象
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * Removes the same position from the picker selection and the grid data. It clears both video
     * paths on every removal, so a removed video no longer enables send or uploads a stale cover.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {

        localMediaList.remove(position);
        circleAdapter.getData().remove(position);
        videoImgPath = "";
        videoCachePath = "";
        circleAdapter.notifyDataSetChanged();
        checkStatus();
    }

    /**
     * Nothing to do here. Only onTextChanged needs to react.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
