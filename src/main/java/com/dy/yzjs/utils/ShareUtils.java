/*
 * Builds bottom-sheet share dialogs for videos and goods. Each button goes to a third-party share,
 * the in-app chat forward, a clipboard link or a saved image. For a video, share can also download
 * the file: a background thread reads the file size, calcuTime shows a progress arc and asks the
 * server for a watermarked URL, and downloadDialog downloads that URL and hands the file to
 * VideoGenerateKit. The static field f_arcSeekBar links the arc dialog opened by calcuTime to the
 * download callbacks, so calcuTime must run before downloadDialog. The three goods methods build
 * one ShareData, page it through a ViewPager with an indicator, and render the visible page to a
 * bitmap for image shares.
 */
package com.dy.yzjs.utils;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.utility.ToastUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.ShareFriendListActivity;
import com.dy.yzjs.ui.goods.adapter.SharePagerAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.goods.entity.ShareData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.WatermarkData;
import com.dy.yzjs.widget.MyIndicator;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.ToastUtils;
import com.king.view.arcseekbar.ArcSeekBar;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;
import com.tencent.qcloud.ugckit.component.dialogfragment.ProgressFragmentUtil;
import com.tencent.qcloud.ugckit.module.VideoGenerateKit;
import com.tencent.qcloud.ugckit.module.editer.UGCKitEditConfig;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareUtils {

    private ProgressFragmentUtil mProgressFragmentUtil;

    /**
     * Shows the video share sheet. Each share button passes title, text, imgurl and url unchanged
     * to ThirdTools.share with a different SHARE_MEDIA target, then closes the sheet. The download
     * button is enabled or disabled according to who owns the video and its download flag.
     */
    public static void share(final BaseActivity activity, final VideoDetailData videoInfo, String title, String text, String imgurl, String url) {
        // Initialises the video editor SDK only when no editor exists yet, so repeated calls reuse
        // the existing one before a download reaches VideoGenerateKit.
        if (VideoEditerSDK.getInstance().getEditer() == null) {
            VideoEditerSDK.getInstance().initSDK();
        }
        DialogUtils.getInstance()
                .with(activity)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_share_video)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    TextView tv_we_chat_friend = v.findViewById(R.id.tv_we_chat_friend);
                    TextView tv_we_chat_circle = v.findViewById(R.id.tv_we_chat_circle);
                    TextView tv_qq = v.findViewById(R.id.tv_qq);
                    TextView tv_im = v.findViewById(R.id.tv_im);
                    TextView tv_download = v.findViewById(R.id.tv_download);

                    iv_close.setOnClickListener(v1 -> DialogUtils.dismiss());

                    // Each share hands off first and closes the sheet afterwards, so the activity
                    // and video data are passed along before the dialog goes away.
                    tv_we_chat_friend.setOnClickListener(v1 -> {
                        ThirdTools.share(activity, videoInfo, SHARE_MEDIA.WEIXIN, title, text, imgurl, url);
                        DialogUtils.dismiss();
                    });

                    tv_we_chat_circle.setOnClickListener(v1 -> {
                        ThirdTools.share(activity, videoInfo, SHARE_MEDIA.WEIXIN_CIRCLE, title, text, imgurl, url);
                        DialogUtils.dismiss();
                    });
                    // The QQ path first asks for both storage permissions. The sheet is dismissed
                    // right after the request without waiting for ok or error, and the share
                    // itself runs only from ok.
                    tv_qq.setOnClickListener(v1 -> {
                        BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                            @Override
                            public void ok() {
                                ThirdTools.share(activity, videoInfo, SHARE_MEDIA.QQ, title, text, imgurl, url);
                            }

                            @Override
                            public void error() {
                                ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        DialogUtils.dismiss();
                    });
                    // Only the url goes into the LiveShareData passed to the friend list under the
                    // "Data" extra; title, text and image are not carried over.
                    tv_im.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {
                            DialogUtils.dismiss();
                            LiveShareData shareData = new LiveShareData();
                            shareData.share_url = url;
                            activity.startActivity(new Intent(activity, ShareFriendListActivity.class)
                                    .putExtra("Data", shareData));
                        }
                    });
                    // The video's owner (logged-in ID equal to videoInfo.userId) always gets the
                    // enabled download icon, whatever the download flag says.
                    if (AppDiskCache.getLogin().ID.equals(videoInfo.userId)) {
                        tv_download.setVisibility(View.VISIBLE);
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_download);
                        // setCompoundDrawables needs the drawable's bounds already set, so it is
                        // sized to its intrinsic minimum before being placed above the text.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_download.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        // For other users, a download value of 0 shows the greyed icon. Its click
                        // handler only shows a toast saying the author has turned off downloading.
                        // Any other value falls through to the enabled icon.
                        if (videoInfo.download == 0) {
                            tv_download.setVisibility(View.VISIBLE);
                            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_download_disable);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_download.setCompoundDrawables(null, drawable, null, null);
                            tv_download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    canceldownload = true;
                                    ToastUtil.live(v.getContext()).toast("作者已关闭下载功能");
                                }
                            });
                            // Leaves the setup lambda early, so the permission-and-download
                            // listener below is never attached and the disabled handler stays in
                            // place.
                            return;
                        } else {
                            tv_download.setVisibility(View.VISIBLE);
                            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_download);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_download.setCompoundDrawables(null, drawable, null, null);
                        }
                    }
                    // Download needs both storage permissions. On ok the size probe and the
                    // watermark flow start; a refusal does nothing.
                    tv_download.setOnClickListener(v1 -> BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                        // Holds the watermark animation length in milliseconds. It is written on
                        // the background thread and read when the main-thread handler calls
                        // calcuTime.
                        Long shuiyinms;

                        @Override
                        public void ok() {
                            // Opening the connection and reading its length is network I/O, which
                            // Android does not allow on the main thread, so it runs on a separate
                            // thread.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    URL videoUrl = null;
                                    try {
                                        videoUrl = new URL(videoInfo.videoURL);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }

                                    HttpURLConnection httpConnection = null;
                                    try {
                                        // openConnection only prepares the request; the connection
                                        // is actually made when getContentLength is read below.
                                        httpConnection = (HttpURLConnection) videoUrl.openConnection();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // watermark animation time derived from the video file size
                                    long httpFileLength = Integer.valueOf(httpConnection.getContentLength()).longValue();
                                    httpConnection.disconnect();
                                    // Gives 20 ms of animation per 10,000 bytes: a 5,000,000-byte
                                    // file yields 5,000,000 * 20 / 10,000 = 10,000 ms.
                                    // getContentLength returns -1 when the length is unknown, and
                                    // -20 / 10000 truncates to 0 ms.
                                    shuiyinms = (httpFileLength * 20) / (10000L);
                                    // A Handler on the main looper moves the call back to the UI
                                    // thread, because calcuTime builds a dialog and touches views.
                                    // Returning false lets the Handler's own handleMessage still
                                    // run afterwards.
                                    new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            calcuTime(activity, videoInfo, shuiyinms);
                                            return false;
                                        }
                                    }).sendEmptyMessage(0);
                                }
                            };
                            thread.start();
                        }

                        @Override
                        public void error() {

                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
                })
                .show();
    }

    /**
     * Set to true by the disabled download button's click handler in share.
     */
    static boolean canceldownload;

    /**
     * Opens a non-cancelable dialog whose arc animates up to 50 over shuiyinms, then asks the
     * server for a watermarked copy of the video. On success it replaces videoInfo.videoURL and
     * continues to downloadDialog, which moves the arc from 50 to 100.
     */
    private static void calcuTime(BaseActivity activity, VideoDetailData videoInfo, Long shuiyinms) {
        DialogUtils.getInstance()
                .with(activity)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_shuiyin_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
                    ArcSeekBar arcSeekBar = v.findViewById(R.id.arcSeekBar2);

                    int progress = arcSeekBar.getProgress();
                    // The first half of the arc belongs to the watermark step. If the bar already
                    // reads 50, it is reset to 0 so the animation runs again over the whole 0 to
                    // 50 range.
                    if (progress == 50) progress = 0;
                    // Animates from progress to 50 with shuiyinms as the last argument. With a
                    // 10,000 ms estimate the arc reaches the halfway mark after ten seconds, since
                    // the request below runs independently of the animation.
                    arcSeekBar.showAnimation(progress, 50, shuiyinms.intValue());
                    // Stores the bar in the static field so downloadDialog's onProgress can keep
                    // driving the same arc after this method has returned.
                    f_arcSeekBar = arcSeekBar;
                })
                .show()
                .setCancelable(false);
        // The request body carries only the current video URL, under the key "video_url".
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("video_url", videoInfo.videoURL);
        HttpFactory.getInstanceTimeout300().node_watermark(map)
                .compose(HttpObserver.schedulers(activity))
                .as(HttpObserver.life(activity))
                .subscribe(new HttpObserver(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Only the activity's loading dialog is closed here; the arc dialog stays
                        // open for the download phase.
                        activity.dismissLoadingDialog();
                        // Only status "9999" continues. The response is then cast to
                        // WatermarkData, so this path depends on node_watermark returning that
                        // subtype.
                        if (data.status.equals("9999")) {
                            WatermarkData datas = (WatermarkData) data;
                            String info = datas.info;
                            // Overwrites a field of the caller's VideoDetailData. The returned URL
                            // is what downloadDialog fetches, and any later use of the same object
                            // sees it too.
                            videoInfo.videoURL = info;
                            downloadDialog(activity, videoInfo);
                        } else {
                            // Any other status closes the arc dialog and shows the server's
                            // message, and only when it is non-empty.
                            DialogUtils.dismiss();
                            if (!TextUtils.isEmpty(data.message))
                                ToastUtils.show(activity, data.message);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // A failed request closes the arc dialog and shows a "video download
                        // failed" toast followed by the throwable's message.
                        DialogUtils.dismiss();
                        ToastUtils.show(activity, "下载视频失败\n\n" + t.getMessage());
                    }
                }));
    }

    /**
     * Downloads the watermarked video through DownloadUtils and maps its progress onto the second
     * half of the arc. On success it passes the saved file path to VideoGenerateKit.
     */
    private static void downloadDialog(BaseActivity activity, VideoDetailData videoInfo) {

        DownloadUtils.download(activity, videoInfo, new DownloadUtils.DownListener() {
            // The last end value sent to the arc; 0 means no progress callback has arrived yet,
            // because every later value is at least 50.
            int prepro;

            @Override
            public void onSuccess(String path) {
                // Closes the arc dialog before generation starts.
                DialogUtils.dismiss();
                Log.e("onProgress: ", path + "--------------");
                // A fresh UGCKitEditConfig supplies the bitrate, resolution, cover, DCIM and
                // watermark settings. All of them are applied to VideoGenerateKit before
                // startGenerate so the generated video picks them up.
                UGCKitEditConfig config = new UGCKitEditConfig();
                VideoGenerateKit.getInstance().setCustomVideoBitrate(config.videoBitrate);
                VideoGenerateKit.getInstance().setVideoResolution(config.resolution);
                VideoGenerateKit.getInstance().setCoverGenerate(config.isCoverGenerate);
                VideoGenerateKit.getInstance().saveVideoToDCIM(config.isSaveToDCIM);
                VideoGenerateKit.getInstance().setWaterMark(config.mWaterMarkConfig);
                VideoGenerateKit.getInstance().setTailWaterMark(config.mTailWaterMarkConfig);
                // The "saved to album" toast appears as soon as generation is started, not when it
                // finishes.
                ToastUtil.live(activity).toast("已保存到相册");
                VideoGenerateKit.getInstance().startGenerate(path);
            }

            @Override
            public void onFailed(String msg) {
                // A failed download closes the arc dialog and shows a "video download failed" toast.
                DialogUtils.dismiss();
                ToastUtils.show(activity, "视频下载失败", 4);
            }

            @Override
            public void onProgress(int progress) {
                // Maps download progress 0 to 100 onto the arc's 50 to 100 half: 0 becomes 50, 40
                // becomes 70, 100 stays 100.
                int endProgress = progress / 2 + 50;
                // The first callback starts from wherever the watermark animation has reached.
                // Later ones start from the previous end: a first 20 animates from the bar's
                // current value to 60, then a following 40 animates from 60 to 70.
                int stat = prepro == 0 ? f_arcSeekBar.getProgress() : prepro;
                // Each step passes 100 as the last argument, much shorter than the watermark
                // phase's file-size-based value.
                f_arcSeekBar.showAnimation(stat, endProgress, 100);
                prepro = endProgress;
                Log.e("onProgress: ", progress + "--------------");
            }
        });
    }

    /**
     * Arc bar shared between calcuTime, which sets it, and downloadDialog's onProgress, which
     * reads it. It must be set before the first progress callback arrives.
     */
    static ArcSeekBar f_arcSeekBar;

    /**
     * Shows the goods share sheet with one to three poster pages built from the same ShareData.
     * WEIXIN, WEIXIN_CIRCLE and QQ share a bitmap of the visible page, save writes that bitmap to
     * storage, and the link button copies a link to the clipboard.
     */
    public static void shareGoods(BaseActivity activity,
                                  String marketPrice,
                                  String goodsId,
                                  String goodsID,
                                  String type,
                                  String liveId,
                                  String shopPrice,
                                  String goodsName,
                                  String type2,
                                  String goodsImg,
                                  String goodsTips,
                                  List<String> gallery) {

        // ShareData carries every argument unchanged to SharePagerAdapter, which renders the pages
        // from it.
        final ShareData shareData = new ShareData();
        shareData.marketPrice = marketPrice;
        shareData.goodsId = goodsId;
        shareData.goodsID = goodsID;
        shareData.type = type;
        shareData.liveId = liveId;
        shareData.shopPrice = shopPrice;
        shareData.goodsName = goodsName;
        shareData.type2 = type2;
        shareData.goodsImg = goodsImg;
        shareData.goodsTips = goodsTips;
        shareData.gallery = gallery;
        // shareCode adds the logged-in user's ID and sysCode to the goods parameters, with areaId
        // always empty. It is built once, before the sheet opens, so a later login change does not
        // affect it.
        shareData.shareCode = "https://mall.example/home/goods/goods_info?"
                + "goodsID=" + goodsID
                + "&type=" + type2
                + "&goodsId=" + goodsId
                + "&liveId=" + liveId
                + "&areaId="
                + "&orderUid=" + AppDiskCache.getLogin().ID
                + "&sysCode=" + AppDiskCache.getLogin().sysCode;
        LogUtils.e(shareData.shareCode);

        // The first page always uses dialog_goods_share_item; any extra pages are appended inside
        // the setup lambda below.
        List<ShareData> data = new ArrayList<>();
        shareData.res = R.layout.dialog_goods_share_item;
        data.add(shareData);
        DialogUtils.getInstance()
                .with(activity)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ViewPager viewPager = v.findViewById(R.id.viewPager);
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    TextView tv_we_chat_friend = v.findViewById(R.id.tv_we_chat_friend);
                    TextView tv_we_chat_circle = v.findViewById(R.id.tv_we_chat_circle);
                    TextView tv_qq = v.findViewById(R.id.tv_qq);
                    TextView tv_sina = v.findViewById(R.id.tv_sina);
                    TextView tv_save = v.findViewById(R.id.tv_save);
                    TextView tv_link = v.findViewById(R.id.tv_link);


                    // Joins goodsId, type and liveId with hyphens (for example "12-1-0"), encodes
                    // the bytes with Base64Utils.encrypt, and copies the resulting link to the
                    // clipboard with ThirdTools.copyLabel.
                    tv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String encryptParam = "";
                            encryptParam = goodsId + "-" + type + "-" + liveId;
                            ThirdTools.copyLabel(activity, "https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                            LogUtils.e("https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                        }
                    });
                    LinearLayout ll_all = v.findViewById(R.id.ll_all);
                    // Tapping the outer layout closes the sheet, as the close icon does.
                    ll_all.setOnClickListener(v1 -> DialogUtils.dismiss());
                    MyIndicator myIndicator = v.findViewById(R.id.myIndicator);
                    // A gallery of more than three images adds two more pages: four images give
                    // three entries, while three images or a null gallery give one. All entries
                    // are the same ShareData object, now carrying res, res2 and res3, so the
                    // entries differ only in their index.
                    if (shareData.gallery != null && shareData.gallery.size() > 3) {
                        shareData.res2 = R.layout.dialog_goods_share_item2;
                        data.add(shareData);
                        shareData.res3 = R.layout.dialog_goods_share_item3;
                        data.add(shareData);
                    }

                    // The indicator gets one dot per page and is shown only when there is more
                    // than one page.
                    if (data.size() > 1) {
                        myIndicator.addIndicatorView(data.size());
                        myIndicator.setVisibility(View.VISIBLE);
                    } else {
                        myIndicator.setVisibility(View.GONE);
                    }
                    viewPager.setAdapter(new SharePagerAdapter(activity, data));

                    // Only onPageSelected does anything; it keeps the indicator dot in step with
                    // the visible page.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            myIndicator.onSelected(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    iv_close.setOnClickListener(v1 -> DialogUtils.dismiss());

                    tv_we_chat_friend.setOnClickListener(v1 -> {
                        // The visible page is found by its tag, which must equal its ViewPager
                        // index. Its ll_share view is rendered to a bitmap, so the shared image is
                        // exactly what is on screen.
                        LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                        Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                        ThirdTools.share(activity, SHARE_MEDIA.WEIXIN, bitmap);
                        DialogUtils.dismiss();
                    });

                    tv_we_chat_circle.setOnClickListener(v1 -> {
                        LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                        Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                        ThirdTools.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        DialogUtils.dismiss();
                    });
                    // As in the video sheet, the sheet is dismissed right after the permission
                    // request, and the page bitmap is captured only in ok.
                    tv_qq.setOnClickListener(v1 -> {
                        BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                            @Override
                            public void ok() {
                                LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                                ThirdTools.share(activity, SHARE_MEDIA.QQ, bitmap);
                            }

                            @Override
                            public void error() {
                                ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        DialogUtils.dismiss();
                    });
                    // This button only closes the sheet.
                    tv_sina.setOnClickListener(v1 -> DialogUtils.dismiss());

                    // Save needs both storage permissions and writes a bitmap of the visible page.
                    tv_save.setOnClickListener(v1 -> BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                        @Override
                        public void ok() {
                            LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                            Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                            // The file name combines goodsId and the page index: goods 88 on page
                            // 1 gives "88_1.png". The boolean from ThirdTools.saveImg picks the
                            // "saved" or "save failed" toast.
                            if (ThirdTools.saveImg(bitmap, goodsId + "_" + viewPager.getCurrentItem() + ".png", activity)) {
                                ToastUtils.show(activity, "保存成功", 4);
                            } else {
                                ToastUtils.show(activity, "保存失败", 4);
                            }
                        }

                        @Override
                        public void error() {
                            ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                })
                .show();
    }


    /**
     * 精品商店的分享
     */
    public static void shareGoodsProgram(BaseActivity activity, BoutiqueShopDetailData.InfoBean goodsInfo,
                                          String marketPrice,
                                          String goodsId,
                                          String goodsID,
                                          String type,
                                          String liveId,
                                          String shopPrice,
                                          String goodsName,
                                          String type2,
                                          String goodsImg,
                                          String goodsTips,
                                          List<String> gallery) {

        // Builds the same ShareData and shareCode as shareGoods; apart from taking goodsInfo, only
        // the WEIXIN button behaves differently.
        final ShareData shareData = new ShareData();
        shareData.marketPrice = marketPrice;
        shareData.goodsId = goodsId;
        shareData.goodsID = goodsID;
        shareData.type = type;
        shareData.liveId = liveId;
        shareData.shopPrice = shopPrice;
        shareData.goodsName = goodsName;
        shareData.type2 = type2;
        shareData.goodsImg = goodsImg;
        shareData.goodsTips = goodsTips;
        shareData.gallery = gallery;
        shareData.shareCode = "https://mall.example/home/goods/goods_info?"
                + "goodsID=" + goodsID
                + "&type=" + type2
                + "&goodsId=" + goodsId
                + "&liveId=" + liveId
                + "&areaId="
                + "&orderUid=" + AppDiskCache.getLogin().ID
                + "&sysCode=" + AppDiskCache.getLogin().sysCode;
        LogUtils.e(shareData.shareCode);

        // Same paging as shareGoods: one page, or three when the gallery has more than three
        // images.
        List<ShareData> data = new ArrayList<>();
        shareData.res = R.layout.dialog_goods_share_item;
        data.add(shareData);
        DialogUtils.getInstance()
                .with(activity)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ViewPager viewPager = v.findViewById(R.id.viewPager);
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    TextView tv_we_chat_friend = v.findViewById(R.id.tv_we_chat_friend);
                    TextView tv_we_chat_circle = v.findViewById(R.id.tv_we_chat_circle);
                    TextView tv_qq = v.findViewById(R.id.tv_qq);
                    TextView tv_sina = v.findViewById(R.id.tv_sina);
                    TextView tv_save = v.findViewById(R.id.tv_save);
                    TextView tv_link = v.findViewById(R.id.tv_link);


                    // Same link-copy step as shareGoods: hyphen-joined goodsId, type and liveId,
                    // encoded and copied to the clipboard.
                    tv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String encryptParam = "";
                            encryptParam = goodsId + "-" + type + "-" + liveId;
                            ThirdTools.copyLabel(activity, "https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                            LogUtils.e("https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                        }
                    });
                    LinearLayout ll_all = v.findViewById(R.id.ll_all);
                    ll_all.setOnClickListener(v1 -> DialogUtils.dismiss());
                    MyIndicator myIndicator = v.findViewById(R.id.myIndicator);
                    if (shareData.gallery != null && shareData.gallery.size() > 3) {
                        shareData.res2 = R.layout.dialog_goods_share_item2;
                        data.add(shareData);
                        shareData.res3 = R.layout.dialog_goods_share_item3;
                        data.add(shareData);
                    }

                    // One indicator dot per page, hidden when only one page exists.
                    if (data.size() > 1) {
                        myIndicator.addIndicatorView(data.size());
                        myIndicator.setVisibility(View.VISIBLE);
                    } else {
                        myIndicator.setVisibility(View.GONE);
                    }
                    viewPager.setAdapter(new SharePagerAdapter(activity, data));

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            myIndicator.onSelected(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    iv_close.setOnClickListener(v1 -> DialogUtils.dismiss());

                    // Unlike shareGoods, the WEIXIN button sends no bitmap. It passes goodsInfo's
                    // name, description and image plus the literal "url" to
                    // ThirdTools.shareGoodsProgram, so the visible page does not affect this
                    // share.
                    tv_we_chat_friend.setOnClickListener(v1 -> {
                        ThirdTools.shareGoodsProgram(activity, goodsInfo, SHARE_MEDIA.WEIXIN, goodsInfo.goodsName, goodsInfo.goodsDesc, goodsInfo.goodsImg, "url");
                        DialogUtils.dismiss();
                    });

                    // WEIXIN_CIRCLE, QQ and save still capture the visible page's ll_share,
                    // located by tag, as in shareGoods.
                    tv_we_chat_circle.setOnClickListener(v1 -> {
                        LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                        Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                        ThirdTools.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        DialogUtils.dismiss();
                    });
                    tv_qq.setOnClickListener(v1 -> {
                        BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                            @Override
                            public void ok() {
                                LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                                ThirdTools.share(activity, SHARE_MEDIA.QQ, bitmap);
                            }

                            @Override
                            public void error() {
                                ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        DialogUtils.dismiss();
                    });
                    tv_sina.setOnClickListener(v1 -> DialogUtils.dismiss());

                    tv_save.setOnClickListener(v1 -> BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                        @Override
                        public void ok() {
                            LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                            Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                            // File name as in shareGoods; the first page of goods 88 is saved as
                            // "88_0.png".
                            if (ThirdTools.saveImg(bitmap, goodsId + "_" + viewPager.getCurrentItem() + ".png", activity)) {
                                ToastUtils.show(activity, "保存成功", 4);
                            } else {
                                ToastUtils.show(activity, "保存失败", 4);
                            }
                        }

                        @Override
                        public void error() {
                            ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                })
                .show();
    }

    /**
     * 直播分享商品
     */
    public static void shareGoodsProgramOfZhiBo(BaseActivity activity, BoutiqueShopDetailData.InfoBean goodsInfo,
                                                 String marketPrice,
                                                 String goodsId,
                                                 String goodsID,
                                                 String type,
                                                 String liveId,
                                                 String shopPrice,
                                                 String goodsName,
                                                 String type2,
                                                 String goodsImg,
                                                 String goodsTips,
                                                 List<String> gallery) {

        // Same ShareData, shareCode and paging as shareGoodsProgram; only the method called by the
        // WEIXIN button differs.
        final ShareData shareData = new ShareData();
        shareData.marketPrice = marketPrice;
        shareData.goodsId = goodsId;
        shareData.goodsID = goodsID;
        shareData.type = type;
        shareData.liveId = liveId;
        shareData.shopPrice = shopPrice;
        shareData.goodsName = goodsName;
        shareData.type2 = type2;
        shareData.goodsImg = goodsImg;
        shareData.goodsTips = goodsTips;
        shareData.gallery = gallery;
        shareData.shareCode = "https://mall.example/home/goods/goods_info?"
                + "goodsID=" + goodsID
                + "&type=" + type2
                + "&goodsId=" + goodsId
                + "&liveId=" + liveId
                + "&areaId="
                + "&orderUid=" + AppDiskCache.getLogin().ID
                + "&sysCode=" + AppDiskCache.getLogin().sysCode;
        LogUtils.e(shareData.shareCode);

        List<ShareData> data = new ArrayList<>();
        shareData.res = R.layout.dialog_goods_share_item;
        data.add(shareData);
        DialogUtils.getInstance()
                .with(activity)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ViewPager viewPager = v.findViewById(R.id.viewPager);
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    TextView tv_we_chat_friend = v.findViewById(R.id.tv_we_chat_friend);
                    TextView tv_we_chat_circle = v.findViewById(R.id.tv_we_chat_circle);
                    TextView tv_qq = v.findViewById(R.id.tv_qq);
                    TextView tv_sina = v.findViewById(R.id.tv_sina);
                    TextView tv_save = v.findViewById(R.id.tv_save);
                    TextView tv_link = v.findViewById(R.id.tv_link);


                    tv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String encryptParam = "";
                            encryptParam = goodsId + "-" + type + "-" + liveId;
                            ThirdTools.copyLabel(activity, "https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                            LogUtils.e("https://mall.example/wares-" + Base64Utils.encrypt(encryptParam.getBytes()));
                        }
                    });
                    LinearLayout ll_all = v.findViewById(R.id.ll_all);
                    ll_all.setOnClickListener(v1 -> DialogUtils.dismiss());
                    MyIndicator myIndicator = v.findViewById(R.id.myIndicator);
                    // Three identical-object entries when the gallery has more than three images,
                    // otherwise one.
                    if (shareData.gallery != null && shareData.gallery.size() > 3) {
                        shareData.res2 = R.layout.dialog_goods_share_item2;
                        data.add(shareData);
                        shareData.res3 = R.layout.dialog_goods_share_item3;
                        data.add(shareData);
                    }

                    if (data.size() > 1) {
                        myIndicator.addIndicatorView(data.size());
                        myIndicator.setVisibility(View.VISIBLE);
                    } else {
                        myIndicator.setVisibility(View.GONE);
                    }
                    viewPager.setAdapter(new SharePagerAdapter(activity, data));

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            myIndicator.onSelected(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    iv_close.setOnClickListener(v1 -> DialogUtils.dismiss());

                    // WEIXIN goes to ThirdTools.shareGoodsProgramOfZhiBo with goodsInfo's name,
                    // description and image and the literal "url"; no page bitmap is involved.
                    tv_we_chat_friend.setOnClickListener(v1 -> {
                        ThirdTools.shareGoodsProgramOfZhiBo(activity,goodsInfo,SHARE_MEDIA.WEIXIN,goodsInfo.goodsName,goodsInfo.goodsDesc,goodsInfo.goodsImg,"url");
                        DialogUtils.dismiss();
                    });

                    // The circle share renders the visible page, found by its index tag, and sends
                    // it as an image.
                    tv_we_chat_circle.setOnClickListener(v1 -> {
                        LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                        Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                        ThirdTools.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        DialogUtils.dismiss();
                    });
                    // The QQ request dismisses the sheet at once; the bitmap is taken only after
                    // the permissions are granted.
                    tv_qq.setOnClickListener(v1 -> {
                        BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                            @Override
                            public void ok() {
                                LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                                ThirdTools.share(activity, SHARE_MEDIA.QQ, bitmap);
                            }

                            @Override
                            public void error() {
                                ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        DialogUtils.dismiss();
                    });
                    tv_sina.setOnClickListener(v1 -> DialogUtils.dismiss());

                    tv_save.setOnClickListener(v1 -> BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
                        @Override
                        public void ok() {
                            LinearLayout ll_share = viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.ll_share);
                            Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                            // Saves the visible page as goodsId plus "_" plus index ".png" and
                            // reports the boolean result as a success or failure toast.
                            if (ThirdTools.saveImg(bitmap, goodsId + "_" + viewPager.getCurrentItem() + ".png", activity)) {
                                ToastUtils.show(activity, "保存成功", 4);
                            } else {
                                ToastUtils.show(activity, "保存失败", 4);
                            }
                        }

                        @Override
                        public void error() {
                            ToastUtils.show(activity, "您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                })
                .show();
    }


}
