package com.dy.yzjs.utils;

import android.content.Context;
import android.util.Log;

import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.example.mybase.http.HttpObserver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

public class DayTaskUtil {
    /**
     * 获取任务中心
     */
    public static void getIndex(Context context,int tag) {

        // Without a cached login there is no token, so nothing is requested.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().getTaskIndex(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(context)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")){
                switch (tag){
                    case 1:// 收藏
                        // Example: hasCollectNum "3", collectNum "3" and hasCollectScore "0"
                        // request the reward. Once the flag is no longer "0" it is not requested
                        // again. Both counts must be numeric text.
                        if (data.info.hasCollectScore.equals("0")&&Integer.parseInt(data.info.hasCollectNum) >= Integer.parseInt(data.info.collectNum)) {
                            getTaskCollect(context);
                        }

                        break;
                    case 2://购物车
                        if (data.info.hasAddCartScore.equals("0")&&Integer.parseInt(data.info.hasAddCartNum) >= Integer.parseInt(data.info.addCartNum)) {
                            getTaskCart(context);
                        }
                        break;
                    case 3://分享
                        if (data.info.hasShareAppScore.equals("0")&&Integer.parseInt(data.info.hasShareAppNum) >= Integer.parseInt(data.info.shareAppNum)) {
                            getTaskShare(context);
                        }

                        break;
                }

            }

        }));
    }

    /**
     * 收藏
     */
    private static void getTaskCollect(Context context) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The response is not used. The call only reports the finished task.
        HttpFactory
                .getInstance()
                .getTaskCollect(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(context))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")){

                    }

                }, e -> {

                }));

    }

    /**
     * 购物车
     */
    private static void getTaskCart( Context context) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory
                .getInstance()
                .getTaskCart(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(context))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")){

                    }

                }, e -> {

                }));

    }

    /**
     * 分享
     */
    private static   void getTaskShare(Context context) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory
                .getInstance()
                .getTaskShare(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(context))
                .subscribe(new HttpObserver<>(data -> {


                }, e -> {

                }));

    }

    //获取地址列表，记录默认地址的区域
    public static void getList(Context context) {

        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory
                .getInstance()
                .getAddressList(AppDiskCache.getLogin().token, "1")
                .compose(HttpObserver.schedulers(context))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // The old area is cleared first, so a list with no default entry leaves
                        // both fields null.
                        Log.i("devtest", "先清空旧信息-----");
                        AppConstant.addAreaId = null;
                        AppConstant.addAreaName = null;
                        if (data.info != null && data.info.list != null) {
                            for (int i = 0; i < data.info.list.size(); i++) {
                                // The first entry with isDefault "1" wins, and return stops the
                                // search.
                                if (data.info.list.get(i).isDefault.equals("1")) {
                                    AppConstant.addAreaId = data.info.list.get(i).areaId;
                                    AppConstant.addAreaName = data.info.list.get(i).city;
                                    return;
                                }


                            }
                        }

                    }

                }, e -> {}));

    }

    /**
     * 获取用户信息
     */
    public static  void getUserInfo(Context context) {

        if (AppDiskCache.getLogin() == null) {
            return;
        }
        if (AppDiskCache.getLogin() != null) {
            // Refreshes the cached profile from the server, then pushes nickname and avatar to the
            // IM profile so chat shows the same values.
            HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers()).subscribe(new HttpObserver<>(data -> {
                // Starts from the stored login, so fields this response does not return, such as
                // token, are kept.
                LoginInfoBean loginInfoBean = AppDiskCache.getLogin();
                loginInfoBean.ID = data.info.user_Id;
                loginInfoBean.phone = data.info.userPhone;
                loginInfoBean.userName = data.info.userName;
                loginInfoBean.userAvatar = data.info.userPhoto;
                loginInfoBean.loginSecret = data.info.loginSecret;
                loginInfoBean.rankId = data.info.rankId;
                loginInfoBean.realnameStatus = data.info.realnameStatus;
                loginInfoBean.qrcodeImage = data.info.qrcode_image;
                AppDiskCache.setLogin(loginInfoBean);

                // 同步IM资料的昵称和头像
                HashMap<String, Object> profile = new HashMap<>();
                profile.put("Tag_Profile_IM_Nick", data.info.userName);
                profile.put("Tag_Profile_IM_Image", data.info.userPhoto);
                // IM profile failures are ignored. The cached login has already been saved by this
                // point.
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                    @Override
                    public void onError(int code, String descr) {
                        //接口返回了错误码code和错误描述desc，可用于定位请求失败原因
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }, e -> {
            }));
        }


        // Runs independently of getUser. Both callbacks reload the stored login before saving, so
        // each writes only its own fields onto the latest copy.
        HttpFactory.getInstance().getInvite(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers()).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                LoginInfoBean loginInfoBean = AppDiskCache.getLogin();
                loginInfoBean.inviteUrl = data.info.inviteUrl;
                AppDiskCache.setLogin(loginInfoBean);
            }
        }, e -> {
        }));
    }

}
