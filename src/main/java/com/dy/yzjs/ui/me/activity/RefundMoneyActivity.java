/*
 * Lets the user file an after-sale request on an order: a refund, a refund of a sent order, or a
 * return with refund. The order passed in the intent decides which form is shown and which
 * endpoint gets the request. Reasons and courier companies are fetched lazily, the first time
 * their bottom-sheet dialog opens. Each attached photo uploads as soon as it is picked. Submit
 * then checks the form, gathers the server image paths, and posts the request, finishing the
 * screen on success.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.common.LogisticData;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.LogisticAdapter;
import com.dy.yzjs.common.adapter.RefundAdapter;
import com.dy.yzjs.common.adapter.RejectAdapter;
import com.dy.yzjs.ui.me.adapter.SelectImageAdapter;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BCPhotoUtils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RefundMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_service_phone)
    LinearLayout linServicePhone;
    @BindView(R.id.rl_service_phone)
    RelativeLayout rlServicePhone;
    @BindView(R.id.tv_logistic_select)
    TextView tvLogisticSelect;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.et_logistics_no)
    EditText etLogisticsNo;
    @BindView(R.id.lin_logistics_set)
    LinearLayout linLogisticsSet;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.et_refund_detail)
    EditText etRefundDetail;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_push)
    TextView tvPush;
    /**
     * Form mode, set once in initView: 1 for "refund", 2 for "refundSend", 3 for any other service
     * type (return with refund). It stays 0 if no intent data arrived.
     */
    private int serviceType = 0;

    private SelectImageAdapter mAdapter;
    /**
     * Image grid data: local file paths of the picked images, plus a trailing "-1" entry that acts
     * as the add tile while there is room for more.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Maps each local image path to the path the upload endpoint returned. A path with no entry
     * has not uploaded yet, so checkCommit can find it and retry.
     */
    private HashMap<String, String> hmServerPath = new HashMap<>();
    /**
     * Request parameters shared by checkCommit and commitRefund. They are rebuilt from scratch on
     * every submit attempt.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
    private OrderInfoData.InfoBean orderInfo;
    private RefundAdapter refundAdapter;
    private List<ReasonData.InfoBean.RefundBean> refundBeanList = new ArrayList<>();
    /**
     * Index of the selected refund reason in refundBeanList; -1 means none chosen. The reject list
     * uses rejectP the same way.
     */
    private int refundP = -1;
    private RejectAdapter rejectAdapter;
    private List<ReasonData.InfoBean.RejectBean> rejectdBeanList = new ArrayList<>();
    private int rejectP = -1;
    @BindView(R.id.lin_back_info)
    LinearLayout linBackInfo;
    @BindView(R.id.tv_back_name)
    TextView tvBackName;
    @BindView(R.id.tv_back_phone)
    TextView tvBackPhone;
    @BindView(R.id.tv_back_add)
    TextView tvBackAdd;
    @BindView(R.id.tv_back_remark)
    TextView tvBackRemark;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.lin_reson_remark)
    LinearLayout linResonRemark;
    private LogisticAdapter logisticAdapter;
    private List<LogisticData.InfoBean> logsiticLists = new ArrayList<>();
    /**
     * Courier picked in the logistics dialog. It stays null until the user taps one, and only the
     * return form (serviceType 3) requires it.
     */
    private LogisticData.InfoBean setLogistic;

    @Override
    public int intiLayout() {
        return R.layout.activity_refund_money;
    }

    @Override
    public void initView() {
        // Without intent data the view setup is skipped entirely, and orderInfo keeps its default.
        if (getIntentData() == null) {
            return;
        }
        orderInfo = (OrderInfoData.InfoBean) mIntentData;
        // All optional sections start hidden. Each branch below reveals only what its mode needs:
        // modes 2 and 3 show the shop phone and remark, and only mode 3 shows the return address
        // and courier fields.
        rlServicePhone.setVisibility(View.GONE);
        tvRefundRemark.setVisibility(View.GONE);
        linBackInfo.setVisibility(View.GONE);
        linLogisticsSet.setVisibility(View.GONE);
        tvPhone.setText(orderInfo.getShopTel());
        tvTime.setText("工作时间：" + orderInfo.getServiceStartTime() + "-" + orderInfo.getServiceEndTime());
        tvBackName.setText("收件人：" + orderInfo.getShopkeeper());
        tvBackPhone.setText("手机号码：" + orderInfo.getShopTel());
        tvBackAdd.setText("收货地址：" + orderInfo.getShopAddress());
        tvBackRemark.setText("商家备注：");
        if (orderInfo.getServiceType().equals("refund")) {
            tvTitle.setText("申请退款");
            serviceType = 1;
        } else if (orderInfo.getServiceType().equals("refundSend")) {
            tvTitle.setText("仅退款");
            rlServicePhone.setVisibility(View.VISIBLE);
            tvRefundRemark.setVisibility(View.VISIBLE);
            serviceType = 2;
        } else {
            tvTitle.setText("退款退货");
            rlServicePhone.setVisibility(View.VISIBLE);
            tvRefundRemark.setVisibility(View.VISIBLE);
            linBackInfo.setVisibility(View.VISIBLE);
            linLogisticsSet.setVisibility(View.VISIBLE);
            serviceType = 3;
        }
        mAdapter = new SelectImageAdapter(R.layout.item_select_image_layout);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(mAdapter);
        // Seeds the grid with only the add tile, so the first tap opens the picker.
        mList.add("-1");
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the add tile asks for camera and storage permissions before opening the
            // picker. The picker's result comes back through onActivityResult.
            if (mAdapter.getData().get(position).equals("-1")) {
                BaseToolsUtil.askPermissions(RefundMoneyActivity.this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        BCPhotoUtils.initRectangle(getAty(), 1);
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                // The gallery gets a copy of the grid data with the trailing add tile removed, so
                // it pages only through real images. The tapped position still lines up, because
                // the add tile is always last.
                List<String> list = new ArrayList<>();
                list.addAll(mAdapter.getData());
                if (list.get(list.size() - 1).equals("-1")) {
                    list.remove(list.size() - 1);
                }
                PhotoGalleryData data = new PhotoGalleryData(false, position, list);
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.lin_service_phone, R.id.tv_logistic_select, R.id.tv_push, R.id.tv_refund_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_service_phone:
                ThirdTools.callPhone(getAty(), orderInfo.getShopTel());
                break;
            case R.id.tv_logistic_select:
                showLogistic();
                break;
            case R.id.tv_push:
                checkCommit();
                break;
            case R.id.tv_refund_reason:
                // The return form (mode 3) picks from the server's reject reasons. Modes 1 and 2
                // pick from the refund reasons.
                if (serviceType == 3) {
                    showRejectDialog();
                } else {
                    showRefundDialog();
                }
                break;
        }
    }


    //显示退款原因
    private void showRefundDialog() {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0).setlayoutId(R.layout.dialog_cancel_order).setOnChildViewclickListener((view, position) -> {
            TextView tvClose = view.findViewById(R.id.tv_cancel_close);
            TextView tvConfirm = view.findViewById(R.id.tv_cancel_confirm);
            RecyclerView rvList = view.findViewById(R.id.rv_cancle_cause);
            tvClose.setText("请选择退款原因");
            // The adapter is stored in the field before getCancleReason runs, because that request
            // fills the list through refundAdapter.setNewData when it returns.
            rvList.setAdapter(refundAdapter = new RefundAdapter(R.layout.item_cancleorder_cause, refundBeanList));
            refundAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                // Single choice: the earlier pick is cleared before the new one is flagged.
                // refundP then carries the choice to the confirm button and to checkCommit.
                if (refundP >= 0) {
                    refundBeanList.get(refundP).setSelected(false);
                }
                refundBeanList.get(position1).setSelected(true);
                refundAdapter.notifyDataSetChanged();
                refundP = position1;
            });
            DrawableUtil.setTextSolidTheme(tvConfirm, 0, 3,
                    ContextCompat.getColor(getAty(), R.color.main_color));
            tvClose.setOnClickListener(v -> {
                DialogUtils.dismiss();
            });
            tvConfirm.setOnClickListener(v -> {
                if (refundP >= 0) {
                    tvRefundReason.setText(refundBeanList.get(refundP).getDataName());
                    // Only a reason whose display name is exactly "其他" reveals the free-text
                    // remark box. Any other reason hides it again.
                    if (refundBeanList.get(refundP).getDataName().equals("其他")) {
                        linResonRemark.setVisibility(View.VISIBLE);
                    } else {
                        linResonRemark.setVisibility(View.GONE);
                    }
                    DialogUtils.dismiss();
                } else {
                    showToast("请选择退款原因！",2);
                }
            });
            // Reasons load only while the list is empty. Later openings reuse the cached list, and
            // the selection flags it already holds.
            if (refundBeanList.size() < 1) {
                getCancleReason();
            }
        }).show();
    }

    private void showRejectDialog() {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0).setlayoutId(R.layout.dialog_cancel_order).setOnChildViewclickListener((view, position) -> {
            TextView tvClose = view.findViewById(R.id.tv_cancel_close);
            TextView tvConfirm = view.findViewById(R.id.tv_cancel_confirm);
            RecyclerView rvList = view.findViewById(R.id.rv_cancle_cause);
            tvClose.setText("请选择退货原因");
            // Mirrors showRefundDialog, but over rejectdBeanList and rejectP. The fetch it may
            // trigger fills rejectAdapter, because serviceType is 3 in this mode.
            rvList.setAdapter(rejectAdapter = new RejectAdapter(R.layout.item_cancleorder_cause, rejectdBeanList));
            rejectAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                if (rejectP >= 0) {
                    rejectdBeanList.get(rejectP).setSelected(false);
                }
                rejectdBeanList.get(position1).setSelected(true);
                rejectAdapter.notifyDataSetChanged();
                rejectP = position1;
            });
            DrawableUtil.setTextSolidTheme(tvConfirm, 0, 3,
                    ContextCompat.getColor(getAty(), R.color.main_color));
            tvClose.setOnClickListener(v -> {
                DialogUtils.dismiss();
            });
            tvConfirm.setOnClickListener(v -> {
                if (rejectP >= 0) {
                    tvRefundReason.setText(rejectdBeanList.get(rejectP).getDataName());
                    if (rejectdBeanList.get(rejectP).getDataName().equals("其他")) {
                        linResonRemark.setVisibility(View.VISIBLE);
                    } else {
                        linResonRemark.setVisibility(View.GONE);
                    }
                    DialogUtils.dismiss();
                } else {
                    showToast("请选择退货原因！",2);
                }
            });
            if (rejectdBeanList.size() < 1) {
                getCancleReason();
            }
        }).show();
    }

    //显示物流公司
    private void showLogistic() {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0).setlayoutId(R.layout.dialog_cancel_order).setOnChildViewclickListener((view, position) -> {
            TextView tvClose = view.findViewById(R.id.tv_cancel_close);
            TextView tvConfirm = view.findViewById(R.id.tv_cancel_confirm);
            RecyclerView rvList = view.findViewById(R.id.rv_cancle_cause);
            tvClose.setText("选择物流公司");
            // Picking a courier takes effect on tap, so the confirm button is hidden.
            tvConfirm.setVisibility(View.GONE);
            rvList.setAdapter(logisticAdapter = new LogisticAdapter(R.layout.item_logistic_name, logsiticLists));
            logisticAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                // Stores the whole courier entry, because checkCommit sends both its name and its
                // code.
                setLogistic = logsiticLists.get(position1);
                tvLogisticsName.setText(setLogistic.getExpressName());
                DialogUtils.dismiss();
            });
            tvClose.setOnClickListener(v -> {
                DialogUtils.dismiss();
            });
            // Couriers are fetched once; if the fetch fails, getLogisticInfo closes this dialog.
            if (logsiticLists.size() < 1) {
                getLogisticInfo();
            }
        }).show();
    }

    private void checkCommit() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Clearing first drops keys from an earlier attempt that stopped partway, such as courier
        // fields left from a failed retry.
        map.clear();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("orderId", orderInfo.getOrderId());
        String money = etRefundMoney.getText().toString().trim();
        // Checks run in order: amount, then reason, then (mode 3 only) courier and tracking
        // number. The first failure shows a toast and stops without sending. The detail text may
        // be empty.
        if (TextUtils.isEmpty(money)) {
            showToast("请填写退款金额", 2);
            return;
        }
        map.put("money", money);
        if (serviceType == 3) {
            // Sends the reason's value (getDataVal), not the name shown in tvRefundReason.
            if (rejectP >= 0) {
                map.put("reason", rejectdBeanList.get(rejectP).getDataVal());
            } else {
                showToast("请选择退货原因", 2);
                return;
            }
        } else {
            if (refundP >= 0) {
                map.put("reason", refundBeanList.get(refundP).getDataVal());
            } else {
                showToast("请选择退款原因", 2);
                return;
            }
        }
        map.put("content", etRefundDetail.getText().toString().trim());
        if (serviceType == 3) {
            if (setLogistic == null) {
                showToast("请选择物流公司！", 1);
                return;
            }
            map.put("expressName", setLogistic.getExpressName());
            map.put("expressCode", setLogistic.getExpressCode());
            String logisticsNo = etLogisticsNo.getText().toString().trim();
            if (TextUtils.isEmpty(logisticsNo)) {
                showToast("请输入物流单号！", 1);
                return;
            }
            map.put("expressNo", logisticsNo);
        }
        //上传的图片地址
        String imagePaths = "";
        // Joins server paths in grid order, separated by commas. Example: mList = [a, b, "-1"],
        // with a→x and b→y in hmServerPath, gives "x,y". If b had no entry, the loop would toast
        // "第2张…", re-upload b at index 1 and return; the user must press submit again once the
        // upload succeeds. With no images the value is an empty string.
        for (int i = 0; i < mList.size(); i++) {
            if (hmServerPath.containsKey(mList.get(i))) {
                if (TextUtils.isEmpty(imagePaths)) {
                    imagePaths += hmServerPath.get(mList.get(i));
                } else {
                    imagePaths += ",";
                    imagePaths += hmServerPath.get(mList.get(i));
                }
            } else if (!mList.get(i).endsWith("-1")) {
                showToast("第" + (i + 1) + "张图片未上传成功，请重试！", 2);
                upImg(mList.get(i), i);
                return;
            }
        }
        map.put("image", imagePaths);
        commitRefund();
    }

    //上传单个图片
    private void upImg(String s, int i) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Sends the file as one multipart form part named "image" with type image/jpeg. The local
        // path s becomes the key that checkCommit later looks up.
        File file = new File(s);
        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表明混合型
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        showLoadingDialog();
        HttpFactory.getInstance().upLoadImg(AppDiskCache.getLogin().token, requestBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ImgUpData>(data -> {
                    dismissLoadingDialog();
                    // Status "9999" marks success across these endpoints. Only then is the local
                    // path mapped to its server path. On failure nothing is stored, so submit will
                    // retry this image.
                    if (data.status.equals("9999")) {
                        hmServerPath.put(s, data.getInfo().getImage());
                    } else {
                        showToast("第" + (i + 1) + "张图片上传失败！" + data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast("第" + (i + 1) + "张图片上传失败！" + e.getMessage(), 2);
                }));
    }

    //提交退款申请
    private void commitRefund() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The return form posts to orderRefund2, with courier fields in map; the other forms post
        // to orderRefund. Both close the screen only on status "9999".
        if (serviceType == 3) {
            showLoadingDialog();
            HttpFactory.getInstance().orderRefund2(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            finish();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        dismissLoadingDialog();
                        showToast(e.getMessage(), 2);
                    }));
        } else {
            showLoadingDialog();
            HttpFactory.getInstance().orderRefund(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            finish();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        dismissLoadingDialog();
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    //获取退款或退货原因
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ReasonData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // One response carries both refund and reject reasons, but only the list
                        // for the current mode is replaced. The matching adapter exists here
                        // because this request is only started from its dialog.
                        if (serviceType == 3) {
                            rejectdBeanList.clear();
                            rejectdBeanList.addAll(data.getInfo().getReject());
                            // Passes the same list instance the adapter was built with, so the
                            // selection flags set by item taps live on these objects.
                            rejectAdapter.setNewData(rejectdBeanList);
                        } else {
                            refundBeanList.clear();
                            refundBeanList.addAll(data.getInfo().getRefund());
                            refundAdapter.setNewData(refundBeanList);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    //获取物流公司
    private void getLogisticInfo() {
        showLoadingDialog();
        HttpFactory.getInstance().getLogistic()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<LogisticData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // The cached list is replaced whole, so a repeat fetch cannot leave
                        // duplicate couriers.
                        logsiticLists.clear();
                        logsiticLists.addAll(data.getInfo());
                        logisticAdapter.setNewData(logsiticLists);
                    } else {
                        showToast(data.message, 2);
                        // On failure the dialog is closed, so an empty courier list is never left
                        // on screen. Reopening it tries the fetch again.
                        DialogUtils.dismiss();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    DialogUtils.dismiss();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code CHOOSE_REQUEST is taken to be the picker's result. The trailing "-1" add-tile is
        // swapped for the picked image's compressed path, and the upload starts at once using that
        // image's index. The tile is put back only while fewer than 4 images exist, so at most 4
        // images can be attached.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is read. Its compressed path goes into mList and is
            // also the key upImg stores, so checkCommit's lookup matches it.
            String compressPath = obtainMultipleResult.get(0).getCompressPath();
            mList.remove(mList.size() - 1);
            mList.add(compressPath);
            upImg(compressPath, mList.size() - 1);
            if (mList.size() != 4) {
                mList.add("-1");
            }
            mAdapter.setNewData(mList);
        }
    }
}
