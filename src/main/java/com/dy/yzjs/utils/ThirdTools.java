/*
 * Static helpers used across screens. They send images and links through the Umeng share library
 * and write a bitmap as JPEG into a fixed folder under external storage, announcing it to the
 * media scanner. They also check whether particular packages are installed, size a Jzvd video
 * player and load it, and do small string, dialer, clipboard and rank-image lookups. No method
 * keeps state of its own; the rank lookups read the shared AppConstant.userRanks list. Share
 * outcomes reach the user either through toasts built in here or through a listener the caller
 * passes, and one save variant reports through SaveCallBack after writing on a background thread.
 */
package com.dy.yzjs.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.utils.CustomMedia.JZMediaExo;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ThirdTools {

    /**
     * Shares a bitmap as an image to the chosen platform; the listener built here only reports the
     * outcome with a toast, so the caller gets no callback of its own.
     */
    public static void share(final Activity activity, SHARE_MEDIA type, Bitmap bitmap){
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享成功",1);
                    }

                    // The throwable's message is logged only when one is supplied, but the failure
                    // toast is shown either way.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable th) {
                        if (th!=null){
                            LogUtils.d("throw", "throw:" + th.getMessage());
                        }
                        ToastUtils.show(activity,"分享失败",2);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享取消",4);
                    }})
                .share();
    }
    /**
     * Same image share, but every outcome goes to the caller's listener and no toast is shown
     * here.
     */
    public static void share(Activity activity, SHARE_MEDIA type, Bitmap bitmap, UMShareListener listener){
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(listener)
                .share();
    }

    /**
     * Shares a link card whose title and description are fixed strings and whose thumbnail is the
     * bundled share logo; only url varies between calls.
     */
    public static void share(Activity activity, SHARE_MEDIA type, String url, UMShareListener listener){
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMWeb(url,"宇宙集市","邀您注册宇宙集市",new UMImage(activity, R.mipmap.logocircle_share)))
                .setCallback(listener)
                .share();
    }

    /**
     * Link card for a live room: nickname is spliced into the fixed title, the description and
     * thumbnail are fixed, and the outcome goes to the caller's listener.
     */
    public static void shareLive(Activity activity, SHARE_MEDIA type, String nickname, String id, String url, UMShareListener listener){
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMWeb(url,"宇宙集市直播-【"+nickname+"】正在直播，快来参观...","您的好友邀请你观看",new UMImage(activity, R.mipmap.logocircle_share)))
                .setCallback(listener)
                .share();
    }

    /**
     * Link card that uses msg as both title and description, with the bundled logo as thumbnail
     * and the same toast-only outcome handling as the first image share.
     */
    public static void share(final Activity activity, SHARE_MEDIA type, String url, String msg){
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMWeb(url,msg,msg,new UMImage(activity, R.mipmap.logocircle_share)))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享成功",1);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable th) {
                        if (th!=null){
                            LogUtils.d("throw", "throw:" + th.getMessage());
                        }
                        ToastUtils.show(activity,"分享失败",2);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享取消",4);
                    }})
                .share();
    }

    public static void shareText(final Activity activity, SHARE_MEDIA type, String title, String msg, String url){
        // Here url is the image source, not a link: the image itself is shared, with title and msg
        // attached to it as its title and description.
        UMImage image = new UMImage(activity, url);
        image.setDescription(msg);
        image.setTitle(title);
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享成功",1);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable th) {
                        if (th!=null){
                            LogUtils.d("throw", "throw:" + th.getMessage());
                        }
                        ToastUtils.show(activity,"分享失败",2);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享取消",4);
                    }})
                .share();
    }

    /**
     * 向系统相册中插入图片
     */
    public static boolean saveImg(Bitmap bitmap, String fileName, Context context) {
        // The folder path is the EXTERNAL_STORAGE environment variable, a fixed folder name and a
        // trailing slash, so fileName is appended directly; e.g. fileName "a.jpg" gives
        // <storage>/<folder>/a.jpg.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(System.getenv("EXTERNAL_STORAGE"));
            sb.append("/");
            sb.append("宇宙集市");
            sb.append("/");
            String path = sb.toString();
            File file = new File(path);
            // Creates the folder and any missing parents on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            Log.i("SaveImg", "file uri==>" + path);
            File p = new File(path + fileName);
            // An existing file of the same name is deleted first, so each save replaces it.
            if (p.exists()) {
                p.delete();
            }
            FileOutputStream out = new FileOutputStream(p);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            closeQuietly(out);
            Uri uri = Uri.fromFile(p);
            // Asks the media scanner to index the new file so it appears in the gallery; this
            // broadcast is sent before true is returned.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,  uri);
            context.sendBroadcast(intent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same save as saveImg, but returns path plus fileName, or "" when the file cannot be opened.
     */
    public static String saveImggetPath(Bitmap bitmap, String fileName, Context context) {
        // Unlike saveImg, folder creation and deletion of the old file run outside the try, so
        // they happen even when the write then fails.
        String path = "";
        StringBuilder sb = new StringBuilder();
        sb.append(System.getenv("EXTERNAL_STORAGE"));
        sb.append("/");
        sb.append("宇宙集市");
        sb.append("/");
        path = sb.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.i("SaveImg", "file uri==>" + path);
        File p = new File(path + fileName);
        if (p.exists()) {
            p.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(p);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            closeQuietly(out);
            Uri uri = Uri.fromFile(p);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,  uri);
            // On success the returned string is the folder path joined with fileName, the same
            // location that was written.
            context.sendBroadcast(intent);  return path+fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * A failed close is only printed, so it never reaches the callers of the save methods.
     */
    private static void closeQuietly(FileOutputStream out) {
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of the asynchronous save: url holds the saved file's absolute path when aff is true,
     * and a user-facing message otherwise.
     */
    public interface SaveCallBack{
        void finish(String url,boolean aff);
    }

    /**
     * Folder creation and old-file deletion run on the calling thread, the JPEG write runs on an
     * RxJava io thread, and the scan broadcast and SaveCallBack run on the main thread.
     */
    public static void saveImggetPath(Bitmap bitmap, String fileName, Context context, SaveCallBack saveCallBack) {
        String path = "";
        StringBuilder sb = new StringBuilder();
        sb.append(System.getenv("EXTERNAL_STORAGE"));
        sb.append("/");
        sb.append("宇宙集市");
        sb.append("/");
        path = sb.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.i("SaveImg", "file uri==>" + path);
        File p = new File(path + fileName);
        if (p.exists()) {
            p.delete();
        }
        // Emits the written file once; any exception thrown while opening, compressing or closing
        // goes to the error consumer instead.
        Observable mObservable =
                Observable.create((ObservableEmitter<File> e) -> {
                    Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
                    FileOutputStream out = new FileOutputStream(p);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    e.onNext(p);
                });
        Consumer mConsumer = new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                Log.d("TAG", "accept:" + Thread.currentThread().getName());
                 Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,  uri);
                context.sendBroadcast(intent);
                // Files longer than 474277 bytes stay on disk and are scanned, but are reported as
                // failure with a "file too large, please choose again" message; e.g. a 500000-byte
                // file gives finish(message, false).
                if(file.length()>474277L)
                    saveCallBack.finish("文件过大请重新选择！",false);
                else
                    saveCallBack.finish(file.getAbsolutePath(),true);
            }
        };
        // subscribeOn moves the write off the calling thread and observeOn brings delivery back to
        // the main thread, so SaveCallBack implementations may touch views.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any failure in the chain ends with finish("save failed", false) on the
                        // main thread.
                        saveCallBack.finish("保存失败", false);
                    }
                });
    }

    /**
     * Scans every installed package for one fixed package name and returns true on the first
     * match; a null list or no match gives false. The four checks below follow the same pattern
     * with other names.
     */
    public static boolean isTaoBaoClientAvailable(Context context){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.taobao.taobao")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isJingDongClientAvailable(Context context){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.jingdong.app.mall")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPinDuoDuoClientAvailable(Context context){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.xunmeng.pinduoduo")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isTianMaoClientAvailable(Context context){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.tmall.wireless")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCKTClientAvailable(Context context){
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.dy.unobstructedcard")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Sizes the video container from a size string giving width and height separated by ',' or
     * '*', then sets up the player with path and loads the cover image src into its poster.
     */
    public static void setVideoImg(RelativeLayout relaVideo,JzvdStd jcVideoPlayerStandard,String size,String path,String src){
        int width,height;
        // An empty size, or one without ',', starts from 0x0.
        if (!TextUtils.isEmpty(size)&&size.contains(",")) {
            String[] sizes = size.split(",");
            width = Integer.parseInt(sizes[0]);
            height = Integer.parseInt(sizes[1]);
        }else {
            width = 0;
            height = 0;
        }
        // The '*' form is checked second, so it overrides the ',' result when both separators
        // appear; non-numeric parts make parseInt throw to the caller.
        if (!TextUtils.isEmpty(size)&&size.contains("*")) {
            String[] sizes = size.split("\\*");
            width = Integer.parseInt(sizes[0]);
            height = Integer.parseInt(sizes[1]);
        }
        ViewGroup.LayoutParams layoutParams = relaVideo.getLayoutParams();
        // Taller-than-wide video: width is two thirds of the screen width less 24dp and height
        // three quarters of that; e.g. screen width 1080px with 24dp = 72px gives 672 x 504.
        if (height>width){
            layoutParams.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(24)) * 2 / 3;
            layoutParams.height = layoutParams.width * 3 / 4;
        }else if (height<width){
            layoutParams.height = ScreenUtils.getAppScreenHeight()/3;
            layoutParams.width = layoutParams.height * 3 / 4;
        }else {
            layoutParams.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(24)) * 2 / 3;
            layoutParams.height = layoutParams.width;
        }
        relaVideo.setLayoutParams(layoutParams);
        // Empty title, screen mode 0, and JZMediaExo as the playback engine.
        jcVideoPlayerStandard.setUp(
                path,
                "", 0, JZMediaExo.class);
        // If the cover fails to load, the poster shows a fixed colour resource instead.
        Glide.with(jcVideoPlayerStandard).load(src).error(R.color._938e8e).into(jcVideoPlayerStandard.posterImageView);
    }

    /**
     * Treats src as Base64 text and returns the decoded string; empty input, an empty decode
     * result or any decoding exception all fall back to returning src unchanged.
     */
    public static String getDecoding(String src) {
        if (TextUtils.isEmpty(src)){
            return src;
        }
        String val = "";
        try {
            // The decoded bytes become text through the platform's default charset.
            val = new String(Base64.decode(src.getBytes(), Base64.DEFAULT));
            if (TextUtils.isEmpty(val)){
                return src;
            } else {
                return val;
            }
        }catch (Exception e){
            e.printStackTrace();
            return src;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call; an
     * empty number shows an error toast instead.
     */
    public static void callPhone(Context context, String tel) {
        if (TextUtils.isEmpty(tel)){
            ToastUtils.show(context,"号码有误",5);
        }else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:"+tel);
            intent.setData(data);
            // The activity is started through ActivityUtils, so context is used only for the
            // toast.
            ActivityUtils.startActivity(intent);
        }
    }

    public static void copyLabel(Context context, String con) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("Label", con));
        ToastUtils.show(context,"已复制",1);
    }

    /**
     * Linear search of the shared AppConstant.userRanks list for the first entry whose rankId
     * equals id, returning its image or "" when none matches; TextUtils.equals also counts two
     * nulls as equal.
     */
    public static String getRankImg(String id) {
        for (HomeData.InfoBean.UserRanks rank : AppConstant.userRanks) {
            if (TextUtils.equals(id, rank.rankId)) {
                return rank.userrankImg;
            }
        }
        return "";
    }

    /**
     * Same lookup, returning userrankImg1.
     */
    public static String getRankImg1(String id) {
        for (HomeData.InfoBean.UserRanks rank : AppConstant.userRanks) {
            if (TextUtils.equals(id, rank.rankId)) {
                return rank.userrankImg1;
            }
        }
        return "";
    }

    /**
     * Same lookup, returning userrankImg2.
     */
    public static String getRankImg2(String id) {
        for (HomeData.InfoBean.UserRanks rank : AppConstant.userRanks) {
            if (TextUtils.equals(id, rank.rankId)) {
                return rank.userrankImg2;
            }
        }
        return "";
    }

    /**
     * False for null or empty text and for the exact strings "0", "0.0" and "0.00"; any other
     * string, such as "0.000" or "5", gives true, since no number is parsed.
     */
    public static boolean getShareCoin(String shareCoin){
         if (TextUtils.isEmpty(shareCoin)){
             return false;
         } else if (TextUtils.equals(shareCoin,"0")){
             return false;
         }else if (TextUtils.equals(shareCoin,"0.0")){
             return false;
         }else if (TextUtils.equals(shareCoin,"0.00")){
             return false;
         }else{
             return true;
         }
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport meta and inline CSS make images fill
     * the width with proportional height and remove the body margin; the whole page is also logged
     * at error level.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=0.5, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;} body{margin:0px;} </style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        LogUtils.e(html);
        return html;
    }

    /**
     * 分享商品卡片（标题、描述、商品图和链接）
     */
    public static void shareGoodsProgram(BaseActivity activity, BoutiqueShopDetailData.InfoBean goodsInfo, SHARE_MEDIA type,
                                         String title, String desc, String img, String url) {
        // No callback is set, so the caller learns nothing of the share's outcome.
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMWeb(url, title, desc, new UMImage(activity, img)))
                .share();
    }

    /**
     * 分享视频卡片（标题、描述、封面图和链接），结果以提示告知；videoInfo 不进入分享内容
     */
    public static void share(final BaseActivity activity, VideoDetailData videoInfo, SHARE_MEDIA type,
                             String title, String text, String imgurl, String url) {
        // Toasts report success, failure or cancel; a failure also logs the throwable's message
        // when one is supplied.
        new ShareAction(activity)
                .setPlatform(type)
                .withMedia(new UMWeb(url, title, text, new UMImage(activity, imgurl)))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享成功",1);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable th) {
                        if (th!=null){
                            LogUtils.d("throw", "throw:" + th.getMessage());
                        }
                        ToastUtils.show(activity,"分享失败",2);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show(activity,"分享取消",4);
                    }})
                .share();
    }

    /**
     * 直播间里分享商品，同 shareGoodsProgram
     */
    public static void shareGoodsProgramOfZhiBo(BaseActivity activity, BoutiqueShopDetailData.InfoBean goodsInfo, SHARE_MEDIA type,
                                                String title, String desc, String img, String url) {
        shareGoodsProgram(activity, goodsInfo, type, title, desc, img, url);
    }
}
