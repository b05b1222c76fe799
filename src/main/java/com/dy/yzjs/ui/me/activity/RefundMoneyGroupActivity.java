/*
 * Collects and submits an after-sale refund request for a group order passed in through the
 * intent. initView reads the order, picks one of three modes from its serviceType, and shows or
 * hides the phone, remark, return-address and logistics sections to match. The mode decides
 * whether refund or return reasons are offered, whether logistics details are required, and which
 * submit endpoint is called. Reasons and logistics companies load lazily the first time their
 * bottom dialogs open. Photos upload one by one as they are picked. checkCommit then validates the
 * form, joins the uploaded server paths and hands the shared parameter map to commitRefund.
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
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.LogisticData;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.LogisticAdapter;
import com.dy.yzjs.common.adapter.RefundAdapter;
import com.dy.yzjs.common.adapter.RejectAdapter;
import com.dy.yzjs.ui.me.adapter.SelectImageAdapter;
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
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

/**
 * 申请退款控制
 */

public class RefundMoneyGroupActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife. The phone, remark, return-address and logistics sections start
     * hidden, and initView shows them by mode.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_service_phone)
    RelativeLayout rlServicePhone;
    @BindView(R.id.lin_service_phone)
    LinearLayout linServicePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.lin_reson_remark)
    LinearLayout linResonRemark;
    @BindView(R.id.et_refund_detail)
    EditText etRefundDetail;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.tv_back_name)
    TextView tvBackName;
    @BindView(R.id.tv_back_phone)
    TextView tvBackPhone;
    @BindView(R.id.tv_back_add)
    TextView tvBackAdd;
    @BindView(R.id.tv_back_remark)
    TextView tvBackRemark;
    @BindView(R.id.lin_back_info)
    LinearLayout linBackInfo;
    @BindView(R.id.tv_logistic_select)
    TextView tvLogisticSelect;
    @BindView(R.id.lin_logistics_set)
    LinearLayout linLogisticsSet;
    @BindView(R.id.et_logistics_no)
    EditText etLogisticsNo;
    @BindView(R.id.tv_push)
    TextView tvPush;

    /**
     * Mode taken from orderInfo.serviceType: 1 for "refund", 2 for "refundSend", 3 for anything
     * else. Mode 3 switches to return reasons, logistics input and orderRefund2.
     */
    private int serviceType = 0;
    /**
     * Local photo paths in display order, with the string "-1" as the trailing add-photo tile. The
     * list holds at most four entries, and the tile is dropped once four photos are picked.
     */
    private List<String> mList = new ArrayList<>();
    private SelectImageAdapter mAdapter;

    /**
     * Maps a local photo path to the server path returned by upImg. A path missing here is treated
     * as not yet uploaded.
     */
    private HashMap<String, String> hmServerPath = new HashMap<>();

    /**
     * Request parameters rebuilt by each checkCommit call and read by commitRefund.
     * ConcurrentHashMap rejects null values, so each value put here must be non-null.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
    private AssembleInfoData.InfoBean orderInfo;
    private List<ReasonData.InfoBean.RefundBean> refundBeanList = new ArrayList<>();
    private RefundAdapter refundAdapter;
    /**
     * Index into refundBeanList of the chosen refund reason, or -1 while none is chosen. rejectP
     * plays the same role for rejectdBeanList.
     */
    private int refundP = -1;
    private List<ReasonData.InfoBean.RejectBean> rejectdBeanList = new ArrayList<>();
    private RejectAdapter rejectAdapter;
    private int rejectP = -1;
    private List<LogisticData.InfoBean> logsiticLists = new ArrayList<>();
    private LogisticAdapter logisticAdapter;
    /**
     * Company picked in the logistics dialog; it must be set before submitting in mode 3.
     */
    private LogisticData.InfoBean setLogistic;

    @Override
    public int intiLayout() {
        return R.layout.activity_refund_money;
    }

    @Override
    public void initView() {
        // Without intent data nothing is set up, and orderInfo stays null.
        if (getIntentData() == null) {
            return;
        }
        // The cast is unchecked, so the intent must carry an AssembleInfoData.InfoBean.
        orderInfo = (AssembleInfoData.InfoBean) mIntentData;
        // Hide the optional sections first. Each branch below re-shows only what its mode needs,
        // so mode 1 shows none of them.
        rlServicePhone.setVisibility(View.GONE);
        tvRefundRemark.setVisibility(View.GONE);
        linBackInfo.setVisibility(View.GONE);
        linLogisticsSet.setVisibility(View.GONE);
        tvPhone.setText(orderInfo.shopTel);
        tvTime.setText("工作时间：" + orderInfo.serviceStartTime + "-" + orderInfo.serviceEndTime);
        tvBackName.setText("收件人：" + orderInfo.shopkeeper);
        tvBackPhone.setText("手机号码：" + orderInfo.shopTel);
        tvBackAdd.setText("收货地址：" + orderInfo.shopAddress);
        tvBackRemark.setText("商家备注：");
        // equals is called on serviceType itself, so the order must carry a non-null serviceType.
        if (orderInfo.serviceType.equals("refund")) {
            tvTitle.setText("申请退款");
            serviceType = 1;
        } else if (orderInfo.serviceType.equals("refundSend")) {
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
        // Seed the list with the add-photo tile so the grid starts with one tappable cell.
        mList.add("-1");
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tile asks for camera and storage permissions before opening the picker.
            // Tapping a photo opens a preview instead.
            if (mAdapter.getData().get(position).equals("-1")) {
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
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
                // 预览
                List<String> list = new ArrayList<>();
                // Copy before trimming so the adapter's own list keeps its tile. The tile is
                // always last, so removing it leaves each photo at the tapped index. For example,
                // [a, b, "-1"] tapped at 1 previews b from the list [a, b].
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

    /**
     * Routes taps. The reason row opens return reasons in mode 3 and refund reasons otherwise.
     */
    @OnClick({R.id.lin_service_phone, R.id.tv_logistic_select, R.id.tv_push, R.id.tv_refund_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_service_phone:
                // Dials the same shop phone number shown in tvPhone.
                ThirdTools.callPhone(getAty(), orderInfo.shopTel);
                break;
            case R.id.tv_logistic_select:
                showLogistic();
                break;
            case R.id.tv_push:
                checkCommit();
                break;
            case R.id.tv_refund_reason:
                if (serviceType == 3) {
                    showRejectDialog();
                } else {
                    showRefundDialog();
                }
                break;
        }
    }

    /**
     * Bottom sheet for picking a refund reason. The adapter is rebuilt each time the sheet opens
     * over the shared refundBeanList, so an earlier choice shows again through the beans' selected
     * flags and refundP.
     */
    private void showRefundDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, positon) -> {
                    TextView tvCancel = view.findViewById(R.id.tv_cancel_close);
                    TextView tvComfirm = view.findViewById(R.id.tv_cancel_confirm);
                    tvCancel.setText("请选择退款原因");
                    RecyclerView recyclerView = view.findViewById(R.id.rv_cancle_cause);
                    recyclerView.setAdapter(refundAdapter = new RefundAdapter(R.layout.item_cancleorder_cause, refundBeanList));
                    // Single choice: clear the previous bean's flag, mark the tapped one and
                    // remember its index. For example, tapping 2 after 0 leaves only bean 2
                    // selected and refundP at 2.
                    refundAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        if (refundP >= 0) {
                            refundBeanList.get(refundP).setSelected(false);
                        }
                        refundBeanList.get(position).setSelected(true);
                        refundAdapter.notifyDataSetChanged();
                        refundP = position;
                    });
                    DrawableUtil.setTextSolidTheme(tvComfirm, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    tvCancel.setOnClickListener(v -> DialogUtils.dismiss());
                    tvComfirm.setOnClickListener(v -> {
                        // Confirm needs a choice. The reason named "其他" (other) reveals the
                        // free-text detail row, and any other reason hides it.
                        if (refundP < 0) {
                            showToast("请选择退款原因！", 2);
                        } else {
                            tvRefundReason.setText(refundBeanList.get(refundP).getDataName());
                            if (refundBeanList.get(refundP).getDataName().equals("其他")) {
                                linResonRemark.setVisibility(View.VISIBLE);
                            } else {
                                linResonRemark.setVisibility(View.GONE);
                            }
                            DialogUtils.dismiss();
                        }
                    });
                    // Reasons are fetched only while the list is empty. getCancleReason fills the
                    // list and pushes it into refundAdapter, which already exists at this point.
                    if (refundBeanList.size() < 1) {
                        getCancleReason();
                    }
                }).show();
    }

    /**
     * Same flow as showRefundDialog, but over the return reasons, rejectdBeanList and rejectP,
     * used in mode 3.
     */
    private void showRejectDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, positon) -> {
                    TextView tvCancel = view.findViewById(R.id.tv_cancel_close);
                    TextView tvComfirm = view.findViewById(R.id.tv_cancel_confirm);
                    tvCancel.setText("请选择退货原因");
                    RecyclerView recyclerView = view.findViewById(R.id.rv_cancle_cause);
                    recyclerView.setAdapter(rejectAdapter = new RejectAdapter(R.layout.item_cancleorder_cause, rejectdBeanList));
                    rejectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        if (rejectP >= 0) {
                            rejectdBeanList.get(rejectP).setSelected(false);
                        }
                        rejectdBeanList.get(position).setSelected(true);
                        rejectAdapter.notifyDataSetChanged();
                        rejectP = position;
                    });
                    DrawableUtil.setTextSolidTheme(tvComfirm, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    tvCancel.setOnClickListener(v -> DialogUtils.dismiss());
                    tvComfirm.setOnClickListener(v -> {
                        if (rejectP < 0) {
                            showToast("请选择退货原因！", 2);
                        } else {
                            tvRefundReason.setText(rejectdBeanList.get(rejectP).getDataName());
                            if (rejectdBeanList.get(rejectP).getDataName().equals("其他")) {
                                linResonRemark.setVisibility(View.VISIBLE);
                            } else {
                                linResonRemark.setVisibility(View.GONE);
                            }
                            DialogUtils.dismiss();
                        }
                    });
                    if (rejectdBeanList.size() < 1) {
                        getCancleReason();
                    }
                }).show();
    }

    /**
     * Bottom sheet listing logistics companies. A tap both selects and closes the sheet, so the
     * confirm button is hidden.
     */
    private void showLogistic() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, positon) -> {
                    TextView tvCancel = view.findViewById(R.id.tv_cancel_close);
                    TextView tvComfirm = view.findViewById(R.id.tv_cancel_confirm);
                    RecyclerView recyclerView = view.findViewById(R.id.rv_cancle_cause);
                    tvCancel.setText("选择物流公司");
                    tvComfirm.setVisibility(View.GONE);
                    recyclerView.setAdapter(logisticAdapter = new LogisticAdapter(R.layout.item_logistic_name, logsiticLists));
                    logisticAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        setLogistic = logsiticLists.get(position);
                        tvLogisticsName.setText(setLogistic.getExpressName());
                        DialogUtils.dismiss();
                    });
                    tvCancel.setOnClickListener(v -> DialogUtils.dismiss());
                    // Loaded only while the list is empty. getLogisticInfo writes into
                    // logisticAdapter, which has just been created here.
                    if (logsiticLists.size() < 1) {
                        getLogisticInfo();
                    }
                }).show();
    }

    /**
     * Validates the form in the order shown, stops at the first problem with a toast, and
     * otherwise fills map and calls commitRefund. map is cleared only at the start, so an aborted
     * attempt leaves it partly filled until the next call.
     */
    private void checkCommit() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // 判断是否都添加好了
        map.clear();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("orderId", orderInfo.orderId);
        String money = etRefundMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast("请填写退款金额", 1);
            return;
        }
        map.put("money", money);
        // Mode 3 requires a return reason and the other modes a refund reason. The server receives
        // the reason's dataVal, while the screen shows its dataName.
        if (serviceType == 3) {
            if (rejectP < 0) {
                showToast("请选择退货原因！", 2);
                return;
            }
        } else if (refundP < 0) {
            showToast("请选择退款原因！", 2);
            return;
        }
        map.put("reason", serviceType == 3 ? rejectdBeanList.get(rejectP).getDataVal() : refundBeanList.get(refundP).getDataVal());
        // The detail text is sent even when it is empty or its row is hidden.
        map.put("content", etRefundDetail.getText().toString().trim());
        if (serviceType == 3) {
            if (setLogistic == null) {
                showToast("请选择物流公司！", 1);
                return;
            }
            map.put("expressName", setLogistic.getExpressName());
            map.put("expressCode", setLogistic.getExpressCode());
            String expNo = etLogisticsNo.getText().toString().trim();
            if (TextUtils.isEmpty(expNo)) {
                showToast("请输入物流单号！", 1);
                return;
            }
            map.put("expressNo", expNo);
        }
        // 检查图片上传
        String image = "";
        // Join the server paths of uploaded photos with commas in display order; for example, [a,
        // b, "-1"] with both uploaded gives "sa,sb". The first photo without a server path starts
        // a fresh upload and ends this submit, and the user submits again once it succeeds. The
        // tile entry is skipped by its "-1" suffix.
        for (int i = 0; i < mList.size(); i++) {
            if (hmServerPath.containsKey(mList.get(i))) {
                if (TextUtils.isEmpty(image)) {
                    image += hmServerPath.get(mList.get(i));
                } else {
                    image += ",";
                    image += hmServerPath.get(mList.get(i));
                }
            } else {
                if (!mList.get(i).endsWith("-1")) {
                    showToast("第" + (i + 1) + "张图片未上传成功，请重试！", 2);
                    upImg(mList.get(i), i);
                    return;
                }
            }
        }
        // With no photos, image is the empty string.
        map.put("image", image);
        commitRefund();
    }

    /**
     * Uploads one local file as the multipart field "image" with type image/jpeg. On success its
     * server path is stored in hmServerPath under the same local path key that checkCommit looks
     * up. position is used only for the 1-based photo number in toasts.
     */
    private void upImg(String path, int position) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        showLoadingDialog();
        HttpFactory.getInstance().upLoadImg(AppDiskCache.getLogin().token, body)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            dismissLoadingDialog();
                            // A status of "9999" counts as success for every response in this
                            // class.
                            if (data.status.equals("9999")) {
                                hmServerPath.put(path, data.getInfo().getImage());
                            } else {
                                showToast("第" + (position + 1) + "张图片上传失败！" + data.message, 2);
                            }
                        },
                        e -> {
                            dismissLoadingDialog();
                            showToast("第" + (position + 1) + "张图片上传失败！" + e.getMessage(), 2);
                        })
                );
    }

    /**
     * Sends map to orderRefund2 in mode 3 and to orderRefund otherwise. Both close the screen on
     * success and otherwise show the server message.
     */
    private void commitRefund() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        if (serviceType == 3) {
            showLoadingDialog();
            HttpFactory.getInstance().orderRefund2(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(
                            data -> {
                                dismissLoadingDialog();
                                if (data.status.equals("9999")) {
                                    showToast(data.message, 1);
                                    finish();
                                } else {
                                    showToast(data.message, 2);
                                }
                            },
                            e -> {
                                dismissLoadingDialog();
                                showToast(e.getMessage(), 2);
                            }));
        } else {
            showLoadingDialog();
            HttpFactory.getInstance().orderRefund(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(
                            data -> {
                                dismissLoadingDialog();
                                if (data.status.equals("9999")) {
                                    showToast(data.message, 1);
                                    finish();
                                } else {
                                    showToast(data.message, 2);
                                }
                            },
                            e -> {
                                dismissLoadingDialog();
                                showToast(e.getMessage(), 2);
                            }));
        }
    }

    /**
     * One call returns both the refund and the return reasons, so whichever dialog triggers it
     * fills both lists. An adapter is refreshed only if its dialog has already been opened.
     */
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            dismissLoadingDialog();
                            if (data.status.equals("9999")) {
                                refundBeanList.clear();
                                refundBeanList.addAll(data.getInfo().getRefund());
                                if (refundAdapter != null) {
                                    refundAdapter.setNewData(refundBeanList);
                                }
                                rejectdBeanList.clear();
                                rejectdBeanList.addAll(data.getInfo().getReject());
                                if (rejectAdapter != null) {
                                    rejectAdapter.setNewData(rejectdBeanList);
                                }
                            } else {
                                showToast(data.message, 2);
                            }
                        },
                        e -> {
                            dismissLoadingDialog();
                            showToast(e.getMessage(), 2);
                        }));
    }

    /**
     * Loads logistics companies. On a failed status or an error the dialog is closed, and
     * reopening it retries because the list is still empty.
     */
    private void getLogisticInfo() {
        showLoadingDialog();
        HttpFactory.getInstance().getLogistic()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            dismissLoadingDialog();
                            if (data.status.equals("9999")) {
                                logsiticLists.clear();
                                logsiticLists.addAll(data.getInfo());
                                logisticAdapter.setNewData(logsiticLists);
                            } else {
                                showToast(data.message, 2);
                                DialogUtils.dismiss();
                            }
                        },
                        e -> {
                            dismissLoadingDialog();
                            DialogUtils.dismiss();
                            showToast(e.getMessage(), 2);
                        }));
    }

    /**
     * Acts only on successful CHOOSE_REQUEST results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, and its compressed path is what gets
                    // uploaded and shown.
                    String path = media.get(0).getCompressPath();
                    // Replace the trailing tile with the new photo and start its upload at that
                    // index, then add the tile back unless four photos now fill the grid. For
                    // example, [a, "-1"] becomes [a, b, "-1"], and [a, b, c, "-1"] becomes [a, b,
                    // c, d].
                    mList.remove(mList.size() - 1);
                    mList.add(path);
                    upImg(path, mList.size() - 1);
                    if (mList.size() != 4) {
                        mList.add("-1");
                    }
                    mAdapter.setNewData(mList);
                    break;
            }
        }
    }
}
