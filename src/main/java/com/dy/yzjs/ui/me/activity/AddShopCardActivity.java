/*
 * Redeems a shopping card by its password. The trimmed input is sent with the login token; when
 * the server answers "9999", the screen reports RESULT_OK to its caller and closes. An empty input
 * is rejected locally, and any other status or error shows its message.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

//用卡密添加购物卡
public class AddShopCardActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_add_shop_card;
    }

    @Override
    public void initView() {
        EditText etPwd = findViewById(R.id.et_card_pwd);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty and never reaches the
            // server.
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入购物卡密码", 3);
                return;
            }
            HttpFactory.getInstance().getTakeCard(AppDiskCache.getLogin().token, pwd)
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        if ("9999".equals(data.status)) {
                            showToast(data.message, 1);
                            // RESULT_OK is set only on success, so a caller started for a result
                            // can tell whether a card was added.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        });
    }
}
