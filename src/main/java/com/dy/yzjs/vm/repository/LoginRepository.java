/*
 * Sends the login parameters through HttpFactory on the HttpObserver schedulers and posts the
 * outcome into the LiveData the caller passes in. Success posts a bean-wrapping LoginData, and
 * failure posts one that holds the code and message. Nothing here keeps the subscription.
 */
package com.dy.yzjs.vm.repository;

import androidx.lifecycle.MutableLiveData;

import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.example.mybase.base.BaseObserver;
import com.example.mybase.http.HttpObserver;

import java.util.concurrent.ConcurrentHashMap;

public class LoginRepository {

    public void login(ConcurrentHashMap<String, Object> params, MutableLiveData<LoginData> data) {
        HttpFactory.getInstance().getLogin(params).compose(HttpObserver.schedulers()).subscribe(new BaseObserver<LoginInfoBean>() {
            @Override
            protected void onSuccess(LoginInfoBean bean) {
                data.postValue(new LoginData(bean));
            }

            @Override
            protected void onFail(String msg, int code) {
                super.onFail(msg, code);
                data.postValue(new LoginData(code + "", msg));
            }
        });
    }
}
