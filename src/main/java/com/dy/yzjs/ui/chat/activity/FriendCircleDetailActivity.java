/*
 * Shows one user's moments feed with a collapsing profile header, paged through pull-to-refresh
 * and load-more. Each page fetch also sets the header image, avatar and title, and decides what
 * the top-right button does. If the viewed user is the logged-in user, the button opens photo
 * picking; the picked image is uploaded, set as the background, and then page 1 is reloaded.
 * Otherwise the button opens the add-friend screen, and a friend-status check decides whether it
 * is shown. Item taps like, comment on, delete or open posts, and the counters are patched locally
 * after the server confirms.
 */
package com.dy.yzjs.ui.chat.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.chat.adapter.FriendCircleDetailAdapter;
import com.dy.yzjs.ui.chat.enity.FriendCircleDetailData;
import com.dy.yzjs.ui.chat.enity.SquareGoodData;
import com.dy.yzjs.ui.chat.enity.StatusData;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.live.activity.CustomEditTextBottomPopup;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.JzListUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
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
 * Acts as its own listener for toolbar navigation, refresh and load-more, and item taps, child
 * taps and long presses. initView wires every listener and starts the first fetch.
 */
public class FriendCircleDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.iv_bg)
    ImageView imgBg;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_head)
    ImageView imgHead;

    @BindView(R.id.iv_back)
    ImageView imgBack;

    @BindView(R.id.iv_add)
    ImageView imgAdd;

    /**
     * Adapter holding the posts of all pages loaded so far. Index-based handlers read it by
     * adapter position.
     */
    private FriendCircleDetailAdapter detailAdapter;
    /**
     * Page to request next. Refresh and a background change reset it to 1, load-more increments
     * it, and a failed fetch rolls it back.
     */
    private int page=1;

    /**
     * Id of the profile owner, copied from the last successful fetch. It stays empty until then,
     * so before the first response every owner check fails and the add button behaves as on
     * someone else's profile.
     */
    private String userId="";

    @Override
    public int intiLayout() {
        // Android accepts requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_friend_circle_detail;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Swaps the back and add icons between white and black versions as the header collapses.
        // Both icon sets depend on whether userId matches the logged-in ID.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 解析垂直方向偏移数据
            int tempInt = Math.abs(verticalOffset);
            // Example: if dp2px(200) gives 600 px and the total scroll range is 450, the icons
            // stay white until the offset magnitude reaches 150.
            if (tempInt + appBarLayout.getTotalScrollRange() < ConvertUtils.dp2px(200.0f)) {
                //工具栏未完全折叠的时候，按钮图标显示为白色
                imgAdd.setImageResource(TextUtils.equals(userId, AppDiskCache.getLogin().ID) ? R.mipmap.icon_addnewstuffw : R.mipmap.icon_addnewfrends_w);
                imgBack.setImageResource(R.mipmap.ic_returnwhite);
            } else {
                imgAdd.setImageResource(TextUtils.equals(userId, AppDiskCache.getLogin().ID) ? R.mipmap.icon_addnewstuff : R.mipmap.icon_addnewfrends);
                //否则显示黑色
                imgBack.setImageResource(R.mipmap.ic_returnblack);
            }
        });
        toolbar.setNavigationOnClickListener(this);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.LEFT);
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


        detailAdapter=new FriendCircleDetailAdapter(R.layout.item_square_list);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemChildClickListener(this);
        detailAdapter.setOnItemClickListener(this);
        detailAdapter.setOnItemLongClickListener(this);

        // Hands the list and its layout manager to the video-list helper, then loads page 1.
        JzListUtils.jzListSet(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());
        getData();
    }

    /**
     * Only called when the viewed profile is not the logged-in user. It asks the server about
     * friendship with the id passed in the intent.
     */
    private void isFriend(){
        HttpFactory.getInstance().isFriend(AppDiskCache.getLogin().token,(String) getIntentData()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<StatusData>(data -> {
            refreshLayout.finishRefresh().finishLoadMore();
            if (data.getStatus().equals("9999")) {
                // An info status of "1" hides the add button; any other value shows it with the
                // white add-friend icon, whatever the current collapse state.
                imgAdd.setVisibility(TextUtils.equals(data.getInfo().getStatus(),"1")?View.GONE:View.VISIBLE);
                imgAdd.setImageResource(R.mipmap.icon_addnewfrends_w);
            } else {
                showToast(data.getMessage(), 5);
            }
        }, e -> {
            refreshLayout.finishRefresh().finishLoadMore();
            showToast(e.getMessage(), 5);
        }));
    }

    private void getData(){
        // Fetches one page for the user id passed in the intent. The refresh and load-more
        // indicators are stopped on every outcome.
        HttpFactory.getInstance().ShowfriendList(AppDiskCache.getLogin().token,(String) getIntentData(),page).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<FriendCircleDetailData>(data -> {
            refreshLayout.finishRefresh().finishLoadMore();
            if (TextUtils.equals("9999", data.status)) {
                // A response with no info leaves the header and the list untouched.
                if(data.info==null){
                    return;
                }
                // userId must be set before the owner check below and before the offset listener
                // next runs, because both compare it with the logged-in ID.
                userId=data.info.user.userId;
                if(TextUtils.equals(userId,AppDiskCache.getLogin().ID)){
                    imgAdd.setVisibility(View.VISIBLE);
                }else {
                    isFriend();
                }


                Glide.with(getAty()).load(data.info.user.backImage).into(imgBg);
                Glide.with(getAty()).load(data.info.user.userPhoto).circleCrop().error(R.mipmap.default_head).into(imgHead);
                collapsingToolbarLayout.setTitle(data.info.user.userName);

                // The empty view is set again on every successful fetch; it only shows when the
                // adapter ends up with no items.
                detailAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerView);

                // The helper receives the requested page, the server's page figure parsed as an
                // int, and the new items. It decides whether to replace or append and how to end
                // load-more.
                SmartRefreshUtils.loadMore(detailAdapter, page,
                        Integer.parseInt(data.info.page),
                        data.info.list,
                        refreshLayout);

            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            refreshLayout.finishRefresh().finishLoadMore();
            // Undoes the increment done by onLoadMore, so the next attempt asks for the same page
            // again. Page 1 is never lowered.
            if (page > 1) page--;
            showToast(e.getMessage(), 5);
        }));
    }

    /**
     * Registered only as the toolbar navigation listener, so any call here means going back.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
    @OnClick({R.id.iv_back,R.id.iv_add})
    void onClickView(View view){
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_add:
                String userCurId=AppDiskCache.getLogin().ID;
                // The owner gets photo picking for a new background; anyone else opens the
                // add-friend screen.
                if(TextUtils.equals(userId,userCurId)){
                    // Photo picking starts only after camera and storage permissions are granted;
                    // a refusal just shows a toast.
                    BaseToolsUtil.askPermissions(FriendCircleDetailActivity.this, new PermissionInterface() {
                        @Override
                        public void ok() {
                            choosePhoto();
                        }

                        @Override
                        public void error() {
                            showToast("我们需要摄像头及存储读写权限",2);
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }else {
                    // The add-friend screen receives the MD5 of the owner id, not the raw id.
                    startAct(getAty(), AddFriendDetailActivity.class,BaseToolsUtil.MD5(userId));
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses list video playback while the screen is not in front.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendCircleDetailData.InfoBean.ListBean listBean= detailAdapter.getData().get(position);
        BaseWebViewData data = new BaseWebViewData();
        // The detail screen gets the post id in the title field. It is started with request code
        // 101 so that a deletion there can be mirrored here in onActivityResult.
        data.title = listBean.ass_id;
        data.content = "";
        startAct(getAty(), SquareDetailActivity.class, data, 101);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the switch, so every child action works on the post at the
        // tapped position.
        FriendCircleDetailData.InfoBean.ListBean listBean= detailAdapter.getData().get(position);
        switch (view.getId()){
            case R.id.layout_good:
                //点赞
                assClick(listBean,position);
                break;
            case R.id.layout_comment:
                //评论
                showPopInput(listBean,position);

                break;
            case R.id.tv_link:
                //点击链接
                jumpPage(listBean);
                break;
            case R.id.tv_delete:
                showDeleteDialog(listBean.ass_id,position);
                break;
        }
    }
    private void jumpPage(FriendCircleDetailData.InfoBean.ListBean listBean){
        // Posts without a share URL do nothing.
        if (TextUtils.isEmpty(listBean.ass_share_url)) return;
        // Share URLs with the in-app wares prefix go to a native goods screen. The prefix is
        // stripped, the rest is decoded, and the result is split on "-".
        if (TextUtils.indexOf(listBean.ass_share_url, "http://shop.example/wares-") > -1) {
            String mCode = ThirdTools.getDecoding(
                    listBean.ass_share_url.replace("http://shop.example/wares-", "")
            );

            String[] codes = mCode.split("-");
            List<String> mDatas = new ArrayList<>();
            for (int i = 0; i < codes.length; i++) {
                mDatas.add(codes[i]);
            }
            // Fewer than two parts cannot name both a goods id and a type, so the tap is ignored.
            // Exactly two parts get an empty third part, so that get(2) below is always valid.
            if (mDatas.size() < 2) return;
            if (mDatas.size() == 2) {
                mDatas.add("");
            }

            // Example: parts ["123","2",""] open the second-kill screen for goods 123. Parts
            // ["123","1","45"] open the boutique screen with title "123".
            if (TextUtils.equals(mDatas.get(1), "2")) {
                startAct(getAty(), SecondKillDetailActivity.class, new BaseWebViewData(mDatas.get(0), ""));
            } else {
                BaseWebViewData data = new BaseWebViewData();
                data.title = mDatas.get(0);
                // The concatenation binds inside the false branch. An empty third part gives "0",
                // and a third part "45" gives "3-45".
                data.content =
                        TextUtils.isEmpty(mDatas.get(2)) ? "0" : "3" + "-" + mDatas.get(2);
                startAct(getAty(), BoutiqueShopDetailActivity.class, data);
            }
        } else {
            // Any other URL is handed to whatever app handles ACTION_VIEW. If no app can open it,
            // the exception message is shown as a toast instead of crashing.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(listBean.ass_share_url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(e.getMessage(), 5);
            }
        }
    }
    /**
     * Builds a centered confirm dialog. The post id and position are captured in the dialog
     * lambdas and only used when the confirm button is pressed.
     */
    private void showDeleteDialog(String assId,int position){
        DialogUtils.getInstance().with(getAty()).setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((dialogView, pos) -> {
                    TextView promptTitle = dialogView.findViewById(R.id.prompt_title);
                    TextView promptContent = dialogView.findViewById(R.id.prompt_content);
                    TextView promptCancel = dialogView.findViewById(R.id.prompt_cancel);
                    TextView promptSure = dialogView.findViewById(R.id.prompt_sure);
                    promptSure.setText("删除");
                    promptTitle.setText("提示");
                    promptContent.setText("确认删除吗？");
                    promptCancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    promptSure.setOnClickListener(v -> {
                        // The dialog is dismissed before the request, so the delete call runs with
                        // no dialog on screen.
                        DialogUtils.dismiss();
                        deleteInfo(assId,position);
                    });
                })
                .show();
    }

    private void showPopInput(FriendCircleDetailData.InfoBean.ListBean listBean,int position){
        new XPopup.Builder(getAty())
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(getAty(), s -> {
                    // An empty comment is dropped without a request or a message.
                    if(TextUtils.isEmpty(s)){
                        return;
                    }else {
                        subComment(listBean,s,position);
                    }
                }, "评论"))
                .show();
    }



    private void subComment(FriendCircleDetailData.InfoBean.ListBean listBean,String content,int position) {
        // The comment text is sent as Base64 of its bytes in the platform default charset.
        HttpFactory.getInstance()
                .subComment(AppDiskCache.getLogin().token,listBean.ass_id, Base64Utils.encrypt(content.getBytes()))
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<BaseData>(data -> {
                            if (TextUtils.equals(data.status, "9999")){
                                showToast(data.message, 5);
                                // On success the comment counter is raised locally by one instead
                                // of reloading. Example: "4" becomes "5", and only that row is
                                // redrawn.
                                listBean.ass_comment=(Integer.parseInt(listBean.ass_comment)+1)+"";
                                detailAdapter.notifyItemChanged(position);
                            } else {
                                showToast(data.message, 5);
                            }
                        }, e -> {
                            showToast(e.getMessage(), 5);
                        })
                );
    }

    private void deleteInfo(String assId,int index){
        HttpFactory.getInstance()
                .delInfo(AppDiskCache.getLogin().token,assId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<BaseData>(data -> {
                            if (TextUtils.equals(data.status, "9999")) {
                                showToast(data.message, 5);
                                // Removes by the position captured when the item was tapped, then
                                // redraws the whole list.
                                detailAdapter.getData().remove(index);
                                detailAdapter.notifyDataSetChanged();
                            } else {
                                showToast(data.message, 5);
                            }
                        }, e -> {
                            showToast(e.getMessage(), 5);
                        })
                );
    }

    private void assClick(FriendCircleDetailData.InfoBean.ListBean listBean,int position) {
        HttpFactory.getInstance()
                .assClick(AppDiskCache.getLogin().token,listBean.ass_id)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<SquareGoodData>(data -> {
                            if (TextUtils.equals(data.status, "9999")) {
                                showToast(data.message, 5);
                                // The count is parsed before the flag flips. The flag is then
                                // toggled, and the count moves the same way. Example: is_click "0"
                                // with ass_click "5" becomes "1" and "6"; tapping again gives "0"
                                // and "5".
                                int assClick=Integer.parseInt(listBean.ass_click);
                                listBean.is_click=TextUtils.equals(listBean.is_click,"1")?"0":"1";
                                listBean.ass_click=(TextUtils.equals(listBean.is_click,"1")?++assClick:--assClick)+"";
                                detailAdapter.notifyItemChanged(position);
                            } else {
                                showToast(data.message, 5);
                            }
                        }, e -> {
                            showToast(e.getMessage(), 5);
                        })
                );
    }

    /**
     * Bottom sheet with album, camera and cancel options. Album and camera each close the sheet
     * and call getPhoto with false or true.
     */
    public void choosePhoto() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, position) -> {
                    TextView chooseAlbum = view.findViewById(R.id.dialog_choose_album);
                    TextView chooseCamera = view.findViewById(R.id.dialog_choose_camera);
                    TextView chooseCancel = view.findViewById(R.id.dialog_choose_cancel);
                    chooseAlbum.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    chooseCamera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    chooseCancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                })
                .show();
    }


    /**
     * isTake picks the camera when true and the gallery when false. Both end in onActivityResult
     * with request code CHOOSE_REQUEST.
     */
    public void getPhoto(boolean isTake) {
        if (isTake) {
            // Request code CHOOSE_REQUEST is routed to getPicPath. Both the camera and gallery paths
            // allow one image, crop it to 1:1 and compress it.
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
        } else {
            PictureSelector.create(FriendCircleDetailActivity.this)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    getPicPath(data);
                    break;
                // Returned from the post detail screen. Every post here whose id matches the
                // returned ass_id is removed.
                case 101:
                    if(data==null){
                        return;
                    }
                    String assId=data.getStringExtra("ass_id");
                    // Iterates over a copy, because removing from the adapter's list while looping
                    // over that same list would throw ConcurrentModificationException.
                    List<FriendCircleDetailData.InfoBean.ListBean> delDatas=new ArrayList<>();
                    for (FriendCircleDetailData.InfoBean.ListBean listBean:detailAdapter.getData()){
                        delDatas.add(listBean);
                    }
                    for (FriendCircleDetailData.InfoBean.ListBean listBean:delDatas){
                        if(TextUtils.equals(listBean.ass_id,assId)){
                            detailAdapter.getData().remove(listBean);
                        }
                    }
                    detailAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }
    /**
     * Holds the path of the last picked image, the compressed one when available.
     */
    private String mPhotoPath = "";

    /**
     * Only the first selected item is used. The path chosen is the compressed file if there is
     * one, else the cropped file, else the original. A null path skips the upload.
     */
    private void getPicPath(Intent data) {
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            if (media.isCompressed()) {
                mPhotoPath = media.getCompressPath();
                MyLogger.dLog().e("图片路径 0 == " + mPhotoPath);
            } else {
                mPhotoPath = media.isCut() ? media.getCutPath() : media.getPath();
            }
            if (mPhotoPath != null) {
                upPath(mPhotoPath);
            }
        }
    }

    private void upPath(String path) {
        // Without a logged-in user no upload is attempted.
        if (AppDiskCache.getLogin() == null) return;
        File file = new File(path);
        // 创建 RequestBody，用于封装请求输出流
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // 生成 MultipartBody，把文件名和图片的实体数据结合起来，字段名为 "image"
        MultipartBody part = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), fileRQ)
                .build();
        // The loading dialog covers only the upload. It is dismissed on success, on a non-success
        // status and on error.
        showLoadingDialog();
        HttpFactory.getInstance()
                .upLoadImg(AppDiskCache.getLogin().token, part)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ImgUpData>(data -> {
                    dismissLoadingDialog();
                    //上传图片返回status为9999表示图片上传成功
                    if (data.status.equals("9999")) {
                        // The image reference returned by the upload is passed on to set the
                        // profile background, a second request.
                        upBG(data.getInfo().getImage());
                    } else {//否则表示图片上传失败
                        dismissLoadingDialog();
                        showToast("图片上传失败！" + data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    //请求失败
                    showToast("图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * The background only changes on screen after page 1 has been fetched again.
     */
    private void upBG(String image){
        HttpFactory.getInstance()
                .upBackImage(AppDiskCache.getLogin().token, image)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message,1);
                        // Reloads from page 1 so the header picks up the new background.
                        page=1;
                        getData();
                    } else {
                        showToast(data.message,2);
                    }
                }, e -> {
                    showToast(e.getMessage(),2);
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the fetch; getData's error branch decrements it again.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, and the helper then replaces the list.
        page=1;
        getData();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        FriendCircleDetailData.InfoBean.ListBean listBean= detailAdapter.getData().get(position);
        // Returning true consumes the long press even when there is nothing to copy, so no click
        // follows it.
        if(TextUtils.isEmpty(listBean.ass_content))return true;
        // The post text is decoded before it is put on the clipboard.
        ThirdTools.copyLabel(getAty(), ThirdTools.getDecoding(listBean.ass_content));
        return true;
    }
}
