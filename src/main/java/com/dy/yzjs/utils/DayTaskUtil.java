/*
 * Makes server calls for the logged-in user and stores the results in static AppConstant fields or
 * in the cached login. getIndex reads task progress and, for one of three task kinds, sends the
 * matching claim request. getList records the area of the default address. getUserInfo refreshes
 * the cached login, the IM profile and the invite link. initLocation takes one location fix, then
 * findArea walks the area tree through province, city and district to find the district's areaId.
 * Every request made here except the location and area lookups first needs a cached login.
 */
package com.dy.yzjs.utils;

import android.content.Context;
import android.util.Log;

import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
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

        // With no cached login nothing is requested, since every call below needs its token.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().getTaskIndex(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(context)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")){
                // tag picks the task: 1 for collect, 2 for add to cart and 3 for share. Any other
                // value does nothing.
                switch (tag){
                    case 1:// 收藏
                        // The claim is sent only when the score flag is "0" and the done count has
                        // reached the target. For example, hasCollectNum "3" with collectNum "3"
                        // calls getTaskCollect, but "2" with "3" does not. parseInt throws if a
                        // count is not a number.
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
        // Only the status is checked, and errors are ignored.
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
        // Neither the result nor the error is handled.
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
                        Log.i("devtest", "先清空旧信息-----");
                        // Both fields are reset first, so they stay null when no address is marked
                        // as default.
                        AppConstant.addAreaId = null;
                        AppConstant.addAreaName = null;
                        if (data.info != null && data.info.list != null) {
                            for (int i = 0; i < data.info.list.size(); i++) {
                                // The first entry with isDefault "1" is used, and returning stops
                                // the scan.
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
            HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers()).subscribe(new HttpObserver<>(data -> {
                // The cache is read again here instead of being captured earlier, so other fields
                // saved in the meantime are kept. Only these eight fields are replaced.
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
                // The IM profile gets the same nickname and photo, and its result is ignored.
                profile.put("Tag_Profile_IM_Nick", data.info.userName);
                profile.put("Tag_Profile_IM_Image", data.info.userPhoto);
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


        // This request is sent right after the user request without waiting for it, and each
        // response updates a different field of the cached login.
        HttpFactory.getInstance().getInvite(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers()).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                LoginInfoBean loginInfoBean = AppDiskCache.getLogin();
                loginInfoBean.inviteUrl = data.info.inviteUrl;
                AppDiskCache.setLogin(loginInfoBean);
            }
        }, e -> {
        }));
    }

    /**
     * 定位一次：记下省市区（AppConstant.mProvince/mCity/mDistrict），再按省、市、区逐级在地区表里
     * 找到区的 areaId（AppConstant.areaId），然后回调 setResult(经度, 纬度, 省市区, 详细地址)；
     * 定位失败回调 error(错误码)
     */
    public static void initLocation(Context context, LocationCallBack callBack) {
        // This reuses or creates the shared client and replaces its listener, so a listener set
        // earlier stops receiving fixes.
        AmapLocationUils.resetLocation(context, location -> {
            // A null fix is skipped, and updates keep coming until a real one arrives.
            if (location == null) return;
            // Stopping on the first fix makes the continuous client work as a one-time lookup.
            // This happens before the error check, so a failed fix also stops it.
            AmapLocationUils.stopLocation();
            if (location.getErrorCode() != 0) {
                callBack.error(location.getErrorCode());
                return;
            }
            AppConstant.mProvince = location.getProvince();
            AppConstant.mCity = location.getCity();
            AppConstant.mDistrict = location.getDistrict();
            // Province, city and district, in that order, which findArea reads as levels 0, 1 and
            // 2.
            String[] names = {AppConstant.mProvince, AppConstant.mCity, AppConstant.mDistrict};
            // The search starts at parent id "0". The address passed back joins the three names
            // with no separator.
            findArea(context, "0", names, 0, () -> callBack.setResult(String.valueOf(location.getLongitude()),
                    String.valueOf(location.getLatitude()), names[0] + names[1] + names[2], location.getAddress()));
        });
    }

    /**
     * Fetches the child areas of pid and walks down one level for each match. A match below level
     * 2 recurses with its areaId as the new parent, and a match at level 2 stores that areaId.
     * done runs once for each chain: after a level-2 match, when nothing matches, when info is
     * null or on error. In the last three cases areaId keeps its earlier value.
     */
    private static void findArea(Context context, String pid, String[] names, int level, Runnable done) {
        HttpFactory.getInstance().getAreaList(pid).compose(HttpObserver.schedulers(context)).subscribe(new HttpObserver<>(data -> {
            if (data.info != null) {
                for (RegisterAreaData.InfoBean bean : data.info) {
                    // Matching works in both directions, so a located name "Foo City" matches an
                    // entry "Foo", and "Foo" matches "Foo City". The first matching entry wins.
                    if (bean.areaName.contains(names[level]) || names[level].contains(bean.areaName)) {
                        if (level == 2) {
                            AppConstant.areaId = bean.areaId;
                            done.run();
                        } else {
                            findArea(context, bean.areaId, names, level + 1, done);
                        }
                        return;
                    }
                }
            }
            // Reached when info is null or no entry matches. areaId is left unchanged, but the
            // caller still gets its result.
            done.run();
        }, e -> done.run()));
    }

    /**
     * Receives the location result: longitude and latitude as strings, the joined area names and
     * the full address, or the location error code on failure.
     */
    public interface LocationCallBack {
        void setResult(String jingdu, String weidu, String address, String addressDetail);

        void error(int code);
    }
}
