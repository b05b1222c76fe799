/*
 * Shows a bottom sheet with one switch that sets whether a video may be downloaded. The caller
 * passes the video with setData before the view is built, and initViews seeds the switch from its
 * download flag. Each toggle stores 0 or 1 in download and calls setAuth, which sends that value
 * to the server and posts an EventBaseData on EventBus when the request succeeds. The fragment
 * registers on EventBus in onCreateView and unregisters in onDestroy.
 */
package com.dy.yzjs.ui.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerOneActivity;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthFragment extends BottomSheetDialogFragment {
    private View view;
    private Context mContext;

    /**
     * Set in onStart once the sheet container is found; if the container is missing it stays null
     * and the back button is never wired.
     */
    BottomSheetBehavior<FrameLayout> behavior;

    public void setShopLiveActivity(ShopLiveActivity shopLiveActivity) {
        this.shopLiveActivity = shopLiveActivity;
    }

    public ShopLiveActivity shopLiveActivity;

    public void setPlayerActivity(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    public VideoPlayerActivity playerActivity;

    public VideoPlayerOneActivity videoPlayerOneActivity;

    public void setPlayerOneActivity(VideoPlayerOneActivity videoPlayerOneActivity) {
        this.videoPlayerOneActivity = videoPlayerOneActivity;
    }

    public static AuthFragment getInstance() {
        return new AuthFragment();
    }

    /**
     * Must be set before onCreateView for the switch to start in the right state; setAuth reads
     * its id on every toggle.
     */
    VideoDetailData videoInfo;

    public void setData(VideoDetailData videoInfo) {
        this.videoInfo = videoInfo;
    }

    Switch sw_download;

    /**
     * Holds 1 when the switch is on and 0 when it is off; setAuth sends this value.
     */
    int download;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    /**
     * 将bottomSheetDialog的背景设为透明，并设置高度与展开状态。
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so view is already inflated when the back button is
        // looked up below.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

            // The layout height and the peek height share one value, so the sheet has the same
            // size when peeking and when expanded.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ((ImageView) view.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                }
            });
        }
    }

    /**
     * 获取bottomSheetDialog的高度（屏幕高度的三分之二）。
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        // Uses integer division: 1920 px gives 1920 - 640 = 1280, and 1000 px gives 1000 - 333 =
        // 667, so any remainder rounds the result up.
        return peekHeight - peekHeight / 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();

        // EventBus throws when the same subscriber registers twice, and onCreateView can run again
        // for a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = inflater.inflate(R.layout.fragment_auth, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the subscription lasts across view
        // recreation.
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View view) {
        sw_download = view.findViewById(R.id.sw_download);
        // Maps the switch state to 1 or 0 and sends it at once whenever it differs from download.
        sw_download.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == (download == 1)) {
                return;
            }
            if (isChecked) {
                download = 1;
            } else {
                download = 0;
            }
            setAuth();
        });
        // Without videoInfo, download keeps its default of 0 and the switch keeps its layout
        // state.
        if (videoInfo != null) {
            download = videoInfo.download;
            if (videoInfo.download == 1) {
                sw_download.setChecked(true);
            } else {
                sw_download.setChecked(false);
            }
        }

    }

    private void setAuth() {
        HttpFactory.getInstance()
                .downloadVideo(videoInfo.id + "", download)
                .compose(HttpObserver.schedulers(mContext))
                .as(HttpObserver.life(AuthFragment.this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<Object>() {
                    @Override
                    public void success(Object data) {
                        // Posts the video id as a string with code 10, and only after the request
                        // succeeds.
                        EventBus.getDefault().post(new EventBaseData(videoInfo.id + "", 10));

                    }
                }, new HttpErrorListener() {
                    // On error the switch and download go back to the previous value and no event
                    // is posted.
                    @Override
                    public void error(Throwable t) {
                        download = download == 1 ? 0 : 1;
                        sw_download.setChecked(download == 1);
                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object object) {
    }


}
