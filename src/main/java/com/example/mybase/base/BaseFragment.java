/*
 * Base fragment: onCreateView inflates intiLayout() and binds it with ButterKnife, onViewCreated
 * then calls onViewReallyCreated, and onDestroyView unbinds. Toolbar and loading calls go to the
 * host when it is a BaseActivity, and startAct builds intents through BaseActivity.intentOf.
 */
package com.example.mybase.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.mybase.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础 Fragment：加载 intiLayout() 的布局、绑定控件，视图建好后调用 onViewReallyCreated()。
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    private Unbinder unbinder;

    protected abstract int intiLayout();

    protected abstract void onViewReallyCreated(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set on attach, so mContext is null before the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(intiLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so bound fields are ready to use here.
        onViewReallyCreated(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding when the view is destroyed, not the fragment, clears view fields while the
            // fragment itself may remain, for example on the back stack.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public Fragment getFragment() {
        return this;
    }

    public void showToast(String msg, int type) {
        ToastUtils.show(mContext, msg, type);
    }

    public void showLog(String msg) {
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    public void initToolBar(boolean lightMode) {
        // With any other host activity these calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).initToolBar(lightMode);
        }
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void startAct(Fragment fragment, Class<?> cls) {
        startAct(fragment, cls, null);
    }

    public void startAct(Fragment fragment, Class<?> cls, Object data) {
        // requireContext throws if the fragment is not attached; starting from the fragment sends
        // the result of the requestCode variant to the fragment's onActivityResult.
        fragment.startActivity(BaseActivity.intentOf(fragment.requireContext(), cls, data));
    }

    public void startAct(Fragment fragment, Class<?> cls, Object data, int requestCode) {
        fragment.startActivityForResult(BaseActivity.intentOf(fragment.requireContext(), cls, data), requestCode);
    }
}
