/*
 * Shows a user's profile page: a collapsing header with background, avatar and name, above a paged
 * list of that user's posts. The user id comes from the intent, and getData fills both the header
 * and the list for the current page; refresh and load-more change page and call it again. Likes,
 * comments and deletes each call the server and patch only the changed item in the adapter on
 * success. On the owner's own page, the add button picks and crops a photo, uploads it, sets it as
 * the background, then reloads. Video playback in the list is tied to the back key and the
 * lifecycle.
 */
package com.dy.yzjs.ui.live.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.ui.chat.adapter.FriendCircleDetailAdapter;
import com.dy.yzjs.ui.chat.enity.FriendCircleDetailData;
import com.dy.yzjs.ui.chat.enity.StatusData;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.JzListUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.example.mybase.utils.SmartRefreshUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own listener for toolbar navigation, adapter clicks and long-clicks, image-gallery
 * callbacks from the adapter, and refresh/load-more, so every user action enters through a method
 * of this class.
 */
public class PersonalHomePageActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, FriendCircleDetailAdapter.CallBack, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.iv_back)
    ImageView imgBack;
    @BindView(R.id.iv_bg)
    ImageView imgBg;
    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds every loaded post; list positions passed to the click handlers index into its data
     * list.
     */
    private FriendCircleDetailAdapter detailAdapter;
    /**
     * One-based page number sent with each list request; onRefresh resets it to 1 and onLoadMore
     * increments it before calling getData.
     */
    private int page = 1;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Stays empty until the first successful getData. The add button compares it with the
     * logged-in id to decide between changing the background and adding a friend.
     */
    private String userId = "";
    /**
     * Last image path from the picker, preferring the compressed file, then the cropped one, then
     * the original.
     */
    private String mPhotoPath = "";

    @Override
    public int intiLayout() {
        // Removing the title bar only works before the window content is set, so it happens here
        // while the layout id is being supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_personal_homepage;
    }

    @Override
    public void initView() {
        // Both pull-to-refresh and load-more are routed to this activity.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //根据折叠程度切换返回图标颜色
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded to minus the total scroll range when
            // collapsed, so off runs from range to twice the range. For example, with a 150dp
            // range: expanded gives 150dp, below 200dp, so the white icon; collapsed gives 300dp,
            // so the black icon.
            int off = Math.abs(verticalOffset) + appBarLayout.getTotalScrollRange();
            if (off < ConvertUtils.dp2px(200)) {
                imgBack.setImageResource(R.mipmap.ic_returnwhite);
            } else {
                imgBack.setImageResource(R.mipmap.ic_returnblack);
            }
        });
        // The toolbar's navigation click goes to onClick(View), which backs out.
        toolbar.setNavigationOnClickListener(this);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);//设置折叠字体颜色
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);//设置展开字体颜色
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);//设置折叠字体位置
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER | Gravity.BOTTOM);//设置展开字体位置

        // The adapter receives this activity as its CallBack, so image taps inside a post arrive
        // in onClick(int, List).
        detailAdapter = new FriendCircleDetailAdapter(R.layout.item_square_list, this);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemChildClickListener(this);
        detailAdapter.setOnItemClickListener(this);
        detailAdapter.setOnItemLongClickListener(this);
        // Hooks the list and its layout manager into JzListUtils for video handling while
        // scrolling.
        JzListUtils.jzListSet(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());
        // The first load runs with page 1.
        getData();
    }

    /**
     * Sends the profile id from the intent to the friend-status endpoint and shows the server
     * message as a toast for any status other than "9999". It is called only when the profile
     * belongs to someone else.
     */
    private void isFriend() {
        HttpFactory.getInstance().isFriend((String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<StatusData>(data -> {
                    // Both outcomes stop the refresh and load-more animations so the layout never
                    // stays stuck in a loading state.
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (!data.getStatus().equals("9999")) {
                        showToast(data.getMessage(), 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    showToast(e.getMessage(), 5);
                }));
    }

    private void getData() {
        // Fetches one page of the profile owner's posts along with the owner's header data. The id
        // is the String passed in the intent.
        HttpFactory.getInstance().ShowfriendList((String) getIntentData(), page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<FriendCircleDetailData>(data -> {
                    // Runs before the status check so the spinners stop even when the server
                    // reports an error.
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals("9999", data.status)) {
                        // When a page comes back with no info, nothing is shown and the header
                        // stays blank.
                        if (data.info == null)
                            return;
                        // userId is refreshed on every page, and later clicks use it to decide
                        // whether the page is the user's own.
                        userId = data.info.user.userId;
                        // A friend-status check is made only when viewing someone else's profile.
                        if (!TextUtils.equals(userId, AppDiskCache.getLogin().ID)) {
                            isFriend();
                        }
                        Glide.with(getAty()).load(data.info.user.backImage).into(imgBg);
                        // Falls back to the default head image when the avatar fails to load, and
                        // crops it to a circle.
                        Glide.with(getAty()).load(data.info.user.userPhoto).circleCrop().error(R.mipmap.default_head).into(imgHead);
                        collapsingToolbarLayout.setTitle(data.info.user.userName);
                        // The empty view is set only after a successful response, so a failed
                        // first load does not show the "no data" layout.
                        detailAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
                        // Passes the current page, the total page count parsed from info.page and
                        // the new items to SmartRefreshUtils.loadMore. parseInt throws if
                        // info.page is not a decimal integer.
                        SmartRefreshUtils.loadMore(detailAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        if (page > 1) page--;
                        showToast(data.message, 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 5);
                }));
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar navigation registers this listener, so any call here means back.
        onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_add:
                // Taps on your own profile ask for camera and storage permissions, then open the
                // photo chooser to replace the background. Taps on another profile open the
                // add-friend screen.
                String loginId = AppDiskCache.getLogin().ID;
                if (TextUtils.equals(userId, loginId)) {
                    BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                        @Override
                        public void ok() {
                            //用户允许
                            choosePhoto();
                        }

                        @Override
                        public void error() {
                            //拒绝
                            showToast("我们需要摄像头及存储读写权限", 2);
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // The add-friend screen is given the MD5 of userId, not the raw id.
                    startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                }
                break;
        }
    }


    /**
     * 返回键先交给视频播放器处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player gets the first chance at the back press. If it consumes it, for example to
        // leave fullscreen, the key is swallowed. Otherwise the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (Jzvd.backPress()) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing list video when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players after the base teardown so no playback outlives the page.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the post detail with request code 101. The post id travels in the title field and
        // content is left empty. onActivityResult uses the returned ass_id to drop a post deleted
        // there.
        FriendCircleDetailData.InfoBean.ListBean data = detailAdapter.getData().get(position);
        BaseWebViewData data1 = new BaseWebViewData();
        data1.title = data.ass_id; //ID
        data1.content = "";
        startAct(getAty(), SquareDetailActivity.class, data1, 101); //跳到特定界面
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped post by adapter position before dispatching on which child view was
        // tapped.
        FriendCircleDetailData.InfoBean.ListBean data = detailAdapter.getData().get(position);

        switch (view.getId()) {
            case R.id.layout_comment:
                //评论
                showPopInput(data, position);
                break;
            case R.id.tv_delete:
                showDeleteDialog(data.ass_id, position);
                break;
            case R.id.tv_link:
                jumpPage(data);
                break;
            case R.id.layout_good:
                assClick(data, position);
                break;
        }
    }

    private void jumpPage(FriendCircleDetailData.InfoBean.ListBean data) {
        // A post with no share link ignores the tap.
        if (TextUtils.isEmpty(data.ass_share_url)) return;
        // Links starting with this prefix point to goods inside the app and are opened natively.
        // Any other link goes to an external VIEW intent.
        String prex = "https://app.mall.example/wares-";
        if (TextUtils.indexOf(data.ass_share_url, prex) > -1) {
            // The part after the prefix is decoded with ThirdTools and split on "-" into the goods
            // id, a type and an optional third value.
            String str = ThirdTools.getDecoding(data.ass_share_url.replace(prex, ""));
            String[] codes = str.split("-");
            List<String> codeList = new ArrayList<>();
            for (int i = 0; i < codes.length; i++) {
                codeList.add(codes[i]);
            }
            // Fewer than two segments cannot be routed, so nothing happens. With exactly two, an
            // empty third segment is added so get(2) is always safe. split drops trailing empty
            // strings, so "12-1-" also ends up with two segments.
            if (codeList.size() < 2) {
                return;
            } else if (codeList.size() == 2) {
                codeList.add("");
            }
            // Type "2" opens the flash-sale detail with the id. Every other type opens the
            // boutique detail. For example, "12-2" opens the flash sale for 12, "12-1" opens the
            // boutique with content "0", and "12-1-45" opens the boutique with content "3-45".
            if (TextUtils.equals(codeList.get(1), "2")) {
                startAct(getAty(), SecondKillDetailActivity.class, new BaseWebViewData(codeList.get(0), ""));
            } else {
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = codeList.get(0);
                webViewData.content = TextUtils.isEmpty(codeList.get(2)) ? "0" : "3-" + codeList.get(2);
                startAct(getAty(), BoutiqueShopDetailActivity.class, webViewData);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Any non-prefixed link, http or otherwise, is handed to whichever app handles a VIEW
            // of that URI. A link that no app handles only shows a toast.
            Uri content_url = Uri.parse(data.ass_share_url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(e.getMessage(), 5);
            }
        }
    }

    /**
     * Asks for confirmation in a centered prompt dialog. Only the confirm button calls deleteInfo,
     * after closing the dialog.
     */
    private void showDeleteDialog(String assId, int position) {
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((convertView, dialog) -> {
                    TextView title = convertView.findViewById(R.id.prompt_title);
                    TextView content = convertView.findViewById(R.id.prompt_content);
                    TextView cancel = convertView.findViewById(R.id.prompt_cancel);
                    TextView sure = convertView.findViewById(R.id.prompt_sure);
                    sure.setText("删除");
                    title.setText("提示");
                    content.setText("确认删除吗？");
                    cancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        deleteInfo(assId, position);
                    });
                }).show();
    }

    /**
     * Opens a bottom input popup with the soft keyboard already up. Blank input is dropped without
     * a request.
     */
    private void showPopInput(FriendCircleDetailData.InfoBean.ListBean data, int position) {
        new XPopup.Builder(getAty())
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(getAty(), value -> {
                    if (TextUtils.isEmpty(value)) return;
                    subComment(data, value, position);
                }, "评论"))
                .show();
    }

    private void subComment(FriendCircleDetailData.InfoBean.ListBean data, String value, int position) {
        // The comment text is sent as its bytes passed through Base64Utils.encrypt, together with
        // the post id.
        HttpFactory.getInstance().subComment(data.ass_id, Base64Utils.encrypt(value.getBytes()))
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<StatusData>(r -> {
                    if (TextUtils.equals(r.status, "9999")) {
                        showToast(r.message, 5);
                        // On success the comment count is bumped locally instead of reloading. It
                        // assumes ass_comment is a decimal string, so "4" becomes "5", and only
                        // that row is redrawn.
                        data.ass_comment = String.valueOf(Integer.parseInt(data.ass_comment) + 1);
                        detailAdapter.notifyItemChanged(position);
                    } else {
                        showToast(r.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }

    private void deleteInfo(String assId, int position) {
        HttpFactory.getInstance().delInfo(assId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<StatusData>(r -> {
                    if (TextUtils.equals(r.status, "9999")) {
                        showToast(r.message, 5);
                        // Removes the row at the position captured when the dialog opened, then
                        // redraws the whole list.
                        detailAdapter.getData().remove(position);
                        detailAdapter.notifyDataSetChanged();
                    } else {
                        showToast(r.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }

    private void assClick(FriendCircleDetailData.InfoBean.ListBean data, int position) {
        // One endpoint both likes and unlikes. The local state is flipped only after the server
        // returns "9999".
        HttpFactory.getInstance().assClick(data.ass_id)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<StatusData>(r -> {
                    if (TextUtils.equals(r.status, "9999")) {
                        showToast(r.message, 5);
                        int num = Integer.parseInt(data.ass_click);
                        // Flips is_click, then shifts the count in the same direction. For
                        // example, is_click "0" with ass_click "7" becomes "1" and "8", and a
                        // second tap brings it back to "0" and "7".
                        data.is_click = TextUtils.equals(data.is_click, "1") ? "0" : "1";
                        data.ass_click = (TextUtils.equals(data.is_click, "1") ? (num + 1) : (num - 1)) + "";
                        detailAdapter.notifyItemChanged(position);
                    } else {
                        showToast(r.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }


    /**
     * 选择 相册相机
     */
    public void choosePhoto() {
        // A bottom dialog offering album, camera or cancel. Each button closes the dialog first,
        // and the first two call getPhoto with false or true.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((convertView, dialog) -> {
                    TextView album = (TextView) convertView.findViewById(R.id.dialog_choose_album);
                    TextView camera = (TextView) convertView.findViewById(R.id.dialog_choose_camera);
                    TextView cancel = (TextView) convertView.findViewById(R.id.dialog_choose_cancel);
                    album.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    camera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    cancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                }).show();
    }


    public void getPhoto(boolean isCamera) {
        // The camera and album branches set the same options: one PNG image, a 1:1 crop and
        // compression enabled. getPicPath prefers the compressed path when there is one.
        // Request code PictureConfig.CHOOSE_REQUEST is the one onActivityResult matches to start
        // the upload.
        if (isCamera) { //拍照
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
                    .imageFormat(PictureMimeType.PNG)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .enableCrop(true)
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
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else { //相册
            // The album branch uses the same settings as the camera branch. Change both together
            // or the two sources will return different image formats.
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
                    .imageFormat(PictureMimeType.PNG)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .enableCrop(true)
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
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the picker and the post detail.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册与拍照
                case PictureConfig.CHOOSE_REQUEST:
                    getPicPath(data);
                    break;
                // The post detail reports a post removed there through its ass_id extra. A null
                // intent means nothing to remove.
                case 101:
                    if (data == null) return;
                    String ID = data.getStringExtra("ass_id");
                    // Iterates over a copy so that removing from the adapter's own list never
                    // changes the collection being looped over. Every post whose ass_id matches is
                    // removed.
                    List<FriendCircleDetailData.InfoBean.ListBean> delete = new ArrayList<>();
                    for (FriendCircleDetailData.InfoBean.ListBean listBean : detailAdapter.getData()) {
                        delete.add(listBean);
                    }
                    for (FriendCircleDetailData.InfoBean.ListBean d : delete) {
                        if (TextUtils.equals(d.ass_id, ID)) {
                            detailAdapter.getData().remove(d);
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void getPicPath(@Nullable Intent data) {
        // Only the first picked item is used, since the picker is limited to one.
        List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
        if (pathList.size() > 0) {
            LocalMedia localMedia = pathList.get(0);
            // A compressed file is preferred, then the cropped file, then the original path.
            if (localMedia.isCompressed()) {
                mPhotoPath = localMedia.getCompressPath();
            } else if (localMedia.isCut()) {
                mPhotoPath = localMedia.getCutPath();
            } else {
                mPhotoPath = localMedia.getPath();
            }
            if (mPhotoPath != null)
                upPath(mPhotoPath);
        }
    }

    private void upPath(String path) {
        // Returns without uploading when no login is cached.
        if (AppDiskCache.getLogin() == null)
            return;
        File file = new File(path);
        // Sends the file as a multipart form part named "image", using the file name and the media
        // type "image".
        MultipartBody fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        // The loading dialog is closed on success, failure and error alike.
        showLoadingDialog();
        HttpFactory.getInstance().upLoadImg(fileBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ImgUpData>(r -> {
                    dismissLoadingDialog();
                    if (r.status.equals("9999")) {
                        // A successful upload returns a server image reference, which is then
                        // saved as the profile background in a second request.
                        upBG(r.getInfo().getImage());
                    } else {
                        dismissLoadingDialog();
                        showToast("图片上传失败！" + r.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast("图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * Saves the uploaded image as the background. On success it calls getData so the header shows
     * the new image.
     */
    private void upBG(String image) {
        HttpFactory.getInstance().upBackImage(image)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<StatusData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        getData();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so getData asks for the next page.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh starts again from the first page.
        page = 1;
        getData();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long-pressing a post copies its decoded text to the clipboard. Returning true consumes
        // the press, so the normal item click does not also fire.
        FriendCircleDetailData.InfoBean.ListBean data = detailAdapter.getData().get(position);
        String str = data.ass_content;
        if (TextUtils.isEmpty(str)) return true;
        ThirdTools.copyLabel(getAty(), ThirdTools.getDecoding(str));
        return true;
    }

    @Override
    public void onClick(int position, List<String> data) {
        // The adapter passes the list of images in a post and the tapped index, and the gallery
        // opens at that index.
        PhotoGalleryData galleryData = new PhotoGalleryData(position, data);
        Intent intent = new Intent(this, PhotoGalleryActivity.class);
        intent.putExtra("Data", galleryData);
        startActivity(intent);

    }
}
