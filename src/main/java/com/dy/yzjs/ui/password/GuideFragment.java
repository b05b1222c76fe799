/*
 * Shows one guide page image, loaded by Glide from the url given to newInstance, with the startup
 * image used as placeholder and on error. Only a page created with isShow true reacts to a tap: it
 * stores isFirst as false and lets the host SplashActivity continue into the app.
 */
package com.dy.yzjs.ui.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.SplashActivity;
import com.example.mybase.base.BaseFragment;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_guide)
    ImageView imgGuide;


    /**
     * Arguments must be set through this factory, because both the view setup and the click
     * handler read url and isShow from getArguments.
     */
    public static GuideFragment newInstance(boolean isShow,String url){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShow",isShow);
        bundle.putString("url",url);
        GuideFragment mFragment = new GuideFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    protected void onViewReallyCreated(View view) {
        Glide.with(getActivity())
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.page_startup)
                    .placeholder(R.mipmap.page_startup)
                )
                .load(getArguments().getString("url"))
                .into(imgGuide);
    }

    @OnClick(R.id.iv_guide)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_guide){
            if (getArguments().getBoolean("isShow",false)){
                // The host activity is cast to SplashActivity, so this fragment must be shown only
                // inside that activity.
                SPUtils.getInstance().put("isFirst",false);
                ((SplashActivity) getActivity()).goApp();
            }
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_guide;
    }
}
