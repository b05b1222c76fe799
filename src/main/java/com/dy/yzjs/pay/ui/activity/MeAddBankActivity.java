/*
 * Collects bank card details, lets the user pick a bank from a bottom dialog and an area by
 * stepping through picker levels, requests an SMS code for the card, and submits everything to
 * bind it. The callbacks share state: getCode stores the server's sn, the bank dialog sets bankId,
 * the area picker sets pid, and addCard sends all three with the typed fields. The bank list is
 * fetched only when the dialog opens with an empty cache, and it is then kept in bankLists, which
 * the dialog's adapter shows. Every response treats only a "9999" status as success.
 */
package com.dy.yzjs.pay.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.MapBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.BankSelectAdapter;
import com.dy.yzjs.ui.me.entity.BankListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.WheelPickerBean;
import com.example.mybase.utils.WheelPickerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeAddBankActivity extends BaseActivity {

  @BindView(R.id.et_name)
  EditText mEtName;
  @BindView(R.id.et_number)
  EditText mEtNumber;
  @BindView(R.id.et_bank_sub)
  EditText etBankSub;
  @BindView(R.id.tv_bank)
  TextView mTvBank;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.tv_code)
  TextView mTvCode;
  /**
   * Filled only by a successful getCode response; until then addCard sends it as null.
   */
  String sn;
  private CountDownUtil mCountDownUtil;
  /**
   * Set together with mTvBank's text when a bank row is picked, so addCard's non-empty bank check
   * also means a row was chosen.
   */
  private String bankId;
  private BankSelectAdapter bankSelectAdapter;
  /**
   * Parent id for the next getAreaList call and, after a pick, the chosen area sent as accAreaId;
   * it starts at "0" and is cleared to "" when the area chooser restarts.
   */
  private String pid="0";
  /**
   * The single list that both the dialog adapter and getBankList use; getBankList refills it in
   * place, so each new adapter built over it sees the cached banks.
   */
  private List<BankListData.ListBean> bankLists=new ArrayList<>();

  @Override
  public int intiLayout() {
    return R.layout.activity_me_add_bank;
  }

  @Override
  public void initView() {
    DrawableUtil.setTextStrokeTheme(mTvCode, 1, 100,
        ContextCompat.getColor(getAty(), R.color.black));
    mCountDownUtil = new CountDownUtil(mTvCode);

  }


  @OnClick({R.id.tv_code, R.id.tv_submit, R.id.tv_city, R.id.tv_bank})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_bank:
//        银行
        showBankDialog();
        break;
      case R.id.tv_city:
        // Clearing pid and the text restarts the area chain, so names from an earlier choice are
        // not kept; getCity then queries with the empty pid.
        pid="";
        tvCity.setText("");
        getCity();
        break;
      case R.id.tv_code:
        getCode();
        break;
      case R.id.tv_submit:
        addCard();
        break;
      default:
        break;
    }
  }

  private void showBankDialog() {
    DialogUtils.getInstance()
            .with(MeAddBankActivity.this)
            .setlayoutPosition(Gravity.BOTTOM)
            .setlayoutPading(0,0,0,0)
            .setlayoutAnimaType(0)
            .setlayoutId(R.layout.dialog_confirmorder_coupon)
            .setOnChildViewclickListener((view, maxNums)->{
              // A fresh adapter is made each time the dialog shows, but it wraps the same
              // bankLists, so banks loaded earlier appear at once.
              bankSelectAdapter = new BankSelectAdapter(R.layout.item_select_bank,bankLists);
              RecyclerView rc=view.findViewById(R.id.rc_canuse_info);
              rc.setAdapter(bankSelectAdapter);
              ((TextView)  view.findViewById(R.id.tv_select_type)).setText("请选择银行");
              view.findViewById(R.id.fl_close_dialog).setOnClickListener(v -> {
                DialogUtils.dismiss();
              });
              // position indexes bankLists directly, which holds because the adapter was built on
              // that same list.
              bankSelectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                DialogUtils.dismiss();
                mTvBank.setText(bankLists.get(position).bankName);
                bankId=bankLists.get(position).bankId;
              });
              // Fetches only when nothing is cached; getBankList uses bankSelectAdapter, which is
              // assigned above before this call.
              if (bankLists.size() < 1){
                getBankList();
              } }

            ).show();
  }

  private void getCity() {
    showLoadingDialog();
    // Requests the children of the current pid. showArea opens a picker over them, and each pick
    // calls back here with the chosen id, so the chain goes one level deeper per pick until a
    // response has null info or a status other than "9999".
    HttpFactory.getInstance().getAreaList(pid).compose(HttpObserver.schedulers())
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(
                            RegisterAreaData -> {
                              dismissLoadingDialog();
                              if (RegisterAreaData.status.equals("9999")) {
                                // Null info opens no picker, which ends the step-down.
                                if (RegisterAreaData.info!=null)
                                  showArea(RegisterAreaData.info);
                              } else {
                                showToast(RegisterAreaData.message, 2);
                              }
                            },
                            throwable -> {
                              dismissLoadingDialog();
                              showToast(throwable.getMessage(), 2);
                            }
                    )
            );
  }

  private void showArea(List<RegisterAreaData.InfoBean> info) {
    List<WheelPickerBean> options=new ArrayList<>();
    for (RegisterAreaData.InfoBean infoB : info) {
      options.add(new WheelPickerBean(infoB.areaId,infoB.areaName));
    }

    // each pick loads the next area level and appends the chosen name
    WheelPickerUtils.getInstance() .initCustomOptionPicker(getAty(), "", options, (options1) -> {
      // Order matters: pid must become the chosen id before getCity reads it for the next level.
      // For example, picking an area with id "11" then fetches the areas under "11".
      pid=options.get(options1).id;
      getCity();
      // Names are joined with no separator, one per level picked.
      String tvs=tvCity.getText().toString()+options.get(options1).getContext();
      tvCity.setText(tvs);
    });
  }

  private void addCard() {
      if (AppDiskCache.getLogin() == null) {
        return;
      }
      // The checks run in this order and stop at the first failure, each with its own toast; the
      // phone must also pass RegexUtils.isMobileSimple.
      String phone = mEtPhone.getText().toString();
      if (TextUtils.isEmpty(phone)) {
        showToast("请输入手机号码", 4);
        return;
      }
      if (!RegexUtils.isMobileSimple(phone)) {
        showToast("手机号码格式不正确", 4);
        return;
      }
      if(TextUtils.isEmpty(mEtName.getText().toString())){
        showToast("请输入持卡人姓名", 4);
        return;

      }
      if (TextUtils.isEmpty(mEtNumber.getText().toString())) {
        showToast("请输入银行卡号", 4);
        return;
      }
      if (TextUtils.isEmpty(etBankSub.getText().toString())) {
        showToast("请输入银行卡开户行", 4);
        return;
      }

      // A card number is accepted only if it has 15 or more characters and starts with "62".
      // "6222021234567890" (16 characters) passes, "4111111111111111" fails the prefix, and
      // "62220212345" (11 characters) fails the length.
      if (mEtNumber.getText().length() < 15 || !mEtNumber.getText().toString().startsWith("62")) {
        showToast("银行卡号有误", 4);
        return;
      }
      if (TextUtils.isEmpty(mEtCode.getText().toString())) {
        showToast("请输入短信验证码", 4);
        return;
      }
      if (TextUtils.isEmpty(mTvBank.getText().toString())) {
        showToast("请选择发卡银行", 4);
        return;
      }
      // pid starts at "0" and is emptied when the area chooser is reopened, so this check fires
      // when no area was picked.
      if (TextUtils.isEmpty(pid) || "0".equals(pid)) {
        showToast("请设置银行地区", 4);
        return;
      }
      // Fields are added with put after an empty map is built; sn and bankId can still be null
      // here.
      Map<String,Object> map = MapBuilder.build().get();
      map.put("sn", sn);
      map.put("bankAccountNo", mEtNumber.getText().toString());
      map.put("smsCode",mEtCode.getText().toString());
      map.put("accTargetId", bankId);
      map.put("accAreaId", pid);
      map.put("addres", etBankSub.getText().toString());
      map.put("accUser", mEtName.getText().toString());
      map.put("accPhone", mEtPhone.getText().toString());

      HttpFactory.getInstance().confirmAndBindingCard(map)
              .compose(HttpObserver.schedulers())
              .as(HttpObserver.life(this))
              .subscribe(new HttpObserver<>(
                              ConfirmAndBindingCardBean -> {
                                // Success toasts the server message and closes the screen; any
                                // other status keeps the entered data on screen.
                                if (ConfirmAndBindingCardBean.status.equals("9999")) {
                                  showToast(ConfirmAndBindingCardBean.message,1);
                                  finish();
                                }else {
                                  showToast(ConfirmAndBindingCardBean.message,2);
                                }
                              },
                              throwable -> {
                                showToast(throwable.getMessage(), 2);
                              }
                      )
              );
    }


  /**
   * Needs a cached login and a valid phone; the card number is sent as typed, even if empty,
   * because addCard's card checks are not applied here.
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

    Map<String, Object> map = MapBuilder
        .build()
        .add("bankAccountNo", mEtNumber.getText().toString())
        .add("mobile", phone)
        .get();
    HttpFactory.getInstance()
        .bindingBankCard(map)
        .compose(HttpObserver.schedulers(this))
        .as(HttpObserver.life(this))
        .subscribe(new HttpObserver<>(
            bindingBankCardBean -> {
              // Only on this status are sn stored and the countdown started; otherwise sn keeps
              // its previous value.
              if (bindingBankCardBean.status.equals("9999")) {
                sn=bindingBankCardBean.getInfo().getSn();
                mCountDownUtil.start();
              } else {
                showToast(bindingBankCardBean.message, 2);
              }
            },
            throwable -> {
              showToast(throwable.getMessage(), 2);
            }
        ));
  }





  /**
   * Without a login it opens LoginActivity instead of loading, and the bank dialog is not
   * dismissed on that path.
   */
  private void getBankList() {
    if (AppDiskCache.getLogin()==null) {
      showToast("请您先登录~", 5);
      startAct(getAty(), LoginActivity.class);
      return;
    }
    showLoadingDialog();
    HttpFactory.getInstance().getBankList("1")
            .compose(HttpObserver.schedulers(this))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(
                            bankListData -> {
                              dismissLoadingDialog();
                              if (bankListData.status.equals("9999")){
                                // A null list closes the bank dialog because there is nothing to
                                // pick.
                                if (bankListData.info.list==null){
                                  DialogUtils.dismiss();
                                  showToast("无可选择的银行！", 2);
                                  return;
                                }
                                // Refills bankLists in place instead of replacing it, so the
                                // reference shared with the adapter stays valid.
                                bankLists.clear();
                                bankLists.addAll(bankListData.info.list);
                                bankSelectAdapter.setNewData(bankLists);
                              }else {
                                showToast(bankListData.message, 2);
                              }
                            },
                            throwable -> {
                              dismissLoadingDialog();
                              showToast(throwable.getMessage(), 2);
                            }
                    )
            );
  }
}
