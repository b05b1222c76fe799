/*
 * Collects a bank card's holder name, card number, phone, SMS code, issuing bank and region,
 * checks them locally and posts them to the addCard endpoint. The screen closes when the server
 * answers with status "9999". The bank is picked from a bottom dialog whose list is fetched once
 * into bankLists, and the pick sets bankId. The region is built by stepping down an area tree:
 * each pick stores its area id in pid, appends its name to the region text and requests the
 * children of that id, so pid ends as the deepest area picked. Requesting an SMS code starts the
 * countdown on the code button only after a successful reply.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.concurrent.ConcurrentHashMap;

public class MeAddBankActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Parent area id for the next getAreaList call, and also the region id sent as accAreaId. It
     * is "0" before any choice and "" right after the region field is tapped, both of which
     * addCard rejects.
     */
    private String pid = "0";
    /**
     * Drives the countdown on the code button. It is created in initView and started by getCode.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Adapter for the bank dialog. It is rebuilt each time the dialog opens, and getBankList fills
     * the current one.
     */
    private BankSelectAdapter bankSelectAdapter;
    /**
     * Id of the bank last tapped in the dialog, sent as accTargetId. It is null until a bank is
     * picked.
     */
    private String bankId;
    /**
     * Banks loaded by getBankList and kept for the life of the screen, so the dialog fetches them
     * only while this list is empty.
     */
    private List<BankListData.ListBean> bankLists = new ArrayList<>();


    @Override
    public void initView() {
        // Draws the code button's outline in black through DrawableUtil.
        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 100, ContextCompat.getColor(getAty(), R.color.black));
        mCountDownUtil = new CountDownUtil(mTvCode);
    }

    @OnClick({R.id.tv_bank, R.id.tv_submit, R.id.tv_code, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                showBankDialog();
                break;
            case R.id.tv_submit:
                addCard();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_city:
                // Tapping the region field restarts the choice: pid and the shown text are
                // cleared, so getCity requests areas with an empty parent id.
                pid = "";
                tvCity.setText("");
                getCity();
                break;
        }
    }


    private void showBankDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_coupon)
                .setOnChildViewclickListener((v, pos) -> {
                    // The adapter is given bankLists itself, so banks already loaded appear at
                    // once.
                    bankSelectAdapter = new BankSelectAdapter(R.layout.item_select_bank, bankLists);
                    RecyclerView recyclerView = v.findViewById(R.id.rc_canuse_info);
                    recyclerView.setAdapter(bankSelectAdapter);
                    ((TextView) v.findViewById(R.id.tv_select_type)).setText("请选择银行");
                    v.findViewById(R.id.fl_close_dialog).setOnClickListener(v1 -> DialogUtils.dismiss());

                    // A tap closes the dialog, shows the bank's name and stores its id for
                    // submission.
                    bankSelectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        DialogUtils.dismiss();
                        mTvBank.setText(bankLists.get(position).bankName);
                        bankId = bankLists.get(position).bankId;
                    });
                    // The first opening fetches the list. So does any later opening after a load
                    // that left bankLists empty, such as a failed request or a null list.
                    if (bankLists.size() < 1) {
                        getBankList();
                    }
                })
                .show();
    }

    /**
     * Fetches the areas under the current pid. On status "9999" with a non-null list it opens a
     * picker; other statuses and errors show the message as a toast.
     */
    private void getCity() {
        showLoadingDialog();
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (data.info != null) {
                            showArea(data.info);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Turns the areas into id/name picker entries. A pick sets pid to the chosen id, appends the
     * name to the region text and calls getCity for the next level. Example: picking a province
     * and then a city leaves both names joined with no separator, and pid holds the city's id.
     */
    private void showArea(List<RegisterAreaData.InfoBean> info) {
        ArrayList<WheelPickerBean> dataList = new ArrayList<>();
        for (RegisterAreaData.InfoBean area : info) {
            dataList.add(new WheelPickerBean(area.areaId, area.areaName));
        }
        WheelPickerUtils.getInstance().initCustomOptionPicker(getAty(), "", dataList, (options1) -> {
            pid = dataList.get(options1).id;
            getCity();
            String context = tvCity.getText().toString() + dataList.get(options1).getContext();
            tvCity.setText(context);
        });
    }

    /**
     * Returns silently without a login. Otherwise it checks phone, holder name, card number, SMS
     * code, bank and region in that order, and stops with a toast at the first failure. It then
     * sends the form with the login token. Success shows the server message and finishes the
     * screen; other statuses and errors show a toast and keep the form.
     */
    private void addCard() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入持卡人姓名", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtNumber.getText().toString())) {
            showToast("请输入银行卡号", 4);
            return;
        }
        // A card number needs at least 15 characters and must start with "62". A 16-digit number
        // starting "6222" passes; a 14-digit number, or one starting "4", fails.
        if (mEtNumber.getText().length() < 15 || !mEtNumber.getText().toString().startsWith("62")) {
            showToast("银行卡号有误", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("请输入短信验证码", 4);
            return;
        }
        // The bank counts as chosen when the bank field has text, and only the dialog's item tap
        // sets that text.
        if (TextUtils.isEmpty(mTvBank.getText().toString())) {
            showToast("请选择发卡银行", 4);
            return;
        }
        // pid is "0" until an area is chosen, and empty between tapping the region field and
        // choosing an area.
        if (TextUtils.isEmpty(pid) || "0".equals(pid)) {
            showToast("请设置银行地区", 4);
            return;
        }
        // accAreaId carries pid, the deepest area picked.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("accTargetId", bankId);
        map.put("accAreaId", pid);
        map.put("accNo", mEtNumber.getText().toString());
        map.put("accUser", mEtName.getText().toString());
        map.put("accPhone", mEtPhone.getText().toString());
        map.put("smsCode", mEtCode.getText().toString());
        HttpFactory.getInstance().addCard(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Requests an SMS code for the entered phone with the login token. It returns silently without
     * a login and applies the same phone checks as addCard.
     */
    private void getCode() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        // An error or any status other than "9999" shows its message, and the countdown does not
        // start.
        HttpFactory.getInstance().getCardCode(AppDiskCache.getLogin().token, phone)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        mCountDownUtil.start();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Without a login it shows a toast and opens LoginActivity instead. Otherwise it loads the
     * bank list, passing "1" as given. A null list closes the dialog with a toast and leaves
     * bankLists empty. Any other list replaces bankLists and refreshes the dialog's adapter.
     */
    private void getBankList() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getBankList(AppDiskCache.getLogin().token, "1")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (data.info.list == null) {
                            DialogUtils.dismiss();
                            showToast("无可选择的银行！", 2);
                            return;
                        }
                        bankLists.clear();
                        bankLists.addAll(data.info.list);
                        // showBankDialog created this adapter before it sent the request, so this
                        // updates the adapter in the open dialog.
                        bankSelectAdapter.setNewData(bankLists);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_add_bank;
    }
}
