/*
 * Collects bank card details for adding or editing a card and uploads them, with two card photos,
 * as one multipart form. initView loads the bank list, prefills the form from the identity-info
 * response and sets up the OCR kit. On first load, both stored photos are downloaded to temp
 * files. Taps then go through onViewClicked to OCR scanning, the photo picker, the bank and branch
 * dialogs, the cascading area picker, the SMS code request and submission. These steps share state
 * through fields: bankId and pid are the ids sent on submit, isHead picks which photo slot a new
 * image fills, and headImgPath and textImgPath name the files uploaded. addElseMod, read from the
 * intent, chooses between the add endpoint and the update endpoint.
 */
package com.dy.yzjs.pay.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.JsonUtil;
import app.auto.runner.base.bitmap.BitmapUtil;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.ListBuilder;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;
import app.auto.runner.base.utility.VerifyCode;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ImageConvertUtil;
import com.dy.yzjs.pay.adapter.FilterAdapter;
import com.dy.yzjs.pay.bean.IdentityInfoBean;
import com.dy.yzjs.ui.me.adapter.BankSelectAdapter;
import com.dy.yzjs.ui.me.entity.BankListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.BankAlert;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.WheelPickerBean;
import com.example.mybase.utils.WheelPickerUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Views are injected by ButterKnife from the layout returned by intiLayout. Every network call
 * here treats only the status string "9999" as success.
 */
public class MeAddBankActivity2 extends BaseActivity {

    /**
     * Intent extra key for a boolean: true, or no extra at all, means adding a card; false means
     * editing an existing one.
     */
    public static final String ADD_ELSE_MOD = "addElseMod";
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_idcard_head)
    ImageView ivIdcardHead;
    @BindView(R.id.iv_idcard_text)
    ImageView ivIdcardText;
    /**
     * Holds the branch name, filled by the branch dialog or by prefill, and sent as the "addres"
     * form part.
     */
    @BindView(R.id.et_bank_sub)
    TextView etBankSub;
    /**
     * Bound to mTvCode and started only after a code request succeeds.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Most recent image path from either the OCR scan or the picker; getPhoto() and
     * onActivityResult copy it into headImgPath or textImgPath depending on isHead.
     */
    private String mPhotoPath;
    /**
     * Area id sent as accAreaId: starts as "0", is replaced by prefill, is cleared to "" when the
     * area picker is reopened, and then takes each picked level's id; submit refuses an empty
     * value.
     */
    private String pid = "0";
    private BankSelectAdapter bankSelectAdapter;
    /**
     * A single list instance shared with bankSelectAdapter; getBankList refills it in place rather
     * than replacing it.
     */
    private List<BankListData.ListBean> bankLists = new ArrayList<>();
    /**
     * Set by prefill, by a bank dialog pick, or by an OCR bank-name match; sent as accTargetId.
     */
    private String bankId;
    /**
     * Set by onViewClicked before an image flow starts and read later when the image arrives; true
     * targets the front slot.
     */
    private boolean isHead;
    private boolean addElseMod = true;
    /**
     * Local files uploaded as image1 and image2; addCard rejects submission while either is empty.
     */
    String headImgPath;
    String textImgPath;

    @Override
    public void initView() {
        // The bank list is requested first so that the bank dialog and OCR bank matching have
        // data; without a login this redirects to LoginActivity instead.
        getBankList();
        // The assignment inside the condition stores the extra and picks the title in one step,
        // defaulting to add mode when the extra is missing.
        if (addElseMod = getIntent().getBooleanExtra(ADD_ELSE_MOD, true)) {
            ((TextView) findViewById(R.id.title)).setText("新增银行卡");
        } else {
            ((TextView)findViewById(R.id.title)).setText("修改银行卡");
        }

        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 100, ContextCompat.getColor(getAty(), R.color.black));
        mCountDownUtil = new CountDownUtil(mTvCode);
        // No items are added here before the list is handed to the branch dialog together with the
        // chosen bank name.
        List list = ListBuilder.build().get();
        findViewById(R.id.et_bank_sub).setOnClickListener(v -> {
            // Branch search needs the issuing bank name passed through setBank, so the dialog is
            // blocked until a bank is chosen.
            if(mTvBank.getText().toString().isEmpty()) {
                ToastUtil.live(getAty()).toast("请先选择发卡行");
                return;
            }
            BankAlert.get(BankAlert.class,v.getContext())
                    .setListsearchEditEnabled(true)
                    .setEditHint("请输入分行关键字")
                    .setBank(mTvBank.getText().toString())
                    .listAlert(list, new FunCallback() {
                @Override
                public void onCallback(Object key, Object param) {
                    // The picked key is written into the tapped view, and the callback's param is
                    // treated as the dialog to dismiss.
                    super.onCallback(key, param);
                    ((TextView)v).setText(key.toString());
                    ((Dialog) getParam()).dismiss();
                }
            });
        });

        // Prefill request with an empty parameter map; any status other than "9999" only shows the
        // message and leaves the form blank.
        HttpFactory.getInstance().identityInfo((Map<String, Object>) MapBuilder.build().get())
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<IdentityInfoBean>(bean -> {
                    dismissLoadingDialog();
                    if (bean.status.equals("9999")) {
                        pid = bean.getInfo().getAccAreaId();
                        bankId = bean.getInfo().getBankId();
                        // Each stored photo is loaded as a bitmap and written to a temp file
                        // because addCard uploads from a local File path, not from a URL.
                        Glide.with(getAty())
                                .asBitmap()
                                .load(bean.getInfo().getCard_photo_1())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        try {
                                            // Prefix and suffix come from VerifyCode values;
                                            // createTempFile places the file in the default temp
                                            // directory.
                                            File file = File.createTempFile("" + VerifyCode.getVerifycode(),
                                                    VerifyCode.getVerifycode() + ".jpg");
                                            BitmapUtil.saveBitmap(resource, file);
                                            headImgPath = file.getAbsolutePath();
                                            Glide.with(getAty())
                                                    .load(headImgPath)
                                                    .apply(new RequestOptions().centerCrop())
                                                    .into(ivIdcardHead);
                                        } catch (IOException e) {
                                            // If writing fails, headImgPath stays unset, so submit
                                            // asks for the front photo again.
                                            e.printStackTrace();
                                        }
                                    }
                                });

                        // Same download-and-save path as above, for the back photo and
                        // textImgPath.
                        Glide.with(getAty())
                                .asBitmap()
                                .load(bean.getInfo().getCard_photo_2())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        try {
                                            File file = File.createTempFile("" + VerifyCode.getVerifycode(),
                                                    VerifyCode.getVerifycode() + ".jpg");
                                            BitmapUtil.saveBitmap(resource, file);
                                            textImgPath = file.getAbsolutePath();
                                            Glide.with(getAty())
                                                    .load(textImgPath)
                                                    .apply(new RequestOptions().centerCrop())
                                                    .into(ivIdcardText);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        etBankSub.setText(bean.getInfo().getAddres());
                        mEtNumber.setText(bean.getInfo().getAccNo());
                        mTvBank.setText(bean.getInfo().getBankName());
                        mEtPhone.setText(bean.getInfo().getUserPhone());
                        mEtName.setText(bean.getInfo().getTrueName());

                        // Area names are joined with no separator, so entries "A", "B", "C"
                        // display as "ABC".
                        Iterator iterator = bean.getInfo().getArea().iterator();
                        String addres = "";
                        while (iterator.hasNext()) {
                            addres += (String) iterator.next();
                        }
                        tvCity.setText(addres);
                    } else {
                        showToast(bean.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));

        // Configures bank-card recognition with automatic or manual detection; this must run
        // before choosePicture(true) calls startProcessOcr, and onDestroy releases it.
        OcrSDKConfig config = OcrSDKConfig.newBuilder("YOUR_OCR_SECRET_ID", "YOUR_OCR_SECRET_KEY", null)
                .ocrType(OcrType.BankCardOCR)
                .setModeType(OcrModeType.OCR_DETECT_AUTO_MANUAL).build();
        // 初始化OCRSDK
        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), config);
    }




    /**
     * 选择图片
     */
    public void choosePicture(boolean flag) {
        // true starts an OCR scan and false opens the album/camera dialog; only the front slot
        // passes true.
        if(flag) {
            OcrSDKKit.getInstance().startProcessOcr(getAty(), OcrType.BankCardOCR, null, new ISDKKitResultListener() {
                @Override
                public void onProcessSucceed(String response, String srcBase64Image, String requestId) {
                    // findJsonLink pulls each value by key out of the OCR response JSON.
                    String CardNo = (String) JsonUtil.findJsonLink("CardNo", response);
                    String BankInfo = (String) JsonUtil.findJsonLink("BankInfo", response);
                    BitmapUtil.init(getAty());
                    // The scanned image arrives as base64 and is saved to a temp file so it
                    // follows the same path as a picked photo.
                    Bitmap resource = ImageConvertUtil.base64ToBitmap(srcBase64Image);
                    File file = null;
                    try {
                        file = File.createTempFile("" + VerifyCode.getVerifycode(),
                                VerifyCode.getVerifycode() + ".jpg");
                        BitmapUtil.saveBitmap(resource, file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mPhotoPath = file.getAbsolutePath();
                    // Places the scan in the slot chosen by isHead, which the front-photo tap set
                    // to true.
                    getPhoto();
                    // The bank text up to the first "(" is matched as a substring of each bank
                    // name, so "Some Bank(Debit)" matches on "Some Bank". The first match wins,
                    // and card number and bankId are filled only on a match; with an empty
                    // bankLists only the photo changes.
                    for(BankListData.ListBean bean : bankLists) {
                        if(bean.bankName.contains(BankInfo.split("\\(")[0])) {
                            mTvBank.setText(BankInfo.split("\\(")[0]);
                            mEtNumber.setText(CardNo);
                            bankId = bean.bankId;
                            break;
                        }
                    }
                }

                @Override
                public void onProcessFailed(String errorCode, String message, String requestId) {
                    // A failed scan is only logged, and the form is left unchanged.
                    Log.e("requestId", requestId);
                }
            });
        } else {
            choosePicture();
        }
    }

    /**
     * Does nothing while mPhotoPath is null; otherwise it both shows the image and records its
     * path for upload.
     */
    private void getPhoto() {
        if (mPhotoPath != null) {
            if(isHead) {
                Glide.with(getAty())
                        .load(mPhotoPath)
                        .apply(new RequestOptions().centerCrop())
                        .into(ivIdcardHead);
                headImgPath=mPhotoPath;
            } else {
                Glide.with(getAty())
                        .load(mPhotoPath)
                        .apply(new RequestOptions().centerCrop())
                        .into(ivIdcardText);
                textImgPath=mPhotoPath;
            }
        }
    }

    @OnClick({R.id.tv_bank, R.id.tv_city, R.id.tv_code, R.id.tv_submit,R.id.iv_idcard_head,R.id.iv_idcard_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_head:
                // isHead must be set before the image flow starts, since the result arrives later
                // in a callback that reads it.
                isHead = true;
                choosePicture(true);
                break;

            case R.id.iv_idcard_text:
                isHead = false;
                // The back photo skips OCR and goes straight to the album/camera dialog.
                choosePicture();
                break;

            case R.id.tv_bank:
                //调用对话框设置发卡行
                showBankDialog();
                break;

            case R.id.tv_city:
                //调用对话框设置开户银行所在地
                pid = "";
                tvCity.setText("");
                getCity();
                break;

            case R.id.tv_code:
                //调用接口发送验证码
                getCode();
                break;

            case R.id.tv_submit:
                //调用接口提交银行卡信息
                addCard();
                break;
        }
    }

    
    /**
     * 选择图片
     */
    public void choosePicture() {
        // Bottom dialog offering album, camera or cancel; its child views are wired when the
        // dialog provides them, and each choice dismisses the dialog before acting.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener(((view, i) -> {
                    TextView tvAlbum = view.findViewById(R.id.dialog_choose_album);
                    TextView tvCamera = view.findViewById(R.id.dialog_choose_camera);
                    TextView tvCancel = view.findViewById(R.id.dialog_choose_cancel);

                    tvAlbum.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    tvCamera.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    tvCancel.setOnClickListener(v -> DialogUtils.dismiss());

                }))
                .show();
    }

    /**
     * 获取本地图片
     */
    public void getPhoto(boolean isCamera) {
        // Both branches ask for one compressed .jpg image with request code CHOOSE_REQUEST; the result comes
        // back through onActivityResult.
        if (isCamera) {
            PictureSelector.create(MeAddBankActivity2.this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)
                    .isCamera(false)
                    .imageFormat(".jpg")
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(MeAddBankActivity2.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)
                    .isCamera(false)
                    .imageFormat(".jpg")
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    boolean dismissAutoCompleteTextView;
    FilterAdapter filterAdapter;
    String item;

    /**
     * 发卡行弹窗
     */
    private void showBankDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_coupon)
                .setOnChildViewclickListener(((view1, i) -> {
                    // The adapter is recreated each time the dialog opens, over the shared
                    // bankLists, so a later refill reaches it through setNewData.
                    bankSelectAdapter = new BankSelectAdapter(R.layout.item_select_bank, bankLists);
                    RecyclerView rvCoupon = view1.findViewById(R.id.rc_canuse_info);
                    rvCoupon.setAdapter(bankSelectAdapter);
                    TextView tvSelectType = view1.findViewById(R.id.tv_select_type);
                    tvSelectType.setText("请选择银行");
                    View flCloseDialog = view1.findViewById(R.id.fl_close_dialog);
                    flCloseDialog.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });

                    // position indexes bankLists directly, which is the same list the adapter
                    // shows.
                    bankSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                        DialogUtils.dismiss();
                        mTvBank.setText(bankLists.get(position).bankName);
                        bankId = bankLists.get(position).bankId;
                    });

                    // An empty list triggers a fetch; since the adapter now exists, getBankList
                    // pushes the result into the open dialog.
                    if (bankLists.size() < 1) {
                        getBankList();
                    }
                }))
                .show();
    }

    /**
     * 获取发卡行地址
     */
    private void getCity() {
        // Requests the children of the current pid; the loading dialog is dismissed on both the
        // success and the error path.
        showLoadingDialog();
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RegisterAreaData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Null info ends the cascade: no picker is shown, and tvCity keeps the
                        // names appended so far.
                        if (data.info != null) {
                            showArea(data.info);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * 显示地址选择器
     */
    private void showArea(List<RegisterAreaData.InfoBean> listBean) {
        List<WheelPickerBean> list = new ArrayList<>();
        for (RegisterAreaData.InfoBean info : listBean) {
            WheelPickerBean bean = new WheelPickerBean(info.areaId, info.areaName);
            list.add(bean);
        }

        // Each pick sets pid, starts the next level's request and appends the picked name, so
        // picking "P" and then "C" shows "PC". The append runs before the asynchronous response
        // arrives.
        WheelPickerUtils.getInstance().initCustomOptionPicker(getAty(), "", list, index -> {
            pid = list.get(index).id;
            getCity();
            String addres = tvCity.getText().toString() + list.get(index).getContext();
            tvCity.setText(addres);
        });
    }

    List<String> data = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and only when the request code equals
        // PictureConfig.CHOOSE_REQUEST, which both picker launches use.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    // The compressed path is used when present; otherwise mPhotoPath keeps the
                    // value it held before.
                    if (localMedia.isCompressed()) {
                        mPhotoPath = localMedia.getCompressPath();
                    }
                    // The image is decoded and saved back over the same file before it is shown
                    // and kept for upload.
                    Bitmap bitmap = BitmapFactory.decodeFile(mPhotoPath);
                    BitmapUtil.init(getAty());
                    BitmapUtil.saveBitmap(bitmap, new File(mPhotoPath));
                    // Same slot choice as getPhoto(): isHead decides between the front and back
                    // views and paths.
                    if (mPhotoPath != null) {
                        if(isHead) {
                            Glide.with(getAty())
                                    .load(mPhotoPath)
                                    .apply(new RequestOptions().centerCrop())
                                    .into(ivIdcardHead);
                            headImgPath=mPhotoPath;
                        } else {
                            Glide.with(getAty())
                                    .load(mPhotoPath)
                                    .apply(new RequestOptions().centerCrop())
                                    .into(ivIdcardText);
                            textImgPath=mPhotoPath;
                        }
                    }
                }
            }
        }
    }

    boolean update;
    /**
     * Checks run in order, and the first failure shows its toast and stops. A missing login
     * returns silently with no message.
     */
    private void addCard() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        //判断获取的数据是否合理
        if (TextUtils.isEmpty(headImgPath)) {
            showToast("请上传银行卡正面照片！", 2);
            return;
        }
        if (TextUtils.isEmpty(textImgPath)) {
            showToast("请上传银行卡反面照片！", 2);
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        if(TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入持卡人姓名", 4);
            return;
        }
        if(TextUtils.isEmpty(mEtNumber.getText().toString())) {
            showToast("请输入银行卡号", 4);
            return;
        }
        if(TextUtils.isEmpty(etBankSub.getText().toString())) {
            showToast("请输入银行卡开户行", 4);
            return;
        }
        // The card number must have at least 15 characters and start with "62": "6222021234567890"
        // passes, while "4111111111111111" or a 14-character "62…" value fails.
        if ((mEtNumber.getText().length() < 15) || (!mEtNumber.getText().toString().startsWith("62"))) {
            showToast("银行卡号有误", 4);
            return;
        }
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码", 4);
            return;
        }
        if(TextUtils.isEmpty(mTvBank.getText().toString())) {
            showToast("请选择发卡银行", 4);
            return;
        }
        // pid is empty after the area field is tapped and before any level is picked.
        if(TextUtils.isEmpty(pid)) {
            showToast("请设置银行地区", 4);
            return;
        }
        // File objects are rebuilt from the stored paths, whether those came from prefill, OCR or
        // the picker.
        File file1 = new File(headImgPath);
        File file2 = new File(textImgPath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("accTargetId", bankId)
                .addFormDataPart("accAreaId", pid)
                .addFormDataPart("accNo", mEtNumber.getText().toString())
                .addFormDataPart("addres", etBankSub.getText().toString())
                .addFormDataPart("accUser", mEtName.getText().toString())
                .addFormDataPart("accPhone", mEtPhone.getText().toString())
                .addFormDataPart("smsCode", mEtCode.getText().toString());

        // Each image part is attached only if its file exists; a missing file is left out without
        // any message.
        if (file1.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"),
                    file1);
            builder.addFormDataPart("image1", file1.getName(), body);
        }
        if (file2.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"),
                    file2);
            builder.addFormDataPart("image2", file2.getName(), body);
        }
        MultipartBody body = builder.build();
        // addElseMod picks the add or update endpoint; both handle the response identically.
        if (addElseMod) {
            HttpFactory.getInstance().addCard_thirdparty(body)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            // The "third_party_addcard" flag is written to the disk cache before
                            // the screen finishes.
                            AppDiskCache.setValue("third_party_addcard", "true");
                            finish();
                        } else {
                            ToastUtil.live(getAty()).toast(data.message);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        } else {
            HttpFactory.getInstance().card_update(body)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            AppDiskCache.setValue("third_party_addcard", "true");
                            finish();
                        } else {
                            ToastUtil.live(getAty()).toast(data.message);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
    }

    /**
     * Uses the same login and phone checks as addCard. The countdown starts only on success, and a
     * failed request shows nothing.
     */
    private void getCode() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        HttpFactory.getInstance().getCardCode(phone)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        mCountDownUtil.start();
                    }
                }, e -> {
                }));
    }

    /**
     * 获取银行列表
     */
    private void getBankList() {
        // Without a login the user is sent to LoginActivity and no request is made.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getBankList("1")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BankListData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // A null list dismisses any open dialog and reports that no bank is
                        // available, leaving bankLists as it was.
                        if (data.info.list == null) {
                            DialogUtils.dismiss();
                            showToast("无可选择的银行！", 2);
                            return;
                        }
                        // Clearing and refilling in place keeps the reference held by
                        // bankSelectAdapter valid.
                        bankLists.clear();
                        bankLists.addAll(data.info.list);
                        // 弹窗未打开时适配器尚未创建
                        if (bankSelectAdapter != null) {
                            bankSelectAdapter.setNewData(bankLists);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR kit that initView initialized.
        OcrSDKKit.getInstance().release();
    }

    @Override
    public int intiLayout() {
        // The layout holding the views bound by the @BindView fields.
        return R.layout.activity_me_add_bank2;
    }


}
