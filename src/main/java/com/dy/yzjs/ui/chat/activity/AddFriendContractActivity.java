/*
 * Reads the device's phone contacts, uploads them with the search text, and shows the server's
 * reply grouped under headings with a side index. getContracts picks the route: it reuses
 * contractsStr if already built, otherwise it asks for READ_CONTACTS and calls getPhone, which
 * builds the JSON and calls upContracts. Names holding characters that getIsEmoji flags are masked
 * before upload and restored from emojiMap when the reply arrives, keyed by phone number. Once
 * contractsStr exists, later refreshes and searches reuse it instead of reading contacts again.
 */
package com.dy.yzjs.ui.chat.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.AddContactBookAdapter;
import com.dy.yzjs.ui.chat.adapter.PinYinIndexAdapter;
import com.dy.yzjs.ui.chat.enity.ContractFriendList;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendContractActivity extends BaseActivity {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.layout_title1)
    RelativeLayout layoutTitle1;
    @BindView(R.id.layout_title2)
    LinearLayout layoutTitle2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_index)
    RecyclerView recyclerIndex;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private AddContactBookAdapter contactBookAdapter;
    private PinYinIndexAdapter indexAdapter;
    /**
     * Rows are phone numbers, so a contact with two numbers yields two rows.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    /**
     * These are the column names for the phone number and display name, read by position in
     * getPhone: index 0 is NUM and index 1 is NAME.
     */
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    /**
     * The JSON of all contacts built by getPhone, sent with every later request.
     */
    private String contractsStr;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend_contract;
    }

    @Override
    public void initView() {
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getContracts();
                return true;
            }
            return false;
        });

        // Only pull-to-refresh is offered. It reruns getContracts, which reuses the cached
        // contacts.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getContracts();
        });
        // A type of "add" or "0" opens AddFriendDetailActivity and anything else opens
        // FriendDetailActivity; either way the userId is MD5-hashed first.
        contactBookAdapter = new AddContactBookAdapter(R.layout.item_contact_code, (type, userId) -> {
            if ("add".equals(type) || "0".equals(type)) {
                startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
            } else {
                startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(userId));
            }
        });
        recyclerView.setAdapter(contactBookAdapter);
        indexAdapter = new PinYinIndexAdapter(R.layout.item_pin_yin_index);
        recyclerIndex.setAdapter(indexAdapter);
        // Index entry i comes from group i of the reply, which is also item i of
        // contactBookAdapter.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            recyclerView.scrollToPosition(position);
        });
        contactBookAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        getContracts();
    }

    private void upContracts() {
        // The whole contact list goes with every search; only the search text changes between
        // calls.
        HttpFactory.getInstance().contactInfo(AppDiskCache.getLogin().token, editSearch.getText().toString(), contractsStr)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(response -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals("9999", response.getStatus())) {
                        if (response.getInfo() != null) {
                            for (ContractFriendList.InfoBean bean : response.getInfo()) {
                                for (ContractFriendList.InfoBean.ListBean listBean : bean.getList()) {
                                    // Puts back the unmasked name for any phone that getPhone
                                    // recorded in emojiMap.
                                    if (!StringUtils.isEmpty(emojiMap.get(listBean.getContact_phone()))) {
                                        listBean.setContact_name(emojiMap.get(listBean.getContact_phone()));
                                    }
                                }
                            }
                        }
                        contactBookAdapter.setNewData(response.getInfo());
                        // A null list still reaches setNewData and clears the screen, but it
                        // leaves the index adapter unchanged.
                        if (response.getInfo() == null) {
                            return;
                        }
                        List<String> strings = new ArrayList<>();
                        for (ContractFriendList.InfoBean infoBean : response.getInfo()) {
                            strings.add(infoBean.getChart());
                        }
                        indexAdapter.setNewData(strings);
                    } else {
                        showToast(response.getMessage(), 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    showToast(e.getMessage(), 5);
                }));
    }

    private void getContracts() {
        // The cached JSON skips both the permission check and the contacts query.
        if (!StringUtils.isEmpty(contractsStr)) {
            upContracts();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                //说明已经获取到读取联系人的权限
                getPhone();
            } else {
                // Stops the spinner because no request runs until the permission result arrives.
                refreshLayout.finishRefresh();
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS,}, 1);
            }
        } else {
            getPhone();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission itself instead of reading grantResults or the request code. A
        // denial sends no request.
        if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            getPhone();
        }
    }


    public void getPhone() {
        //这里需要注意哦~需要在清单文件中添加读取联系人的权限
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        Map<String, Object> params = new HashMap<>();
        int i = 0;
        while (cursor.moveToNext()) {
            Map<String, String> number = new HashMap<>();
            // A null display name becomes "", so the masking loop below does not run for it.
            String name = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll(" ", "");
            // Spaces and hyphens are stripped, so "555 010-0199" becomes "5550100199", the same
            // form that is sent and used as the emojiMap key.
            String phone = cursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
            // Each flagged char is replaced everywhere in name with '\60', the digit 0. Length is
            // unchanged, so j stays in range. The original space-stripped name is stored under the
            // phone, and a later row with the same number overwrites it.
            for (int j = 0; j < name.length(); j++) {
                if (getIsEmoji(name.charAt(j))) {
                    name = name.replace(name.charAt(j), '\60');
                    emojiMap.put(phone, cursor.getString(1).replaceAll(" ", ""));
                }
            }
            number.put("contact_name", name);
            number.put("contact_phone", phone);
            // Keys are the row counter as a string ("0", "1", ...), so the JSON is an object of
            // numbered entries.
            params.put("" + i, number);
            i++;
        }
        // contractsStr is a finished string before the request starts, so closing the cursor
        // afterwards does not change what is sent.
        contractsStr = GsonUtils.toJson(params);
        upContracts();
        cursor.close();
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Clearing the text and reloading brings back the result with an empty search.
                // tv_search only swaps the bars; the query runs from the keyboard's search key.
                editSearch.getText().clear();
                layoutTitle2.setVisibility(View.GONE);
                layoutTitle1.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                getContracts();
                break;
            case R.id.tv_search:
                layoutTitle2.setVisibility(View.VISIBLE);
                layoutTitle1.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Maps a phone number to the original name for contacts whose names were masked in getPhone;
     * upContracts reads it back.
     */
    Map<String, String> emojiMap = new HashMap<>();

    /**
     * Returns true for any char outside the listed ranges: controls 0x1 to 0x8 and the others
     * below 0x20 apart from tab, line feed and carriage return, the surrogates 0xD800 to 0xDFFF,
     * and 0xFFFE and 0xFFFF. An emoji such as U+1F600 is stored as 0xD83D 0xDE00, so both halves
     * are flagged.
     */
    public boolean getIsEmoji(char codePoint) {
        return !(codePoint == 0x0
                || codePoint == 0x9
                || codePoint == 0xA
                || codePoint == 0xD
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
