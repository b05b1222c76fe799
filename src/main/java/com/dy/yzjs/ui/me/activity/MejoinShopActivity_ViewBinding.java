/*
 * Connects MejoinShopActivity's fields and click handling to its layout. The constructor finds
 * each required view by id and casts it into the activity's field. Clickable views also get a
 * debounced listener and are kept in a private View field. Every listener forwards to the
 * activity's single onViewClicked, which has to tell the views apart by id. unbind reverses all of
 * this: it nulls the activity's fields, then removes each listener and drops the kept view.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MejoinShopActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class MejoinShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. It also marks whether the bindings are
   * still live.
   */
  private MejoinShopActivity target;

  /**
   * The View fields from here down keep a reference to each view that received a click listener,
   * so unbind can detach those listeners later. Some of them, such as the two public views, have
   * no matching field in the activity.
   */
  private View ivAgreeView;

  private View ivFlagshipLicenseView;

  private View ivFlagshipOtherView;

  private View ivFlagshipProductionView;

  private View ivFlagshipTrademarkView;

  private View tvTimeEndView;

  private View tvTimeStartView;

  private View tvXieyiView;

  private View ivShopLogoView;

  private View tvUploadView;

  private View ivFrontView;

  private View ivVersoView;

  private View ivLicenseView;

  private View ivOtherView;

  private View tvShopCateView;

  private View tvShopTypeView;

  private View tvGetCodeView;

  private View tvShopAddressView;

  private View tvBankNameView;

  private View tvBankAddressView;

  private View tvSubmitView;

  private View tvPublicView;

  private View tvPublicNoView;

  private View tvRecordView;

  private View tvNormalView;

  private View tvIncrementView;

  private View tvShopInvoiceView;

  /**
   * Resolves views from the window's decor view, so it can only be used after the activity has set
   * its content view; otherwise the required lookups fail.
   */
  public MejoinShopActivity_ViewBinding(MejoinShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * One reusable local holds each clickable view while its field is cast and its listener is
   * attached, before it is saved to its own View field.
   */
  public MejoinShopActivity_ViewBinding(final MejoinShopActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only read, not clicked, use findRequiredViewAsType, which finds and casts in
    // one step and attaches no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description names both the field and the method, so a missing id fails with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    // castView fails with an exception if the layout's view is not a RoundedImageView.
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", RoundedImageView.class);
    ivShopLogoView = view;
    // The anonymous listener captures target (declared final for that reason). This is why unbind
    // must clear the listeners: otherwise the views would keep the activity reachable. Being
    // debounced, it also filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // Same pattern as the shop logo: bound as a TextView and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_shop_cate, "field 'tvShopCate' and method 'onViewClicked'");
    target.tvShopCate = Utils.castView(view, R.id.tv_shop_cate, "field 'tvShopCate'", TextView.class);
    tvShopCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and verification code are plain inputs; only the view next to them, bound below,
    // reacts to clicks.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Routed to the same onViewClicked as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block of contact and emergency fields is read-only binding with no listeners, so unbind
    // only nulls these fields.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etShopContactsName = Utils.findRequiredViewAsType(source, R.id.et_shop_contacts_name, "field 'etShopContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmergencyName = Utils.findRequiredViewAsType(source, R.id.et_emergency_name, "field 'etEmergencyName'", EditText.class);
    target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'etEmergencyPhone'", EditText.class);
    // Shop type, shop address, bank name and bank address below are TextViews that take clicks
    // instead of typed input, and their text is still reachable through their fields.
    view = Utils.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'onViewClicked'");
    target.tvShopType = Utils.castView(view, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    tvShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain EditText with no listener. Only tv_shop_address in this group is clickable.
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress' and method 'onViewClicked'");
    target.tvBankAddress = Utils.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    tvBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bank deposit is typed input; the bank name and bank address above are the clickable parts of
    // this group.
    target.etBankDeposit = Utils.findRequiredViewAsType(source, R.id.et_bank_deposit, "field 'etBankDeposit'", EditText.class);
    // The four image views from here to iv_other all forward to onViewClicked, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verso, "field 'ivVerso' and method 'onViewClicked'");
    target.ivVerso = Utils.castView(view, R.id.iv_verso, "field 'ivVerso'", ImageView.class);
    ivVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
    target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submitting goes through the same onViewClicked, so it is debounced like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers are bound for the activity's own use and take no clicks here.
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llFlagship = Utils.findRequiredViewAsType(source, R.id.ll_flagship, "field 'llFlagship'", LinearLayout.class);
    target.llMonopoly = Utils.findRequiredViewAsType(source, R.id.ll_monopoly, "field 'llMonopoly'", LinearLayout.class);
    // The agreement icon and the agreement text below are two separate click targets, each kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload view follows the usual pattern: it is bound to a field and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time views are separate click targets with their own fields, so the
    // activity can set each one's text independently.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to rl_root are plain bindings, with no listeners and nothing extra for unbind
    // beyond nulling them.
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The four flagship image views below follow the same field-plus-click pattern as the other
    // images, and all of them are handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_flagship_license, "field 'ivFlagshipLicense' and method 'onViewClicked'");
    target.ivFlagshipLicense = Utils.castView(view, R.id.iv_flagship_license, "field 'ivFlagshipLicense'", ImageView.class);
    ivFlagshipLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flagship_trademark, "field 'ivFlagshipTrademark' and method 'onViewClicked'");
    target.ivFlagshipTrademark = Utils.castView(view, R.id.iv_flagship_trademark, "field 'ivFlagshipTrademark'", ImageView.class);
    ivFlagshipTrademarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flagship_production, "field 'ivFlagshipProduction' and method 'onViewClicked'");
    target.ivFlagshipProduction = Utils.castView(view, R.id.iv_flagship_production, "field 'ivFlagshipProduction'", ImageView.class);
    ivFlagshipProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flagship_other, "field 'ivFlagshipOther' and method 'onViewClicked'");
    target.ivFlagshipOther = Utils.castView(view, R.id.iv_flagship_other, "field 'ivFlagshipOther'", ImageView.class);
    ivFlagshipOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invoice view and the normal and increment views below are clickable TextViews, all
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_shop_invoice, "field 'tvShopInvoice' and method 'onViewClicked'");
    target.tvShopInvoice = Utils.castView(view, R.id.tv_shop_invoice, "field 'tvShopInvoice'", TextView.class);
    tvShopInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    tvNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increment, "field 'tvIncrement' and method 'onViewClicked'");
    target.tvIncrement = Utils.castView(view, R.id.tv_increment, "field 'tvIncrement'", TextView.class);
    tvIncrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record view follows the same pattern and is kept in tvRecordView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener but no activity field, so the description names only the
    // method and unbind detaches it only through tvPublicView.
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onViewClicked'");
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_public, this view is bound for clicks only and has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_public_no, "method 'onViewClicked'");
    tvPublicNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MejoinShopActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned. The two click-only views have no field,
    // so they do not appear here.
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivShopLogo = null;
    target.etShopName = null;
    target.tvShopCate = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etShopContactsName = null;
    target.etContactsPhone = null;
    target.etWx = null;
    target.etQq = null;
    target.etEmergencyName = null;
    target.etEmergencyPhone = null;
    target.tvShopType = null;
    target.tvShopAddress = null;
    target.etAdress = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.etBankDeposit = null;
    target.ivFront = null;
    target.ivVerso = null;
    target.ivLicense = null;
    target.ivOther = null;
    target.tvSubmit = null;
    target.llPersonal = null;
    target.llFlagship = null;
    target.llMonopoly = null;
    target.ivAgree = null;
    target.tvXieyi = null;
    target.tvUpload = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.etBankNo = null;
    target.tvServiceTel = null;
    target.llInvoice = null;
    target.rlRoot = null;
    target.ivFlagshipLicense = null;
    target.ivFlagshipTrademark = null;
    target.ivFlagshipProduction = null;
    target.ivFlagshipOther = null;
    target.tvShopInvoice = null;
    target.tvNormal = null;
    target.tvIncrement = null;
    target.tvRecord = null;

    // The listeners are detached after the fields are cleared. Each saved view has its listener
    // set to null and is then dropped, which breaks the path from the views back to the activity
    // through the captured target.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    ivFlagshipLicenseView.setOnClickListener(null);
    ivFlagshipLicenseView = null;
    ivFlagshipOtherView.setOnClickListener(null);
    ivFlagshipOtherView = null;
    ivFlagshipProductionView.setOnClickListener(null);
    ivFlagshipProductionView = null;
    ivFlagshipTrademarkView.setOnClickListener(null);
    ivFlagshipTrademarkView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivVersoView.setOnClickListener(null);
    ivVersoView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
    tvShopCateView.setOnClickListener(null);
    tvShopCateView = null;
    tvShopTypeView.setOnClickListener(null);
    tvShopTypeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvBankAddressView.setOnClickListener(null);
    tvBankAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    // The click-only views are detached here as well, since they were registered even though the
    // activity has no field for them.
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    tvPublicNoView.setOnClickListener(null);
    tvPublicNoView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
    tvIncrementView.setOnClickListener(null);
    tvIncrementView = null;
    // The last detach. After it, this binding holds no views and no target.
    tvShopInvoiceView.setOnClickListener(null);
    tvShopInvoiceView = null;
  }
}
