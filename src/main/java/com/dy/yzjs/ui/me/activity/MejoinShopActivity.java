/*
 * Drives a shop-application form in which the user fills in shop, contact, hours, address, bank
 * and invoice fields, uploads identity or licence photos, and submits everything as one request.
 * initView reads the shop types and an optional earlier application from the intent, and prefills
 * the form when that application exists. getShopType then replaces the type list with the server's
 * list, resolves the selected type, restores images and builds the category adapter. Pickers and
 * dialogs write their choices into shared fields (selectCurrent, publicType, typeAddress,
 * photoType, timeType and the image paths), and applyShop later reads them. Photo picks flow
 * through onActivityResult to upImg, which stores the server-returned path in the slot that
 * photoType names when the upload finishes.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.json.JsonToMapUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.BaseWebViewActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.me.adapter.BankSelectAdapter;
import com.dy.yzjs.ui.me.adapter.ShopCateAdapter;
import com.dy.yzjs.ui.me.entity.BankListData;
import com.dy.yzjs.ui.me.entity.ShopApplyData;
import com.dy.yzjs.ui.me.entity.ShopListTypeData;
import com.dy.yzjs.ui.me.entity.ShopTypeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseDensityUtil;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.WheelPickerBean;
import com.example.mybase.utils.WheelPickerUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.xiaoshipin.videopublish.AppDiskCacheCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MejoinShopActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_shop_logo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_cate)
    TextView tvShopCate;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_shop_contacts_name)
    EditText etShopContactsName;
    @BindView(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_emergency_name)
    EditText etEmergencyName;
    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.et_adress)
    EditText etAdress;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.et_bank_deposit)
    EditText etBankDeposit;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_verso)
    ImageView ivVerso;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_flagship)
    LinearLayout llFlagship;
    @BindView(R.id.ll_monopoly)
    LinearLayout llMonopoly;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_flagship_license)
    ImageView ivFlagshipLicense;
    @BindView(R.id.iv_flagship_trademark)
    ImageView ivFlagshipTrademark;
    @BindView(R.id.iv_flagship_production)
    ImageView ivFlagshipProduction;
    @BindView(R.id.iv_flagship_other)
    ImageView ivFlagshipOther;
    /**
     * Local file path of the last picked image. onActivityResult previews and uploads from it, and
     * it keeps its previous value between picks.
     */
    private String mPhotoPath = "";
    /**
     * These nine path fields hold server-side image paths, not local files. upImg fills them from
     * upload responses and setImg fills them from an earlier application, and applyShop sends them
     * as cardZimg, cardFimg, busImg and the other image keys. An empty string means nothing has
     * been uploaded, and it blocks submission for required slots.
     */
    private String headImgPath = "";
    private String textImgPath = "";
    private String shopLogoPath = "";
    private String licenseImgPath = "";
    private String otherPath = "";
    private String flagshipLicense = "";
    private String flagshipTrademark = "";
    private String flagshipProduction = "";
    private String flagshipOther = "";
    /**
     * Names the image slot the next picked photo belongs to: 1 ID front, 2 ID back, 3 licence, 4
     * logo, 5 other, and 6 to 9 the flagship licence, trademark, production and other images. It
     * is set on click and read both when the picker returns and again when the upload response
     * arrives.
     */
    private int photoType = 1;

    /**
     * Index into shopTypeData of the chosen shop type. 0 shows the personal section, 1 or 2 the
     * monopoly section, and any other value the flagship section. It also decides which images
     * applyShop requires.
     */
    int selectCurrent;
    /**
     * Starts as the list passed in the intent and is cleared and refilled in place from the server
     * in getShopType, so a setType call made before that response relies on the intent list.
     */
    List<ShopTypeData> shopTypeData = new ArrayList<>();
    /**
     * Non-null only when an earlier application was passed in. It switches initView to prefill
     * mode, hides the record entry, and adds its id to the submitted map.
     */
    ShopApplyData shopApplyData;
    private CountDownUtil mCountDownUtil;
    int selectCate = 0;
    /**
     * Filled on the first opening of the bank dialog and kept afterwards. The bank adapter is
     * built over this same list object.
     */
    private List<BankListData.ListBean> bankLists = new ArrayList<>();

    /**
     * Parent area id for the next bank-address level (pid) and shop-address level (shopPid). Each
     * is reset to an empty string when its address picker starts, then replaced by the id of each
     * picked area.
     */
    private String pid = "0";
    private String shopPid = "0";

    private BankSelectAdapter bankSelectAdapter;
    private String bankId;

    private int typeAddress = 0;//0银行住址, 1营业地址

    private boolean isNormal = false; //普通发票是否选中
    private boolean isIncrement = false;//增值发票是否选中
    private boolean isAgree = false;


    /**
     * These bank and public-account views are not bound by annotation. initView looks them up with
     * findViewById before anything reads them.
     */
    EditText etBankUser;
    EditText etBankPhone;
    EditText etBankCard;
    //对公下面的内容
    EditText etPublicBankDeposit;
    EditText etPublicBankUser;
    EditText etPublicBankNo;
    LinearLayout llPublic;
    LinearLayout llPublicNo;
    TextView tvPublicNo;
    TextView tvPublic;
    private int publicType = 0;//0对私 1对公

    @BindView(R.id.tv_shop_invoice)
    TextView tvShopInvoice;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_increment)
    TextView tvIncrement;

    @BindView(R.id.tv_record)
    TextView tvRecord;
    /**
     * Holds the picker currently built by showInvoice or showSelectType, so that picker's own
     * confirm button can call returnData and dismiss on it.
     */
    OptionsPickerView mPickerView;
    /**
     * Last shop-type response. The agreement text, category list, invoice labels and service phone
     * are read from it after it arrives.
     */
    ShopListTypeData shopListTypeData;
    /**
     * A value of 1 sends the chosen time to the start field and 2 sends it to the end field. The
     * click sets it before chooseTime or showTime opens.
     */
    int timeType;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_join_shop;
    }

    /**
     * Order matters here. The manually looked-up views must exist before setData or showBankType
     * touch them, and the countdown is bound to the get-code label before any code request can
     * start it. The form is then either prefilled from the passed application or shown for the
     * intent's selected type, and getShopType always runs afterwards to load the server's lists.
     */
    @Override
    public void initView() {
        etPublicBankDeposit = findViewById(R.id.et_public_bank_deposit);
        etPublicBankUser = findViewById(R.id.et_public_bank_user);
        etPublicBankNo = findViewById(R.id.et_public_bank_no);
        llPublic = findViewById(R.id.ll_public);
        llPublicNo = findViewById(R.id.ll_public_no);
        tvPublicNo = findViewById(R.id.tv_public_no);
        tvPublic = findViewById(R.id.tv_public);
        etBankUser = findViewById(R.id.et_bank_user);
        etBankPhone = findViewById(R.id.et_bank_phone);
        etBankCard = findViewById(R.id.et_bank_card);
        //动态设置图片的宽高
        initIvView();
        // selectCurrent defaults to 0 when the extra is absent. The shop-type list and the
        // optional application both arrive as Serializable extras.
        selectCurrent = getIntent().getIntExtra("selectCurrent", 0);
        shopTypeData = (List<ShopTypeData>) getIntent().getSerializableExtra("shopTypeData");
        // Binding the countdown to the get-code label here lets getCode start it after a
        // successful send.
        mCountDownUtil = new CountDownUtil(tvGetCode);
        shopApplyData = (ShopApplyData) getIntent().getSerializableExtra("shopData");

        //监听键盘事件
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Pads the root's bottom while the soft keyboard is up so the lower fields can scroll
            // above it. Example: root height 2000 and visible frame top 0, bottom 1200.
            // heightDifference is 800, which is over 150, so navHeight is 900, and the gap of 800
            // is not under 200, so bottom padding becomes 900. With the keyboard closed and bottom
            // at 1950, the gap of 50 is under 200 and padding returns to 0.
            @Override
            public void onGlobalLayout() {
                //能把view的大小作为容器范围
                Rect rect = new Rect();
                //获取控件区域内的可见区域
                rlRoot.getWindowVisibleDisplayFrame(rect);
                //获取控件在界面中形成的内容区域，这里取的的值是屏幕高度
                int screenHeight = rlRoot.getRootView().getHeight();
                //屏幕高度和布局的可见高度差值
                int heightDifference = screenHeight - (rect.bottom - rect.top);
                int navHeight = 0;
                if (heightDifference > 150) {
                    navHeight = 900;
                } else {
                    navHeight = 600;
                }

                if (screenHeight - rect.bottom < 200) {  //键盘关闭
                    rlRoot.setPadding(0, 0, 0, 0);
                } else {  //键盘开启
                    rlRoot.setPadding(0, 0, 0, navHeight);
                }
            }
        });
        if (shopApplyData != null) {
            tvRecord.setVisibility(View.GONE);
            setData();
        } else {
            setType();
        }
        // Runs in both modes because the category adapter, invoice labels, service phone and
        // agreement only come from this response.
        getShopType();

    }

    /**
     * 动态设置图片的高度
     */
    private void initIvView() {
        // Image width is the window width less 30dp of margins, and height is 0.332 of the width.
        // Example: a 1080px window at density 3 loses 90px, giving 990 wide and (int)(990 × 0.332)
        // = 328 high. All six images receive the same params object.
        int dpWidth = BaseDensityUtil.getWindowWidth(this) - BaseDensityUtil.dip2px(this, 30);
        //宽是固定的，高是宽度的0.332
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(dpWidth, (int) (dpWidth * 0.332));
        ivFlagshipLicense.setLayoutParams(linearParams);
        ivFlagshipOther.setLayoutParams(linearParams);
        ivFlagshipProduction.setLayoutParams(linearParams);
        ivFlagshipTrademark.setLayoutParams(linearParams);
        ivLicense.setLayoutParams(linearParams);
        ivOther.setLayoutParams(linearParams);
    }

    /**
     * Copies an earlier application into the form. Stored image paths are relative, so each load
     * prefixes the fixed host. The logo path is kept in shopLogoPath so that resubmitting without
     * a new logo still passes the logo check.
     */
    private void setData() {
        etShopName.setText(shopApplyData.shopName);
        shopLogoPath = shopApplyData.logo;
        Glide.with(this).load("https://app.market.example/" + shopLogoPath).error(R.mipmap.default_head).circleCrop().into(ivShopLogo);
        tvUpload.setVisibility(View.GONE);
        ivShopLogo.setVisibility(View.VISIBLE);
        etPhone.setText(shopApplyData.phone);
        etPwd.setText(shopApplyData.password);
        etShopContactsName.setText(shopApplyData.name);
        etContactsPhone.setText(shopApplyData.tel);
        etWx.setText(shopApplyData.wx);
        etQq.setText(shopApplyData.qq);
        etEmergencyName.setText(shopApplyData.urgentName);
        etEmergencyPhone.setText(shopApplyData.urgentPhone);
        tvShopAddress.setText(shopApplyData.address);
        etAdress.setText(shopApplyData.resDetail);
        // wkTime is expected as a start and an end joined by a dash, the same shape applyShop
        // sends. For example, "08:00-22:00" splits into "08:00" and "22:00".
        String[] tiemSend = shopApplyData.wkTime.split("-");
        tvTimeStart.setText(tiemSend[0]);
        tvTimeEnd.setText(tiemSend[1]);

        tvBankName.setText(shopApplyData.bank);
        // types decides which account layout is shown and which set of bank fields is filled.
        // Every non-zero value takes the public-account branch.
        publicType = MsStringUtils.str2int(shopApplyData.types);
        showBankType();
        if (publicType == 0) {
            tvBankAddress.setText(shopApplyData.bankres);
            etBankDeposit.setText(shopApplyData.bankh);
            etBankUser.setText(shopApplyData.bankName);
            etBankNo.setText(shopApplyData.cardNumber);
            etBankPhone.setText(shopApplyData.bankPhone);
            etBankCard.setText(shopApplyData.idCard);
        } else {
            etPublicBankDeposit.setText(shopApplyData.bankh);
            etPublicBankUser.setText(shopApplyData.bankName);
            etPublicBankNo.setText(shopApplyData.cardNumber);
        }
        // biing encodes the invoice choice the same way applyShop writes it: 1 means normal only,
        // 2 means value-added only, and any other positive value (applyShop sends 3) means both. A
        // value of 0 keeps the invoice row hidden and the label at "no".
        if (MsStringUtils.str2int(shopApplyData.biing) > 0) {
            if (MsStringUtils.str2int(shopApplyData.biing) == 1) {
                isNormal = true;
                tvNormal.setTextColor(getResources().getColor(R.color.color_FE5502));
                tvNormal.setBackgroundResource(R.drawable.shape_fe5502_2);
            } else if (MsStringUtils.str2int(shopApplyData.biing) == 2) {
                isIncrement = true;
                tvIncrement.setTextColor(getResources().getColor(R.color.color_FE5502));
                tvIncrement.setBackgroundResource(R.drawable.shape_fe5502_2);
            } else {
                isNormal = true;
                tvNormal.setTextColor(getResources().getColor(R.color.color_FE5502));
                tvNormal.setBackgroundResource(R.drawable.shape_fe5502_2);
                isIncrement = true;
                tvIncrement.setTextColor(getResources().getColor(R.color.color_FE5502));
                tvIncrement.setBackgroundResource(R.drawable.shape_fe5502_2);
            }

            tvShopInvoice.setText("是");
            llInvoice.setVisibility(View.VISIBLE);
        } else {
            tvShopInvoice.setText("否");
            llInvoice.setVisibility(View.GONE);
        }
    }

    /**
     * 获取店铺分类
     */
    private void getShopType() {
        HttpFactory.getInstance().getShopType().compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ShopListTypeData>(shopListTypeData -> {
                    dismissLoadingDialog();
                    this.shopListTypeData = shopListTypeData;
                    // Status "9999" is the success code checked throughout this screen. Any other
                    // status shows the server's message.
                    if (shopListTypeData.status.equals("9999")) {
                        if (shopTypeData == null) {
                            shopTypeData = new ArrayList<>();
                        }
                        // The list is refilled in place, so any holder of the same list object
                        // sees the new entries.
                        shopTypeData.clear();
                        shopTypeData.addAll(shopListTypeData.info.shopType);
                        // In edit mode the category label is the stored text, and selectCurrent
                        // becomes the index whose id matches the stored shopType. If no id
                        // matches, the index from the intent stays.
                        if (shopApplyData != null) {
                            tvShopCate.setText(shopApplyData.cate);
                            for (int i = 0; i < shopTypeData.size(); i++) {
                                if (shopTypeData.get(i).id.equals(shopApplyData.shopType)) {
                                    selectCurrent = i;
                                    break;
                                }
                            }

                        }
                        //设置默认选中
                        shopTypeData.get(selectCurrent).isSelect = true;
                        setType();
                        setImg();

                        // Labels are replaced only when exactly two invoice options arrive. They
                        // are mapped by position to the normal and value-added buttons; otherwise
                        // the layout's own text stays.
                        if (this.shopListTypeData.info.invoice != null && this.shopListTypeData.info.invoice.size() == 2) {
                            tvNormal.setText(this.shopListTypeData.info.invoice.get(0).name);
                            tvIncrement.setText(this.shopListTypeData.info.invoice.get(1).name);
                        }
                        // The category adapter only exists after this point, so chooseCate and
                        // applyShop depend on this response having succeeded. In edit mode the
                        // stored category string is a comma-separated list of catIds, for example
                        // "3,7", and each matching category starts selected.
                        if (this.shopListTypeData.info.shopCats != null) {
                            shopCateAdapter = new ShopCateAdapter(R.layout.item_shop_cate);
                            if (shopApplyData != null) {
                                String[] arrCate = shopApplyData.category.split(",");
                                for (int i = 0; i < arrCate.length; i++) {
                                    for (int i1 = 0; i1 < this.shopListTypeData.info.shopCats.size(); i1++) {
                                        if (arrCate[i].equals(this.shopListTypeData.info.shopCats.get(i1).catId)) {
                                            this.shopListTypeData.info.shopCats.get(i1).isSelect = true;
                                        }
                                    }
                                }
                            }
                            shopCateAdapter.setNewData(this.shopListTypeData.info.shopCats);
                            // Tapping toggles the item's own isSelect flag. Those flags are the
                            // selection state that applyShop reads.
                            shopCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    shopCateAdapter.getData().get(position).isSelect = !shopCateAdapter.getData().get(position).isSelect;
                                    shopCateAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        //设置客服电话
                        tvServiceTel.setText(this.shopListTypeData.info.kefu_tel);
                    } else {
                        showToast(shopListTypeData.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Restores the uploaded image paths of an earlier application for the current type, so
     * applyShop's required-image checks pass without re-uploading. The optional "other" images
     * load only when a non-empty path exists.
     */
    private void setImg() {
        //设置图片
        if (shopApplyData != null) {
            if (selectCurrent == 0) {
                headImgPath = shopApplyData.cardZimg;
                textImgPath = shopApplyData.cardFimg;
                Glide.with(getAty()).load("https://app.market.example/" + headImgPath).apply(new RequestOptions().centerCrop()).into(ivFront);
                Glide.with(getAty()).load("https://app.market.example/" + textImgPath).apply(new RequestOptions().centerCrop()).into(ivVerso);
            } else if (selectCurrent == 1 || selectCurrent == 2) {
                licenseImgPath = shopApplyData.busImg;
                otherPath = shopApplyData.qlctImg;
                Glide.with(getAty()).load("https://app.market.example/" + licenseImgPath).apply(new RequestOptions().centerCrop()).into(ivLicense);
                if (otherPath != null && otherPath.length() > 0) {
                    Glide.with(getAty()).load("https://app.market.example/" + otherPath).apply(new RequestOptions().centerCrop()).into(ivOther);
                }
            } else if (selectCurrent == 3) {
                flagshipLicense = shopApplyData.busImg;
                flagshipTrademark = shopApplyData.markImg;
                flagshipProduction = shopApplyData.liImg;
                flagshipOther = shopApplyData.qlctImg;
                Glide.with(getAty()).load("https://app.market.example/" + flagshipLicense).apply(new RequestOptions().centerCrop()).into(ivFlagshipLicense);
                Glide.with(getAty()).load("https://app.market.example/" + flagshipTrademark).apply(new RequestOptions().centerCrop()).into(ivFlagshipTrademark);
                Glide.with(getAty()).load("https://app.market.example/" + flagshipProduction).apply(new RequestOptions().centerCrop()).into(ivFlagshipProduction);
                if (flagshipOther != null && flagshipOther.length() > 0) {
                    Glide.with(getAty()).load("https://app.market.example/" + flagshipOther).apply(new RequestOptions().centerCrop()).into(ivFlagshipOther);
                }
            }


        }
    }

    //    对公对私设置内容
    private void showBankType() {
        // publicType 0 shows the private-account block and highlights its tab, and any other value
        // shows the public-account block. Both tabs are restyled each time so exactly one looks
        // selected.
        if (publicType == 0) {
            llPublicNo.setVisibility(View.VISIBLE);
            llPublic.setVisibility(View.GONE);
            tvPublicNo.setTextColor(getResources().getColor(R.color.color_FE5502));
            tvPublicNo.setBackgroundResource(R.drawable.shape_fe5502_2);
            tvPublic.setTextColor(getResources().getColor(R.color.grey_66666));
            tvPublic.setBackgroundResource(R.drawable.shape_999999_2);
        } else {
            llPublicNo.setVisibility(View.GONE);
            llPublic.setVisibility(View.VISIBLE);
            tvPublic.setTextColor(getResources().getColor(R.color.color_FE5502));
            tvPublic.setBackgroundResource(R.drawable.shape_fe5502_2);
            tvPublicNo.setTextColor(getResources().getColor(R.color.grey_66666));
            tvPublicNo.setBackgroundResource(R.drawable.shape_999999_2);
        }
    }

    @OnClick({R.id.iv_agree, R.id.iv_flagship_license, R.id.iv_flagship_other, R.id.iv_flagship_production, R.id.iv_flagship_trademark, R.id.tv_time_end, R.id.tv_time_start, R.id.tv_xieyi, R.id.iv_shop_logo, R.id.tv_upload, R.id.iv_front, R.id.iv_verso, R.id.iv_license, R.id.iv_other, R.id.tv_shop_cate, R.id.tv_shop_type, R.id.tv_get_code, R.id.tv_shop_address, R.id.tv_bank_name, R.id.tv_bank_address, R.id.tv_submit, R.id.tv_public, R.id.tv_public_no, R.id.tv_record, R.id.tv_normal, R.id.tv_increment, R.id.tv_shop_invoice})
    public void onViewClicked(View view) {
        // Routes every bound click. Photo slots set photoType before opening the picker and hide
        // the keyboard first so the dialog is not covered. The time fields set timeType in the
        // same way before opening the wheel.
        switch (view.getId()) {
            case R.id.tv_xieyi:
                if (shopListTypeData == null || shopListTypeData.info == null) {
                    break;
                }
                BaseWebViewData baseWebViewData = new BaseWebViewData();
                baseWebViewData.title = "宇宙集市店铺协议";
                // The agreement text comes from shopListTypeData, so this branch expects the
                // shop-type response to have arrived.
                baseWebViewData.content = shopListTypeData.info.agreement + "";
                baseWebViewData.type = 4;
                startAct(this, BaseWebViewActivity.class, baseWebViewData);
                break;
            case R.id.tv_upload:
            case R.id.iv_shop_logo:
                photoType = 4;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.tv_normal:
                if (isNormal) {
                    isNormal = false;
                    tvNormal.setTextColor(getResources().getColor(R.color.grey_66666));
                    tvNormal.setBackgroundResource(R.drawable.shape_999999_2);
                } else {
                    isNormal = true;
                    tvNormal.setTextColor(getResources().getColor(R.color.color_FE5502));
                    tvNormal.setBackgroundResource(R.drawable.shape_fe5502_2);
                }
                break;
            case R.id.tv_increment:
                if (isIncrement) {
                    isIncrement = false;
                    tvIncrement.setTextColor(getResources().getColor(R.color.grey_66666));
                    tvIncrement.setBackgroundResource(R.drawable.shape_999999_2);
                } else {
                    isIncrement = true;
                    tvIncrement.setTextColor(getResources().getColor(R.color.color_FE5502));
                    tvIncrement.setBackgroundResource(R.drawable.shape_fe5502_2);
                }
                break;
            case R.id.tv_record:
                startAct(this, ShopApplyRecordActivity.class);
                break;
            case R.id.iv_agree:
                if (isAgree) {
                    isAgree = false;
                    ivAgree.setImageResource(R.mipmap.icon_user_select_un);
                } else {
                    isAgree = true;
                    ivAgree.setImageResource(R.mipmap.icon_user_select_on);
                }
                break;
            case R.id.iv_front:
                photoType = 1;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_verso:
                photoType = 2;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_license:
                photoType = 3;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_flagship_production:
                photoType = 8;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_flagship_trademark:
                photoType = 7;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_flagship_license:
                photoType = 6;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_flagship_other:
                photoType = 9;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.iv_other:
                photoType = 5;
                KeyboardUtils.hideSoftInput(this);
                choosePicture();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_shop_type:
                //显示选择店铺
                KeyboardUtils.hideSoftInput(this);
                showSelectType(1);
                break;
            case R.id.tv_shop_cate:
                //选择店铺类目
                KeyboardUtils.hideSoftInput(this);
                chooseCate();
                break;
            case R.id.tv_time_start:
                //选择营业起始时间
                timeType = 1;
                KeyboardUtils.hideSoftInput(this);
                chooseTime();
                break;
            case R.id.tv_time_end:
                //选择营业结束时间
                timeType = 2;
                KeyboardUtils.hideSoftInput(this);
                chooseTime();
                break;
            case R.id.tv_shop_address:
                // Restarting the shop address clears the text and the parent id and sets the level
                // back to 1, so showArea builds the string from scratch.
                typeAddress = 1;
                shopPid = "";
                tvShopAddress.setText("");
                count = 1;
                KeyboardUtils.hideSoftInput(this);
                //选择店铺地址
                getCity();
                break;
            case R.id.tv_shop_invoice:
                //是否显示发票
                showInvoice();
                break;
            case R.id.tv_bank_name:
                //选择银行卡
                KeyboardUtils.hideSoftInput(this);
                showBankDialog();
                break;
            case R.id.tv_bank_address:
                KeyboardUtils.hideSoftInput(this);
                //选择银行卡所属地区
                count = 1;
                // The bank address restarts the same way using pid. typeAddress 0 routes
                // showArea's picks to the bank label.
                typeAddress = 0;

                pid = "";
                tvBankAddress.setText("");
                getCity();
                break;
            case R.id.tv_public_no:
                publicType = 0;
                showBankType();
                break;
            case R.id.tv_public:
                // The first shop type can only use a private account. showSelectType also switches
                // back to private when that type is picked.
                if (selectCurrent == 0) {
                    return;
                }
                publicType = 1;
                showBankType();
                break;
            case R.id.tv_submit:
                //提交店铺入驻
                applyShop();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Does nothing without a cached login. The phone must be non-empty and pass a simple
        // mobile-number check. On status "9999" the countdown bound to the get-code label starts.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        HttpFactory.getInstance().getCardCode(phone).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        mCountDownUtil.start();
                    } else {
                        showToast(data.message, 4);
                    }
                }, e -> {
                    showToast(e.getMessage(), 4);
                }));
    }

    //选择银行卡
    private void showBankDialog() {
        // The adapter is recreated over bankLists each time the dialog opens, and it must exist
        // before getBankList pushes new data into it. The network fetch happens only while the
        // list is empty, so later openings reuse the banks already loaded.
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0).setlayoutId(R.layout.dialog_confirmorder_coupon).setOnChildViewclickListener((view, position) -> {
            bankSelectAdapter = new BankSelectAdapter(R.layout.item_select_bank, bankLists);
            RecyclerView rc_canuse_info = view.findViewById(R.id.rc_canuse_info);
            rc_canuse_info.setAdapter(bankSelectAdapter);
            TextView tv = view.findViewById(R.id.tv_select_type);
            tv.setText("请选择银行");
            view.findViewById(R.id.fl_close_dialog).setOnClickListener(view1 -> {
                DialogUtils.dismiss();
            });
            // p indexes bankLists directly, which is the same list object the adapter shows.
            bankSelectAdapter.setOnItemClickListener((adapter, view1, p) -> {
                DialogUtils.dismiss();
                tvBankName.setText(bankLists.get(p).bankName);
                bankId = bankLists.get(p).bankId;
            });
            if (bankLists.size() < 1) {
                getBankList();
            }
        }).show();
    }

    /**
     * 店铺入住申请
     */
    private void applyShop() {
        // All inputs are read trimmed and then checked in screen order. The first failure shows a
        // toast and returns without sending any request.
        String shopName = etShopName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String contacts = etShopContactsName.getText().toString().trim();
        String contactsPhone = etContactsPhone.getText().toString().trim();
        String wxStr = etWx.getText().toString().trim();
        String qqStr = etQq.getText().toString().trim();
        String urgentName = etEmergencyName.getText().toString().trim();
        String urgentPhone = etEmergencyPhone.getText().toString().trim();
        String shopTimeSt = tvTimeStart.getText().toString().trim();
        String shopTimeSe = tvTimeEnd.getText().toString().trim();
        String shopAdress = tvShopAddress.getText().toString().trim();
        String shopAdressDetail = etAdress.getText().toString().trim();
        String bank = tvBankName.getText().toString().trim();
        String bankAddress = tvBankAddress.getText().toString().trim();
        String bankDeposit = etBankDeposit.getText().toString().trim();
        String bankNo = etBankNo.getText().toString().trim();
        String bankhUser = etBankUser.getText().toString().trim();
        String bankhPhone = etBankPhone.getText().toString().trim();
        String bankhCard = etBankCard.getText().toString().trim();

        String etPublicBankDepositStr = etPublicBankDeposit.getText().toString().trim();
        String etPublicBankUserStr = etPublicBankUser.getText().toString().trim();
        String etPublicBankNoStr = etPublicBankNo.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showToast("请填写店铺名称！", 2);
            return;
        }
        if (TextUtils.isEmpty(shopLogoPath)) {
            showToast("请上传店铺logo！", 2);
            return;
        }

        // Builds the comma-separated catId list from the adapter's selected flags. For example,
        // selected ids 3 and 7 give "3,7,", and the trailing comma is cut to leave "3,7". With
        // nothing selected the string stays empty and submission stops.
        String str = "";
        if (shopCateAdapter == null) {
            showToast("请选择店铺经营类目！", 2);
            return;
        }
        for (int i = 0; i < shopCateAdapter.getData().size(); i++) {
            if (shopCateAdapter.getData().get(i).isSelect) {
                str = str + shopCateAdapter.getData().get(i).catId + ",";
            }
        }
        if (str.length() == 0) {
            showToast("请选择店铺经营类目！", 2);
            return;
        } else {
            str = str.substring(0, str.length() - 1);
        }


        // Invoice types are required only while the invoice row is visible.
        if (llInvoice.getVisibility() == View.VISIBLE) {
            if (!isNormal && !isIncrement) {
                showToast("请选择发票开票类型！", 2);
                return;
            }
        }


        if (TextUtils.isEmpty(phone)) {
            showToast("请输入登录手机号码！", 2);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码！", 2);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入登录密码！", 2);
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            showToast("请输入店铺联系人姓名！", 2);
            return;
        }
        if (TextUtils.isEmpty(contactsPhone)) {
            showToast("请输入店铺联系人电话！", 2);
            return;
        }
        // QQ is the one contact field that is not checked, so it may be sent empty.
        if (TextUtils.isEmpty(wxStr)) {
            showToast("请输入微信号码！", 2);
            return;
        }
        if (TextUtils.isEmpty(urgentName)) {
            showToast("请输入紧急联系人姓名！", 2);
            return;
        }
        if (TextUtils.isEmpty(urgentPhone)) {
            showToast("请输入紧急联系人电话！", 2);
            return;
        }
        if (TextUtils.isEmpty(shopTimeSt) || TextUtils.isEmpty(shopTimeSe)) {
            showToast("请选择店铺营业时间！", 2);
            return;
        }
        if (TextUtils.isEmpty(shopAdress)) {
            showToast("请选择店铺地址！", 2);
            return;
        }
        if (TextUtils.isEmpty(shopAdressDetail)) {
            showToast("请输入店铺详细地址！", 2);
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            showToast("请选择开卡银行！", 2);
            return;
        }
        // Private accounts need a region, branch, card number, reserved phone, holder name and ID
        // number. Public accounts need a branch, account number and account name.
        if (publicType == 0) {
            if (TextUtils.isEmpty(bankAddress)) {
                showToast("请选择开卡银行地区！", 2);
                return;
            }
            if (TextUtils.isEmpty(bankDeposit)) {
                showToast("请输入开户支行！", 2);
                return;
            }
            if (TextUtils.isEmpty(bankNo)) {
                showToast("请输入银行卡号！", 2);
                return;
            }
            if (TextUtils.isEmpty(bankhPhone)) {
                showToast("请输入银行卡预留手机号！", 2);
                return;
            }
            if (TextUtils.isEmpty(bankhUser)) {
                showToast("请输入持卡人姓名！", 2);
                return;
            }
            if (TextUtils.isEmpty(bankhCard)) {
                showToast("请输入持卡人身份证号！", 2);
                return;
            }
        } else {
            if (TextUtils.isEmpty(etPublicBankDepositStr)) {
                showToast("请输入开户支行！", 2);
                return;
            }
            if (TextUtils.isEmpty(etPublicBankNoStr)) {
                showToast("请输入开户账号！", 2);
                return;
            }
            if (TextUtils.isEmpty(etPublicBankUserStr)) {
                showToast("请输入开户名称！", 2);
                return;
            }
        }
        if (!isAgree) {
            showToast("请同意用户协议！", 2);
            return;
        }
        // This map becomes the request body, so every value put into it must be non-null.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("shopType", shopTypeData.get(selectCurrent).id);
        map.put("shopName", shopName);
        map.put("logo", shopLogoPath);
        map.put("category", str);
        // Example: both invoice types give "3", normal only gives "1", value-added only gives "2",
        // and neither gives "0". setData decodes the same values.
        if (isIncrement && isNormal) {
            map.put("biing", "3");
        } else if (isNormal) {
            map.put("biing", "1");
        } else if (isIncrement) {
            map.put("biing", "2");
        } else {
            map.put("biing", "0");
        }
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", pwd);
        map.put("name", contacts);
        map.put("tel", contactsPhone);
        map.put("wkTime", shopTimeSt + "-" + shopTimeSe);
        map.put("wx", wxStr);
        map.put("qq", qqStr);
        map.put("urgentName", urgentName);
        map.put("urgentPhone", urgentPhone);
        //去掉字符串末尾的,
        String address = shopAdress.endsWith(",") ? shopAdress.substring(0, shopAdress.length() - 1) : shopAdress;
        map.put("address", address);
        map.put("resDetail", shopAdressDetail);
        map.put("bank", bank);
        if (publicType == 0) {
            bankAddress = bankAddress.endsWith(",") ? bankAddress.substring(0, bankAddress.length() - 1) : bankAddress;
            map.put("bankres", bankAddress);
            map.put("bankh", bankDeposit);
            map.put("bankName", bankhUser);
            map.put("cardNumber", bankNo);
            map.put("bankPhone", bankhPhone);
            map.put("idCard", bankhCard);
        } else {
            map.put("bankh", etPublicBankDepositStr);
            map.put("bankName", etPublicBankUserStr);
            map.put("cardNumber", etPublicBankNoStr);
        }
        // types is sent as the int publicType, which setData reads back through str2int.
        map.put("types", publicType);
        // The image checks come after the map is partly built, and an early return here simply
        // discards the map. Type 0 requires the ID front and back, types 1 and 2 require the
        // licence, and type 3 requires the licence, trademark and production images.
        if (selectCurrent == 0) {
            if (TextUtils.isEmpty(headImgPath)) {
                showToast("请上传身份证正面照片！", 2);
                return;
            }
            if (TextUtils.isEmpty(textImgPath)) {
                showToast("请上传身份证反面照片！", 2);
                return;
            }
            map.put("cardZimg", headImgPath);
            map.put("cardFimg", textImgPath);
        } else if (selectCurrent == 1 || selectCurrent == 2) {
            if (TextUtils.isEmpty(licenseImgPath)) {
                showToast("请上传营业执照照片！", 2);
                return;
            }
            map.put("busImg", licenseImgPath);
            //ConcurrentHashMap 不接受 null 值
            map.put("qlctImg", otherPath == null ? "" : otherPath);
        } else if (selectCurrent == 3) {
            if (TextUtils.isEmpty(flagshipLicense)) {
                showToast("请上传营业执照照片！", 2);
                return;
            }
            if (TextUtils.isEmpty(flagshipTrademark)) {
                showToast("请上传商标注册证书照片！", 2);
                return;
            }
            if (TextUtils.isEmpty(flagshipProduction)) {
                showToast("请上传生产许可证书照片！", 2);
                return;
            }
            map.put("busImg", flagshipLicense);
            map.put("markImg", flagshipTrademark);
            map.put("liImg", flagshipProduction);
            map.put("qlctImg", flagshipOther == null ? "" : flagshipOther);
        }
        if (shopApplyData != null) {
            // Only a resubmission carries the earlier application's id.
            map.put("id", shopApplyData.id);
        }
        showLoadingDialog();
        // Location comes from the cached "locinfo" JSON. A missing or empty lat or long is sent as
        // "0".
        String locStr = AppDiskCacheCompat.getValue("locinfo");
        Map<String, Object> mapLoc =JsonToMapUtils.parseJsonToMap(locStr);
        String lat = (String) mapLoc.get("lat");
        lat = TextUtils.isEmpty(lat) ? "0" : lat;
        String lon = (String) mapLoc.get("long");
        lon = TextUtils.isEmpty(lon) ? "0" : lon;
        map.put("lat", lat);
        map.put("long", lon);
        HttpFactory.getInstance().applyShop(map).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showSuccess();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));

    }


    /**
     * 申请成功
     */
    private void showSuccess() {
        // The dialog is made non-cancelable. Its close icon dismisses it and finishes the
        // activity.
        DialogUtils.getInstance().with(getAty()).setlayoutPosition(Gravity.CENTER).setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_shop_success).setlayoutPading(0, 0, 0, 0).setOnChildViewclickListener((view, position) -> {

            ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(view1 -> {
                DialogUtils.dismiss();
                finish();
            });
        }).show().setCancelable(false);
    }


    /**
     * 是否开具发票
     */
    private void showInvoice() {
        // Option index 0 is "yes" and shows the invoice type row, and index 1 hides that row. The
        // custom confirm button calls returnData, which delivers the current choice to the
        // listener, and then dismisses the picker.
        List<WheelPickerBean> pickerItems = new ArrayList<>();
        pickerItems.add(new WheelPickerBean("1", "是"));
        pickerItems.add(new WheelPickerBean("2", "否"));
        mPickerView = new OptionsPickerBuilder(MejoinShopActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    tvShopInvoice.setText("是");
                    llInvoice.setVisibility(View.VISIBLE);
                } else {
                    tvShopInvoice.setText("否");
                    llInvoice.setVisibility(View.GONE);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_shop, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_sure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2)
                .setSelectOptions(llInvoice.getVisibility() == View.VISIBLE ? 0 : 1)
                .setDividerColor(-1)
                .setOutSideCancelable(true)
                .build();
        mPickerView.setPicker(pickerItems);
        mPickerView.show();
    }


    private void showSelectType(int type) {
        // Does nothing until shop types are known. For type 1 the picked index becomes
        // selectCurrent and the sections switch. Picking the first type also forces the
        // private-account layout, which matches the guard on the public tab.
        if (shopTypeData == null || shopTypeData.size() == 0) {
            return;
        }
        List<WheelPickerBean> pickerItems = new ArrayList<>();
        for (ShopTypeData l : shopTypeData) {
            if (type == 1) { //选择店铺类型
                pickerItems.add(new WheelPickerBean(l.id, l.name));
            } else if (type == 2) { //选择经营类目
                pickerItems.add(new WheelPickerBean(l.catId, l.catName));
            }
        }
        mPickerView = new OptionsPickerBuilder(MejoinShopActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    selectCurrent = options1;
                    setType();
                    if (selectCurrent == 0) {
                        publicType = 0;
                        showBankType();
                    }
                } else if (type == 2) {
                    selectCate = options1;
                    // Type 2 reads the name from the server category list by the same index as the
                    // wheel, so both lists must line up.
                    tvShopCate.setText(shopListTypeData.info.shopCats.get(selectCate).catName);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_shop, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_sure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2)
                .setSelectOptions(selectCurrent)
                .setDividerColor(-1)
                .setOutSideCancelable(true)
                .build();
        mPickerView.setPicker(pickerItems);
        mPickerView.show();
    }


    //显示不同类型的界面
    private void setType() {
        // The section shown must match the image slots that applyShop checks for the same
        // selectCurrent value.
        if (selectCurrent == 0) {
            llPersonal.setVisibility(View.VISIBLE);
            llFlagship.setVisibility(View.GONE);
            llMonopoly.setVisibility(View.GONE);
        } else if (selectCurrent == 1 || selectCurrent == 2) {
            llPersonal.setVisibility(View.GONE);
            llFlagship.setVisibility(View.GONE);
            llMonopoly.setVisibility(View.VISIBLE);
        } else {
            llPersonal.setVisibility(View.GONE);
            llFlagship.setVisibility(View.VISIBLE);
            llMonopoly.setVisibility(View.GONE);
        }
        // Requires selectCurrent to be a valid index into shopTypeData.
        tvShopType.setText(shopTypeData.get(selectCurrent).name);
    }


    /**
     * Created in getShopType and shared by the category dialog and applyShop.
     */
    ShopCateAdapter shopCateAdapter;

    //选择经营类目
    public void chooseCate() {
        // The dialog shows the live adapter, so toggles change the items directly. Cancel closes
        // without undoing them, and applyShop reads the flags, not this label. Confirm joins the
        // selected names with commas; with nothing selected, the label keeps its previous text.
        if (shopCateAdapter == null) {
            return;
        }
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.CENTER).setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_shop_cate).setlayoutPading(0, 0, 0, 0).setOnChildViewclickListener((view, position) -> {
            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            recyclerView.setAdapter(shopCateAdapter);
            tvSure.setOnClickListener(view1 -> {
                shopCate = "";
                for (int i = 0; i < shopCateAdapter.getData().size(); i++) {
                    if (shopCateAdapter.getData().get(i).isSelect) {
                        shopCate = shopCate + shopCateAdapter.getData().get(i).catName + ",";
                    }
                }
                if (shopCate.length() > 0) {
                    shopCate = shopCate.substring(0, shopCate.length() - 1);
                    tvShopCate.setText(shopCate);
                }
                DialogUtils.dismiss();
            });
            tvCancel.setOnClickListener(view1 -> {
                DialogUtils.dismiss();
            });
        }).show();
    }

    /**
     * shopCate holds the names joined by chooseCate. hour and min hold the time wheel's current
     * choice as two-digit strings.
     */
    String shopCate = "";
    String hour = "00";
    String min = "00";

    /**
     * 选择营业起始时间
     */
    public void chooseTime() {
        // Both values reset to "00", so confirming without scrolling gives "00:00".
        hour = "00";
        min = "00";
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutAnimaType(0)
                .setlayoutId(R.layout.layout_time_wheel).setlayoutPading(0, 0, 0, 0).setOnChildViewclickListener((view, position) -> {
            WheelPicker pkHour = view.findViewById(R.id.pk_hour);
            WheelPicker pkMin = view.findViewById(R.id.pk_min);
            TextView tvSure = view.findViewById(R.id.wheel_finish);
            // Hours run from 00 to 24 and minutes are only 00 or 30. Picking hour 24 narrows the
            // minute wheel to 00 alone.
            String[] timeHour = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                    "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
            String[] timeMin = new String[]{"00", "30"};

            List<String> listHour = new ArrayList<>();
            List<String> listMin = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                listHour.add(timeHour[i]);
            }
            pkHour.setData(listHour);
            //设置显示的个数
            pkHour.setVisibleItemCount(5);
            pkHour.setCyclic(true);
            pkHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    hour = listHour.get(position);
                    listMin.clear();
                    if (!hour.equals("24")) {
                        for (int i = 0; i < timeMin.length; i++) {
                            listMin.add(timeMin[i]);
                        }
                    } else {
                        listMin.add("00");
                        min = "00";
                    }
                    pkMin.setData(listMin);
                }
            });
            // The initial minute list holds both values before any hour is selected.
            for (int i = 0; i < 2; i++) {
                listMin.add(timeMin[i]);
            }
            pkMin.setData(listMin);
            //设置显示的个数
            pkMin.setVisibleItemCount(5);
            pkMin.setCyclic(false);
            pkMin.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    min = listMin.get(position);
                }
            });

            // timeType decides the target label. The text is the hour, a colon and the minute, for
            // example "09:30".
            tvSure.setOnClickListener(view1 -> {
                if (timeType == 1) {
                    tvTimeStart.setText(hour + ":" + min);
                } else if (timeType == 2) {
                    tvTimeEnd.setText(hour + ":" + min);
                }
                DialogUtils.dismiss();
            });

        }).show();
    }


    /**
     * 点击选择图片dialog
     */
    public void choosePicture() {
        // The album and camera buttons both close the dialog first and then open the selector.
        // photoType was already set by the click that opened this dialog.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, index) -> {
                    TextView picture = (TextView) view.findViewById(R.id.dialog_choose_album);
                    TextView camera = (TextView) view.findViewById(R.id.dialog_choose_camera);
                    TextView cancel = (TextView) view.findViewById(R.id.dialog_choose_cancel);
                    picture.setOnClickListener(v -> {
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
                })
                .show();
    }

    /**
     * 使用PictureSelector拍照或从相册选取照片
     *
     * @param b 是否选中照相功能 true，false
     */
    public void getPhoto(boolean b) {
        // Both branches ask for one compressed image and return through onActivityResult with
        // CHOOSE_REQUEST. b chooses the camera over the gallery.
        if (b) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .compress(true)// 是否压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .compress(true)// 是否压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picture request are handled, so a cancelled pick changes
        // nothing.
        switch (resultCode) {
            case RESULT_OK: // 图片选择回调
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // An empty result list is ignored.
                    if (images.size() > 0) {
                        LocalMedia media = images.get(0);
                        // The compressed path is taken, or the original path of an item returned
                        // without a compressed copy. The selector is configured to compress, so
                        // the first is the normal case.
                        if (media.isCompressed()) {
                            mPhotoPath = media.getCompressPath();
                        } else {
                            mPhotoPath = media.getPath();
                        }
                        if (mPhotoPath == null) {
                            return;
                        }
                        // The local file is shown immediately, while the server path for the slot
                        // is stored only once upImg succeeds.
                        if (photoType == 1) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivFront);
                        } else if (photoType == 2) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivVerso);
                        } else if (photoType == 3) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivLicense);
                        } else if (photoType == 4) {
                            tvUpload.setVisibility(View.GONE);
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivShopLogo);
                            ivShopLogo.setVisibility(View.VISIBLE);
                        } else if (photoType == 5) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivOther);
                        } else if (photoType == 6) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivFlagshipLicense);
                        } else if (photoType == 7) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivFlagshipTrademark);
                        } else if (photoType == 8) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivFlagshipProduction);
                        } else if (photoType == 9) {
                            Glide.with(getAty()).load(mPhotoPath).apply(new RequestOptions().centerCrop()).into(ivFlagshipOther);
                        }

                        /**
                         * 上传图片
                         */
                        upImg(mPhotoPath);
                    }
                }
                break;
        }
    }


    /**
     * Sends the file as a single multipart form field named "image". On status "9999" the returned
     * server path goes into the field for the current photoType. On failure the field keeps its
     * old value, so applyShop still sees that slot as empty or as the previous upload.
     */
    private void upImg(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //MediaType.parse()里面是上传的文件类型。
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The form part's file name comes from the local file, and the image/jpeg media type is
        // passed as given.
        builder.addFormDataPart("image", file.getName(), requestFile);

        MultipartBody requestBody = builder.build();

        showLoadingDialog();
        HttpFactory.getInstance().upLoadNewImage(requestBody).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ImgUpData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (photoType == 1) {
                            headImgPath = data.getInfo().getImage();
                        } else if (photoType == 2) {
                            textImgPath = data.getInfo().getImage();
                        } else if (photoType == 3) {
                            licenseImgPath = data.getInfo().getImage();
                        } else if (photoType == 4) {
                            shopLogoPath = data.getInfo().getImage();
                        } else if (photoType == 5) {
                            otherPath = data.getInfo().getImage();
                        } else if (photoType == 6) {
                            flagshipLicense = data.getInfo().getImage();
                        } else if (photoType == 7) {
                            flagshipTrademark = data.getInfo().getImage();
                        } else if (photoType == 8) {
                            flagshipProduction = data.getInfo().getImage();
                        } else if (photoType == 9) {
                            flagshipOther = data.getInfo().getImage();
                        }
                    } else {
                        showToast("图片上传失败！" + data.getMessage(), 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast("图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * 获取银行列表
     */
    private void getBankList() {
        // Without a cached login this opens the login screen instead. A null list closes the bank
        // dialog; otherwise bankLists is refilled and pushed to bankSelectAdapter, which
        // showBankDialog created before calling this method.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getBankList("1").compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BankListData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (data.info.list == null) {
                            // Closes the bank dialog opened by showBankDialog, since there is
                            // nothing to choose.
                            DialogUtils.dismiss();
                            showToast("无可选择的银行！", 2);
                            return;
                        }
                        bankLists.clear();
                        bankLists.addAll(data.info.list);
                        bankSelectAdapter.setNewData(bankLists);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Runs from 1 to 3 and resets to 1 after the third pick.
     */
    int count = 1;//当前选择的地址级数

    //获取三级地址列表
    private void getCity() {
        // Fetches the children of pid for the bank address or of shopPid for the shop address. The
        // starting value "0" is used only when typeAddress is neither. A response with null info
        // shows no picker.
        showLoadingDialog();
        String str = "0";
        if (typeAddress == 0) {
            str = pid;
        } else if (typeAddress == 1) {
            str = shopPid;
        }
        HttpFactory.getInstance().getAreaList(str).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RegisterAreaData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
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
     * Each pick increments count, makes the picked id the next parent, requests the next level,
     * and appends the name followed by a comma. Example: picking A, B and C gives "A,", then
     * "A,B,", and then count reaches 4, resets to 1, and the text becomes "A,B,C".
     */
    private void showArea(List<RegisterAreaData.InfoBean> list) {
        //选择地区
        List<WheelPickerBean> pickerItems = new ArrayList<>();
        for (RegisterAreaData.InfoBean l : list) {
            pickerItems.add(new WheelPickerBean(l.areaId, l.areaName));
        }
        WheelPickerUtils.getInstance().initCustomOptionPicker(getAty(), "", pickerItems,
                index -> {
                    count++;
                    if (typeAddress == 0) {
                        pid = pickerItems.get(index).id;
                        getCity();
                        String strAddress = tvBankAddress.getText().toString() + pickerItems.get(index).getContext() + ",";
                        // On the third pick count is 4, so the trailing comma is removed and the
                        // counter resets. The next address pick then starts at level 1.
                        if (count == 4) {
                            count = 1;
                            strAddress = strAddress.substring(0, strAddress.length() - 1);
                        }
                        tvBankAddress.setText(strAddress);
                    } else if (typeAddress == 1) {
                        shopPid = pickerItems.get(index).id;
                        getCity();
                        String strAddress1 = tvShopAddress.getText().toString() + pickerItems.get(index).getContext() + ",";

                        if (count == 4) {
                            count = 1;
                            strAddress1 = strAddress1.substring(0, strAddress1.length() - 1);
                        }
                        tvShopAddress.setText(strAddress1);
                    }
                });
    }

    /**
     * Formats a picked time as two-digit hours and minutes, so 9:05 becomes "09:05", and writes it
     * to the start or end label according to timeType.
     */
    private void showTime() {
        WheelPickerUtils.getInstance().showTime(getAty(), "选择客服时间", new WheelPickerUtils.TimePickerListener() {
            @Override
            public void showTime(Date date) {
                String hh = "";
                if (date.getHours() < 10) {
                    hh = "0" + date.getHours();
                } else {
                    hh = date.getHours() + "";
                }
                String mm = "";
                if (date.getMinutes() < 10) {
                    mm = "0" + date.getMinutes();
                } else {
                    mm = date.getMinutes() + "";
                }
                if (timeType == 1) {
                    tvTimeStart.setText(hh + ":" + mm);
                } else if (timeType == 2) {
                    tvTimeEnd.setText(hh + ":" + mm);
                }

            }
        });

    }


}
