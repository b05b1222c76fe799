/*
 * Screen for finding friends. On start it loads the logged-in user's info to show the phone
 * number. Its buttons open the nearby, contacts, team and search screens, show the user's own
 * friend-code dialog, or start a QR scan. A scan first passes a camera permission check, then the
 * ZXing integrator launches GoodScanActivity and the scanned text comes back in onActivityResult.
 * Goods codes open one of six goods detail screens by type. Add-friend codes go through
 * checkIdFriend, which asks the server whether that user is already a friend and opens the friend
 * detail or add-friend screen.
 */
package com.dy.yzjs.ui.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.GoodScanActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.enity.StatusData;
import com.dy.yzjs.ui.chat.view.FriendCodeDialog;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

//查找朋友界面
public class AddFriend2Activity extends BaseActivity {
    @BindView(R.id.tv_my_id)
    TextView tvMyId;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.layout_title1)
    LinearLayout layoutTitle1;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;


    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend2;
    }

    @Override
    public void initView() {
        getUserInfo(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_my_id, R.id.tv_search, 2131296956, 2131296957, R.id.ll_newfriends1, R.id.ll_newfriends2, R.id.ll_newfriends3, R.id.ll_newfriends4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_newfriends1://附近
                startAct(this, AddFriendNearActivity.class);
                break;
            case R.id.ll_newfriends2://扫一扫
                requestPermission();
                break;
            case R.id.ll_newfriends3://通讯录朋友
                startAct(this, AddFriendContractActivity.class);
                break;
            case R.id.ll_newfriends4://网商团队
                startAct(this, AddFriendTeamActivity.class);
                break;
            case R.id.tv_search://搜索
                startAct(this, AddFriendActivity.class);
                break;
            // Restores the header to its initial state: clears the query, hides the second title
            // bar, and shows the first one and the search entry.
            case R.id.tv_cancel://取消搜索
                editSearch.getText().clear();
                layoutTitle2.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
                layoutTitle1.setVisibility(View.VISIBLE);
                break;
            // Uses the cached user info when present; otherwise it fetches the info with
            // showDialog true, so the dialog appears once the data arrives.
            case R.id.tv_my_id://我的ID
                if (infoBean != null) {
                    new FriendCodeDialog(this, infoBean).setLifecycle(getLifecycle()).show();
                } else {
                    getUserInfo(true);
                }
                break;
        }
    }

    /**
     * On Android 6.0 and above, the camera permission is requested at runtime under request code
     * 1000 when not yet granted. Earlier versions grant it at install, so the scan starts
     * directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//如果没有获得相机权限，请求之
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                requestPermissions(permissions, 1000);
            } else {
                //调用扫描功能
                friendScan();
            }
        } else {
            //调用扫描功能
            friendScan();
        }
    }

    /**
     * After a grant this calls requestPermission again, which now finds the permission held and
     * starts the scan. A cancelled request leaves permissions empty and nothing happens. Only the
     * first entry is checked because the request asks for the camera permission alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1000) {
            if (permissions != null && permissions.length > 0) {
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    Toast.makeText(AddFriend2Activity.this, "您禁止了相机权限，无法使用扫描功能，请到手机权限设置处进行修改！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Limits decoding to QR codes, uses camera 0, turns off the beep and asks for the barcode
     * image to be saved; the scan result comes back through onActivityResult.
     */
    private void friendScan() {
        IntentIntegrator integrator = new IntentIntegrator(AddFriend2Activity.this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(GoodScanActivity.class);
        integrator.setPrompt("");// 设置提示语
        integrator.setCameraId(0);// 选择摄像头,可使用前置或者后置
        integrator.setBeepEnabled(false);// 是否开启声音
        integrator.setBarcodeImageEnabled(true);// 是否将解析的图片保存到本地
        integrator.initiateScan();// 开始扫描
    }

    /**
     * Null until getUserInfo succeeds; the my-ID click checks it to decide between showing the
     * dialog and fetching the info first.
     */
    private MeData.InfoBean infoBean;

    /**
     * showDialog is true only when the request comes from the my-ID click. A status other than
     * "9999" just closes the loading dialog and leaves infoBean unchanged, while a network error
     * also shows the error message.
     */
    private void getUserInfo(boolean showDialog) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        if (AppDiskCache.getLogin() != null) {
            //显示加载框
            showLoadingDialog();
            HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this)).subscribe(new HttpObserver<MeData>(data -> {
                //使加载框消失
                dismissLoadingDialog();
                if (data.status.equals("9999")) {
                    infoBean = data.info;
                    tvMyId.setText("我的手机号:" + infoBean.userPhone);
                    if (showDialog) {
                        new FriendCodeDialog(this, infoBean).setLifecycle(getLifecycle()).show();
                    }
                }
            }, e -> {
                //使加载框消失
                dismissLoadingDialog();
                showToast(e.getMessage(), 2);
            }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // parseActivityResult returns null when requestCode is not the integrator's, so
            // results of other requests are ignored. A cancelled scan gives null contents and
            // nothing is shown.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                String result = scanResult.getContents();//扫描结果
                // For goods codes, the type is the text between "type=" and the character just
                // before "goodsId=", and the id runs from after "goodsId=" to the first ")". For
                // example, "type=2&goodsId=88)" gives type "2" and id "88", which opens
                // BoutiqueShopDetailActivity. Types outside 0 to 5 open nothing.
                if (result != null && result.contains("type=") && result.contains("goodsId=")) {
                    String goodType = result.substring(result.indexOf("type=") + 5, result.indexOf("goodsId=") - 1);
                    String goodId = result.substring(result.indexOf("goodsId=") + 8, result.indexOf(")"));
                    if ("0".equals(goodType)) {
                        startAct(this, SecondKillDetailActivity.class, new BaseWebViewData(goodId, ""));//秒杀
                    } else if ("1".equals(goodType)) {
                        startAct(this, TailClearnceDetailActivity.class, new BaseWebViewData(goodId, ""));//返利
                    } else if ("2".equals(goodType)) {
                        startAct(this, BoutiqueShopDetailActivity.class, new BaseWebViewData(goodId, ""));//精选
                    } else if ("3".equals(goodType)) {
                        startAct(this, MembershipExclusiveDetailActivity.class, new BaseWebViewData(goodId, ""));//会员
                    } else if ("4".equals(goodType)) {
                        startAct(this, RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(goodId, ""));//去商标
                    } else if ("5".equals(goodType)) {
                        startAct(this, OverseasShopDetailActivity.class, new BaseWebViewData(goodId, ""));//海淘
                    }
                } else if (result != null && result.contains("type=") && result.contains("userId=")) {
                    String goodType = result.substring(result.indexOf("type=") + 5, result.indexOf(":"));
                    if ("addFriend".equals(goodType)) {
                        String goodId = result.substring(result.indexOf("userId=") + 7);
                        checkIdFriend(goodId);
                    }
                } else if (result != null) {
                    showToast("无效的二维码！", 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("扫描结果有误,请稍后再试", 2);
        }
    }

    /**
     * Scanning one's own code stops with a toast and sends no request. Otherwise a server info
     * status of "1" means the users are already friends and opens FriendDetailActivity, and any
     * other value opens AddFriendDetailActivity. Both screens receive BaseToolsUtil.MD5(id)
     * instead of the raw id.
     */
    private void checkIdFriend(String id) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        if (id.equals(AppDiskCache.getLogin().ID)) {
            showToast("这是您自己的二维码~", 1);
        } else {
            if (AppDiskCache.getLogin() != null) {
                //显示加载框
                showLoadingDialog();
                HttpFactory.getInstance().isFriend(AppDiskCache.getLogin().token, id).compose(HttpObserver.schedulers(this))
                        .as(HttpObserver.life(this)).subscribe(new HttpObserver<StatusData>(data -> {
                    //使加载框消失
                    dismissLoadingDialog();
                    if (data.getStatus().equals("9999")) {
                        if ("1".equals(data.getInfo().getStatus())) {
                            startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(id));
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(id));
                        }
                    } else {
                        showToast(data.getMessage(), 2);
                    }
                }, e -> {
                    //使加载框消失
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
            }
        }
    }
}
