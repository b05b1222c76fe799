/*
 * Base screen whose onCreate runs in a fixed order: set the layout, bind views with ButterKnife,
 * read the passed data, then call initVM and initView. startAct here and in BaseFragment builds
 * intents through intentOf, which stores one data object under INTENT_DATA; the next screen's
 * onCreate reads it back from there. onDestroy closes the shared loading dialog and unbinds views.
 */
package com.example.mybase.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mybase.utils.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础 Activity：加载 intiLayout() 的布局、绑定控件、取出上个页面传来的数据，再调用 initView()。
 * 页面之间的数据放在 Intent 的 "Data" 里。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String INTENT_DATA = "Data";

    /**
     * 上个页面通过 startAct 传来的数据，没有时为 null
     */
    public Object mIntentData;

    private Unbinder unbinder;
    private Dialog loadingDialog;

    public abstract int intiLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Binding needs the inflated layout, and the data must be read before initVM and initView
        // so both can use it.
        unbinder = ButterKnife.bind(this);
        mIntentData = getIntent().getExtras() == null ? null : getIntent().getExtras().get(INTENT_DATA);
        initVM();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog's window from outliving the activity; unbind
        // then clears the bound view fields.
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * initView() 之前调用，供 ViewModel 页面创建 ViewModel
     */
    public void initVM() {
    }

    public BaseActivity getAty() {
        return this;
    }

    public Object getIntentData() {
        return mIntentData;
    }

    /**
     * @param type 1 成功 2 失败 3 警告 4 提示 5 普通
     */
    public void showToast(String msg, int type) {
        ToastUtils.show(this, msg, type);
    }

    public void showLog(String msg) {
        // String.valueOf turns a null msg into the text null.
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    /**
     * 沉浸式状态栏
     *
     * @param lightMode true 状态栏深色文字，false 浅色文字
     */
    public void initToolBar(boolean lightMode) {
        QMUIStatusBarHelper.translucent(this);
        if (lightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    public void showLoadingDialog() {
        // Nothing is shown while the activity is finishing; the dialog is created once and reused,
        // and show is skipped if it is already up.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startAct(Activity activity, Class<?> cls) {
        startAct(activity, cls, null);
    }

    public void startAct(Activity activity, Class<?> cls, Object data) {
        activity.startActivity(intentOf(activity, cls, data));
    }

    public void startAct(Activity activity, Class<?> cls, Object data, int requestCode) {
        activity.startActivityForResult(intentOf(activity, cls, data), requestCode);
    }

    static Intent intentOf(android.content.Context context, Class<?> cls, Object data) {
        Intent intent = new Intent(context, cls);
        // Parcelable is tested first, so an object that is both Parcelable and Serializable uses
        // the Parcelable overload. Any other non-null object must be Serializable, or the cast
        // throws ClassCastException. Null adds no extra, so the next screen sees mIntentData as
        // null.
        if (data instanceof Parcelable) {
            intent.putExtra(INTENT_DATA, (Parcelable) data);
        } else if (data != null) {
            intent.putExtra(INTENT_DATA, (Serializable) data);
        }
        return intent;
    }
}
