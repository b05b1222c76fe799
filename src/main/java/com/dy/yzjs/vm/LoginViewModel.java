/*
 * Exposes password login, quick login by an outside open id, and phone code requests as three
 * LiveData streams for a screen to observe. Password login goes through LoginRepository; the other
 * two call HttpFactory directly and register their subscriptions with the base view model. Results
 * are sent with postValue, so they reach observers on the main thread and only the latest pending
 * value is delivered.
 */
package com.dy.yzjs.vm;

import androidx.lifecycle.MutableLiveData;

import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.vm.repository.LoginRepository;
import com.example.mybase.base.BaseObserver;
import com.example.mybase.base.BaseViewModel;
import com.example.mybase.http.HttpObserver;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

public class LoginViewModel extends BaseViewModel {

    MutableLiveData<LoginData> data = new MutableLiveData<>();
    MutableLiveData<BaseData> dataCode = new MutableLiveData<>();
    MutableLiveData<LoginData> dataWx = new MutableLiveData<>();
    LoginRepository loginRepository = new LoginRepository();

    public void login(ConcurrentHashMap<String, Object> params) {
        loginRepository.login(params, data);
    }

    /**
     * A successful quick login lands in the same data stream as password login, while a failure
     * goes to dataWx, so observers of data only ever see successes from this call.
     */
    public void quickSub(String outOpenId) {
        HttpFactory.getInstance().quickSub(outOpenId).compose(HttpObserver.schedulers()).subscribe(new BaseObserver<LoginInfoBean>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(LoginInfoBean loginInfoBean) {
                data.postValue(new LoginData(loginInfoBean));
            }

            @Override
            protected void onFail(String msg, int code) {
                super.onFail(msg, code);
                dataWx.postValue(new LoginData(code + "", msg));
            }
        });
    }

    public void getLoginCode(String phone) {
        HttpFactory.getInstance().getLoginCode(phone).compose(HttpObserver.schedulers()).subscribe(new BaseObserver<BaseData>() {
            // Left empty; this request reports through the message-and-code callback below
            // instead.
            @Override
            protected void onSuccess(BaseData baseData) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(String msg, int code) {
                super.onSuccess(msg, code);
                dataCode.postValue(new BaseData(code + "", msg));
            }

            @Override
            protected void onFail(String msg, int code) {
                super.onFail(msg, code);
                // Success and failure share dataCode, so observers tell them apart by the code and
                // message.
                dataCode.postValue(new LoginData(code + "", msg));
            }
        });
    }


    public MutableLiveData<LoginData> getData() {
        return data;
    }

    public MutableLiveData<LoginData> getDataWx() {
        return dataWx;
    }

    public MutableLiveData<BaseData> getDataCode() {
        return dataCode;
    }
}
