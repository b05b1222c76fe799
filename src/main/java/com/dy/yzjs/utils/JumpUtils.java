/*
 * Routes a tapped advertisement to a screen chosen by its goType code, with adURL as the extra
 * payload passed through BaseActivity.startAct. The payload is a plain string or is wrapped in
 * BaseWebViewData or a brand bean, depending on the code. Several codes open a list screen when
 * adURL is empty and a detail screen otherwise. Codes 4, 10 and 12 only show a stay-tuned toast,
 * and code 20 first checks for a cached login.
 */
package com.dy.yzjs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.AllBrandActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.BrandGoodsListActivity;
import com.dy.yzjs.ui.goods.activity.FreshShopActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.home.activity.HealthStewardActivity;
import com.dy.yzjs.ui.home.activity.LuckyWheelActivity;
import com.dy.yzjs.ui.home.activity.NewWelfareActivity;
import com.dy.yzjs.ui.home.activity.OneYuanDrawActivity;
import com.dy.yzjs.ui.home.activity.PriviteBankActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeDetailActivity;
import com.dy.yzjs.ui.home.activity.SmartUniversityActivity;
import com.dy.yzjs.ui.home.activity.WebViewActivity;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.ToastUtils;

public class JumpUtils {
    public static void jumpGoTo(BaseActivity baseActivity, AdsBean adsBean) {
        String type = adsBean.getGoType();
        String adURL = adsBean.getAdURL();
        // A goType outside 1 to 20 matches no case, so the tap does nothing.
        switch (type) {
            case "1"://精品商城详情
                // The dashed suffix keeps an empty adURL visible in the log.
                Log.e("jumpGoTo: ", adURL + "------");
                // An empty adURL opens BoutiqueShopActivity with the string "0" as its extra.
                // Otherwise the detail screen gets adURL wrapped in BaseWebViewData with an empty
                // second field. Case 6 behaves the same way.
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, BoutiqueShopActivity.class, "0");
                } else {
                    baseActivity.startAct(baseActivity, BoutiqueShopDetailActivity.class, new BaseWebViewData(adURL, ""));
                }
                break;
            case "2"://智慧生活
                // The empty branch still forwards adURL, so SmartLifeActivity receives an empty or
                // null string.
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, SmartLifeActivity.class, adURL);
                } else {
                    // A non-empty adURL is used as the brand id, and the ad name becomes the brand
                    // name.
                    SmartLifeData.InfoBean.BrandsListBean b = new SmartLifeData.InfoBean.BrandsListBean();
                    b.setBrandId(adURL);
                    b.setBrandName(adsBean.getAdName());
                    baseActivity.startAct(baseActivity, SmartLifeDetailActivity.class, b);
                }
                break;
            case "3":
                // Codes 3, 9, 11, 13, 14, 15, 18 and 19 forward adURL unchanged, even when it is
                // empty.
                baseActivity.startAct(baseActivity, PriviteBankActivity.class, adURL);
                break;
            case "4":
                ToastUtils.show(baseActivity, "敬请期待...", 5);
                break;
            case "5"://特权商城

                // An empty adURL opens the list with it as a bare string; otherwise the detail
                // screen gets adURL wrapped in BaseWebViewData (the list reads a String only).
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, BoutiqueShopActivity.class, adURL);
                } else {
                    baseActivity.startAct(baseActivity, BoutiqueShopDetailActivity.class, new BaseWebViewData(adURL, ""));
                }
                break;
            case "6"://尊享商城

                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, BoutiqueShopActivity.class, "0");
                } else {
                    baseActivity.startAct(baseActivity, BoutiqueShopDetailActivity.class, new BaseWebViewData(adURL, ""));
                }
                break;
            case "7"://尊享商城品牌

                // Both branches open the detail screen, but an empty adURL is forwarded as a bare
                // string rather than wrapped.
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, BoutiqueShopDetailActivity.class, adURL);
                } else {
                    baseActivity.startAct(baseActivity, BoutiqueShopDetailActivity.class, new BaseWebViewData(adURL, ""));
                }
                break;
            case "8"://名品汇
                // This is the same list-or-detail split as case 1, except that the list screen
                // receives adURL itself instead of "0".
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, RemoveBrandGoodsActivity.class, adURL);
                } else {
                    baseActivity.startAct(baseActivity, RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(adURL, ""));
                }
                break;
            case "9"://健康管家
                baseActivity.startAct(baseActivity, HealthStewardActivity.class, adURL);
                break;
            case "10":
                ToastUtils.show(baseActivity, "敬请期待...", 5);
                break;
            case "11"://智慧大学
                baseActivity.startAct(baseActivity, SmartUniversityActivity.class, adURL);
                break;
            case "12":

                ToastUtils.show(baseActivity, "敬请期待...", 5);
                break;
            case "13"://一元抽
                baseActivity.startAct(baseActivity, OneYuanDrawActivity.class, adURL);
                break;
            case "14"://权益页面
                baseActivity.startAct(baseActivity, EquityActivity.class, adURL);
                break;
            case "15"://幸运转盘
                baseActivity.startAct(baseActivity, LuckyWheelActivity.class, adURL);
                break;
            case "16":
                // The ad name becomes the page title and adURL fills the content field.
                BaseWebViewData data = new BaseWebViewData();
                data.title = adsBean.getAdName();
                data.content = adURL;
                baseActivity.startAct(baseActivity, WebViewActivity.class, data);
                break;
            case "17"://品牌列表

                // An empty adURL opens the full brand list with no extra. Otherwise adURL goes to
                // BrandGoodsListActivity as a plain string.
                if (TextUtils.isEmpty(adURL)) {
                    baseActivity.startAct(baseActivity, AllBrandActivity.class);
                } else {
                    baseActivity.startAct(baseActivity, BrandGoodsListActivity.class, adURL);
                }
                break;
            case "18"://新福利

                baseActivity.startAct(baseActivity, NewWelfareActivity.class, adURL);
                break;
            case "19"://生鲜商城

                baseActivity.startAct(baseActivity, FreshShopActivity.class, adURL);
                break;
            case "20"://任务中心

                // Users without a cached login are sent to LoginActivity, and the task center is
                // not opened.
                if (AppDiskCache.getLogin() == null) {
                    baseActivity.startAct(baseActivity, LoginActivity.class);
                } else {
                    baseActivity.startAct(baseActivity, TaskCenterActivity.class, adURL);
                }
                break;
        }
    }
}
