/*
 * Creates the subclass's ViewModel during initVM and stores it in viewModel before calling
 * registerObserve, so observers are registered after the field is set.
 */
package com.dy.yzjs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.ClassUtil;

//封装配合viewmodel使用，省略储存viewmodel麻烦
public abstract class BaseVMActivity<VM extends ViewModel> extends BaseActivity {
    protected VM viewModel;
    @Override
    public void initVM() {
        super.initVM();
        initViewModel();
        registerObserve();
    }

    /**
     * 观察者实现
     */
    public abstract void registerObserve() ;

    /**
     * 取得ViewModel类型并创建实例
     */
    private void initViewModel() {
        // A null class leaves viewModel null, yet registerObserve still runs.
        Class vmClass = ClassUtil.getViewModel(this);
        if (vmClass != null) {
            // Scoped to this activity, so a configuration change returns the existing instance.
            viewModel = (VM) new ViewModelProvider(this).get(vmClass);
        }

    }
}
