/*
 * Lets the user create a shipping address, or edit one when the screen is opened with an address
 * id as its intent data. In edit mode getInfo fills the form and the stored area id from the
 * server. Tapping the area field clears both and starts getArea at the root id "0", which walks
 * the region tree one picker per level until a level has no children. save checks name, phone,
 * area and detail in that order and stops at the first failure with a toast; otherwise it posts
 * one field map to the add or edit endpoint and closes on success. mAreaId is the state these
 * paths share: empty means no complete area has been chosen.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.WheelPickerBean;
import com.example.mybase.utils.WheelPickerUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 新增或编辑收货地址。没有传数据时新增；传入 addressId（String）时编辑该地址。
 * 地区一级一级地选，选到没有下一级为止。
 */
public class AddOrEditAddressActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mTvArea;
    private EditText mEtAddress;
    private CheckBox mCbDefault;
    private String mAddressId;
    /**
     * Id of the finest region picked, or of the stored address in edit mode. It stays empty until
     * a pick chain reaches a level with no children, and save refuses to submit while it is empty.
     */
    private String mAreaId = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    public void initView() {
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mTvArea = findViewById(R.id.tv_area);
        mEtAddress = findViewById(R.id.et_address);
        mCbDefault = findViewById(R.id.cb_default);
        // The intent data must be a String or null. Null selects add mode, and the same null test
        // later picks the title, whether details are loaded and which endpoint save calls.
        mAddressId = (String) getIntentData();
        ((TextView) findViewById(R.id.tv_title)).setText(mAddressId == null ? "新增收货地址" : "编辑收货地址");
        mTvArea.setOnClickListener(v -> {
            // Clearing the id and the text before re-picking means a chain the user abandons
            // halfway leaves mAreaId empty, so save blocks instead of sending a stale id.
            mAreaId = "";
            mTvArea.setText("");
            getArea("0");
        });
        findViewById(R.id.tv_save).setOnClickListener(this::save);
        if (mAddressId != null) {
            getInfo();
        }
    }

    private void getInfo() {
        // Without a login there is no token to send, so the form simply stays empty.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getAddressInfo(AppDiskCache.getLogin().token, mAddressId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        mEtName.setText(data.info.userName);
                        mEtPhone.setText(data.info.userPhone);
                        mTvArea.setText(data.info.city);
                        mEtAddress.setText(data.info.userAddress);
                        // Only the exact string "1" counts as default; any other value, including
                        // null, leaves the box unchecked.
                        mCbDefault.setChecked("1".equals(data.info.isDefault));
                        // Taking the stored area id means saving without touching the area field
                        // keeps the existing region.
                        mAreaId = data.info.areaId;
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * 取 pid 的下一级地区；有下一级就弹出选择，没有则 mAreaId 就是选好的地区
     */
    private void getArea(String pid) {
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // A level with no children ends the walk, and pid, the id the user tapped
                        // last, becomes the area. The root "0" is excluded, so an empty top-level
                        // list never yields an area.
                        if (data.info == null || data.info.size() == 0) {
                            if (!"0".equals(pid)) {
                                mAreaId = pid;
                            }
                        } else {
                            ArrayList<WheelPickerBean> dataList = new ArrayList<>();
                            for (RegisterAreaData.InfoBean area : data.info) {
                                dataList.add(new WheelPickerBean(area.areaId, area.areaName));
                            }
                            // Each pick appends the region name to the text with no separator and
                            // recurses with that region's id. For example, picking a province and
                            // then a city shows both names joined, and the next request asks for
                            // the city's children.
                            WheelPickerUtils.getInstance().initCustomOptionPicker(getAty(), "选择地区", dataList, index -> {
                                mTvArea.setText(mTvArea.getText().toString() + dataList.get(index).getContext());
                                getArea(dataList.get(index).id);
                            });
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    private void save(View view) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToast("请输入收货人", 4);
            return;
        }
        // The phone number is checked and sent untrimmed, unlike the name and detail fields.
        if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
            showToast("手机号码格式不正确", 4);
            return;
        }
        if (TextUtils.isEmpty(mAreaId)) {
            showToast("请选择所在地区", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            showToast("请输入详细地址", 4);
            return;
        }
        // Keys match the request fields the add and edit calls take. addressId is added only in
        // edit mode, so its presence is what marks an update.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("userName", mEtName.getText().toString().trim());
        map.put("userPhone", mEtPhone.getText().toString());
        map.put("areaId", mAreaId);
        map.put("userAddress", mEtAddress.getText().toString().trim());
        map.put("isDefault", mCbDefault.isChecked() ? "1" : "0");
        if (mAddressId != null) {
            map.put("addressId", mAddressId);
        }
        (mAddressId == null ? HttpFactory.getInstance().addAddress(map) : HttpFactory.getInstance().editAddress(map))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // On success the screen closes without setting a result.
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }
}
