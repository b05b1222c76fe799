/*
 * Hosts a swipeable pager of short videos: a VideoPlayer2Fragment page always comes first, and a
 * HomePageFragment page is added second only for types 0, 3 and 4. Launch extras read in initDatas
 * feed the player fragment. The fragments call back into this activity to switch pages, open the
 * comment, report and auth sheets, pick and upload a report image, and record watch times. Picture
 * choice runs through choosePicture, getPhoto, onActivityResult and upLoadNewImage, and ends in
 * reportFragment.setPath. Watch times collect in mapLook through putLookRecord, and subMapLook
 * sends and then clears them.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.fragment.AuthFragment;
import com.dy.yzjs.ui.live.fragment.HomePageFragment;
import com.dy.yzjs.ui.live.fragment.ReportFragment;
import com.dy.yzjs.ui.live.fragment.VideoBaseFullBottomSheetFragment;
import com.dy.yzjs.ui.live.fragment.VideoPlayer2Fragment;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.widget.MusicService;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CancelAdapt, the AutoSize marker that turns off screen-size adaptation for this
 * activity.
 */
public class VideoPlayerActivity extends BaseActivity implements CancelAdapt {

    Fragment videoplayer2Fragment;
    VideoBaseFullBottomSheetFragment fullBottomSheetFragment;
    ReportFragment reportFragment;
    AuthFragment authFragment;
    boolean isClose = false;


    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.iv_get2)
    ImageView ivGet2;
    @BindView(R.id.iv_close2)
    ImageView ivClose2;
    @BindView(R.id.ll_get2)
    LinearLayout llGet2;
    Fragment videoplayerFragment;
    Fragment homePageFragment;
    private boolean hasNext;

    //普通视频的播放列表
    public List<VideoDetailData> mTCLiveInfoList;
    /**
     * Index into mTCLiveInfoList where playback starts; it is passed unchanged to
     * VideoPlayer2Fragment.newInstance.
     */
    public int mInitTCLiveInfoPosition;
    private int page;
    /**
     * Selects the page setup: 0, 3 and 4 add the home page, and with 1 and 2 setCurrent finishes
     * the activity when asked for a page past the end.
     */
    private int type;
    public ViewPager viewPager;
    private String userId = "";
    private String keyword = "";

    @Override
    public int intiLayout() {
        Log.e("shortvideo", "============= 0");
        // 屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_player;
    }

    /**
     * Pages in pager order: index 0 is always the player and index 1 is the home page when
     * present; onPageSelected and setCurrent both rely on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MusicService runs only while this activity is in the foreground: it is stopped on every
        // pause and started again on every resume.
        Intent i = new Intent(this, MusicService.class);
        stopService(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent i = new Intent(this, MusicService.class);
        startService(i);
    }

    @Override
    public void initView() {
        initToolBar(false);
        // initDatas must run first, because it binds viewPager and reads the extras that
        // newInstance receives; calling newInstance earlier would pass the fields' default values.
        initDatas();
        Log.e("shortvideo", "============= 1");
        videoplayer2Fragment = VideoPlayer2Fragment.newInstance(hasNext, mTCLiveInfoList, mInitTCLiveInfoPosition, page, type, userId, keyword);
        ((VideoPlayer2Fragment) videoplayer2Fragment).setPlayerActivity(this);
        fragments.add(videoplayer2Fragment);
        Log.e("shortvideo", "============= 2");
        homePageFragment = new HomePageFragment();
        ((HomePageFragment) homePageFragment).setPlayerActivity(this);
        Log.e("shortvideo", "============= 3");
        // Types 1 and 2 get a single page, so there is no swipe to the home page and setCurrent(1)
        // finishes the activity.
        if (type == 0 || type == 3 || type == 4) {
            fragments.add(homePageFragment);
        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 exists only when the home page was added; entering it scrolls it to the
                // top, refreshes the user and posts VIDEO_PAUSE, and any other page posts
                // VIDEO_START. The size checks mean events are posted only when two pages exist.
                if (i == 1 && homePageFragment != null) {
                    ((HomePageFragment) homePageFragment).scrollToTop();
                    ((HomePageFragment) homePageFragment).getUser();
                    if (fragments.size() > 1)
                        EventBus.getDefault().post("VIDEO_PAUSE");
                } else {
                    if (fragments.size() > 1)
                        EventBus.getDefault().post("VIDEO_START");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    private void initDatas() {
        // viewPager has no @BindView, so it is looked up here and must be set before initView
        // calls setAdapter.
        viewPager = findViewById(R.id.view_pager);
        // Closing the second banner shows the first in its place; closing the first hides it and
        // sets isClose.
        ivClose2.setOnClickListener(view -> {
            llGet2.setVisibility(View.GONE);
            llGet.setVisibility(View.VISIBLE);
        });
        llGet2.setOnClickListener(view -> {

        });
        ivClose.setOnClickListener(view -> {
            isClose = true;
            llGet.setVisibility(View.GONE);
        });
        ivGet.setOnClickListener(view -> {
            startAct(this, TaskCenterActivity.class);
        });
        // The second banner's image also swaps to the first banner before opening the task center,
        // so llGet is what shows on return.
        ivGet2.setOnClickListener(view -> {
            llGet2.setVisibility(View.GONE);
            llGet.setVisibility(View.VISIBLE);
            startAct(this, TaskCenterActivity.class);
        });

        Intent intent = getIntent();
        // A list passed in the intent wins; otherwise the list comes from CacheListLive.get(RECOM).
        if (intent.hasExtra("list"))
            mTCLiveInfoList = (List<VideoDetailData>) intent.getSerializableExtra("list");
        else
            mTCLiveInfoList = CacheListLive.get(CacheListLive.RECOM);
        // Defaults when extras are absent: position 0, page 1, type 0, hasNext false;
        // getStringExtra returns null for a missing key, so keyword and userId then replace their
        // empty-string defaults with null.
        mInitTCLiveInfoPosition = intent.getIntExtra("position", 0);
        page = intent.getIntExtra("page", 1);
        type = intent.getIntExtra("type", 0);
        hasNext = intent.getBooleanExtra("hasNext", false);
        keyword = intent.getStringExtra("keyword");
        userId = intent.getStringExtra("userId");
    }

    /**
     * Reuses one sheet instance and updates its mode on every call; it is shown only when no
     * fragment tagged common is in the manager and the instance is not added, so a call while it
     * is open changes only setVideo.
     */
    public void showCommon(int isVideo) {
        if (fullBottomSheetFragment == null)
            fullBottomSheetFragment = new VideoBaseFullBottomSheetFragment();
        fullBottomSheetFragment.setVideo(isVideo);
        if (getSupportFragmentManager().findFragmentByTag("common") == null && !fullBottomSheetFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fullBottomSheetFragment).commit();
            fullBottomSheetFragment
                    .show(this.getSupportFragmentManager(), "common");

        }
    }

    /**
     * Forwards to the home page; does nothing until initView has created it.
     */
    public void setUserId(String userId) {
        if (homePageFragment != null) {
            ((HomePageFragment) homePageFragment).setUserId(userId);
        }
    }

    /**
     * homePageFragment is assigned in initView, so the first branch finishes only when this runs
     * earlier. A page past the end finishes only for types 1 and 2: with one page setCurrent(1)
     * closes the activity, while type 0 with two pages ignores setCurrent(2).
     */
    public void setCurrent(int current) {
        if (homePageFragment == null) {
            finish();
        } else if (current >= fragments.size()) {
            if (type == 1 || type == 2)
                finish();
        } else {
            viewPager.setCurrentItem(current);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST results come from getPhoto, camera and gallery alike; every other result
        // goes to UMShareAPI's handler.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // mPhotoPath takes the compressed path when the first picked item was compressed,
                // and its original path otherwise; the upload runs whenever mPhotoPath is non-null.
                if (media.isCompressed()) {
                    mPhotoPath = media.getCompressPath();
                } else {
                    mPhotoPath = media.getPath();
                }
                if (mPhotoPath != null) {
                    upLoadNewImage(mPhotoPath);
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void upLoadNewImage(String path) {
        File file = new File(path);
        // Sends the file as the form part named image under its own file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        HttpFactory.getInstance().upLoadNewImage(body).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ImgUpData>(data -> {
                    dismissLoadingDialog();
                    // On status 9999 the returned image path goes to subPath and then to
                    // reportFragment, which is assigned only in showReport, so the report sheet
                    // must exist before a picture is uploaded; any other status shows the server
                    // message.
                    if (data.status.equals("9999")) {
                        subPath = data.getInfo().getImage();
                        reportFragment.setPath(subPath);
                    } else
                        showToast("图片上传失败！" + data.getMessage(), 2);
                }, e -> {
                    dismissLoadingDialog();
                    showToast("图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * Reuses one ReportFragment; the id is passed as a string with the constant 1, and the
     * activity is handed over on every call so the sheet can call back into it.
     */
    public void showReport(int videoId) {
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
        }
        reportFragment.setId(videoId + "", 1);
        reportFragment.setPlayerActivity(this);
        reportFragment.show(this.getSupportFragmentManager(), "report");
    }

    /**
     * Same reuse pattern as showReport, with the video's data set before each show.
     */
    public void showAuth(VideoDetailData data) {
        if (authFragment == null) {
            authFragment = new AuthFragment();
        }

        authFragment.setData(data);
        authFragment.setPlayerActivity(this);
        authFragment.show(this.getSupportFragmentManager(), "auth");
    }

    /**
     * Local path of the last picked image; it keeps its value across picks.
     */
    String mPhotoPath;
    /**
     * Server path returned by the last successful upload.
     */
    String subPath;

    public void choosePicture() {
        // Bottom dialog with album, camera and cancel choices; each button dismisses the dialog
        // first, then album calls getPhoto(false) and camera getPhoto(true).
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener(((view, i) ->
                {
                    TextView album = view.findViewById(R.id.dialog_choose_album);
                    TextView camera = view.findViewById(R.id.dialog_choose_camera);
                    TextView cancel = view.findViewById(R.id.dialog_choose_cancel);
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

                })).show();
    }

    /**
     * true opens the camera and false the gallery; both ask for one PNG image with compression and
     * use CHOOSE_REQUEST, so onActivityResult handles either the same way.
     */
    public void getPhoto(boolean type) {
        if (type)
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
        else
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


    // key视频id   value播放时长
    Map<Integer, Integer> mapLook = new HashMap<>();

    /**
     * Keeps one entry per video id holding the largest time seen. Trace: with {5=30},
     * putLookRecord(5, 20) leaves 30, putLookRecord(5, 45) stores 45, and putLookRecord(7, 10)
     * adds 7=10; a stored time of 0 is always replaced.
     */
    public void putLookRecord(int id, int time) {
        if (mapLook.size() > 0) {
            int i = 0;
            // The key scan only finds positive ids: for an id of 0 or below, i stays 0 and the
            // else branch stores the new time directly.
            for (Integer it : mapLook.keySet()) {
                if (it == id) {
                    i = it;
                    break;
                }
            }
            if (i > 0) {
                int l = mapLook.get(i);
                if (l != 0) {
                    // keep only the longest recorded time
                    if (time > l) {
                        mapLook.put(i, time);
                    }
                } else {
                    mapLook.put(id, time);
                }
            } else
                mapLook.put(id, time);
        } else {
            mapLook.put(id, time);
        }
    }

    /**
     * Sends nothing when no login is cached or no times are recorded.
     */
    public void subMapLook() {
        if (AppDiskCache.getLogin() == null)
            return;
        if (mapLook.size() == 0)
            return;
        JSONArray ja = new JSONArray();
        try {
            // Each entry becomes an object with vid and length_time; for example {5=45, 7=10}
            // sends two objects, 5 with 45 and 7 with 10, in HashMap iteration order.
            for (Integer id : mapLook.keySet()) {
                JSONObject jo = new JSONObject();
                jo.put("vid", id);
                jo.put("length_time", mapLook.get(id));
                ja.put(jo);
            }
        } catch (Exception e) {
        }
        HttpFactory.getInstance().lookVideo(ja.toString()).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver(data -> {
                    dismissLoadingDialog();
                    // The map is cleared only on success, so after a failure the same times stay
                    // and the next call sends them again together with newer records.
                    mapLook.clear();
                }, e -> {
                    dismissLoadingDialog();
                }));
    }
}
