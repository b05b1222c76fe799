/*
 * Shows a report form as a bottom sheet: a grid of reasons fetched from the server, a text field
 * and an image slot, all posted together as one report. The host activity registers itself through
 * one of the three setters, so a tap on the image asks that host to pick a picture. The picked
 * image comes back over EventBus as an EventImageData and is shown as a preview, while setPath
 * separately stores the uploaded path and shows it. setId must be called before submitting,
 * because addReport sends that id and type along with the chosen reason, text and path.
 */
package com.dy.yzjs.ui.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerOneActivity;
import com.dy.yzjs.ui.live.adapter.ReportAdapter;
import com.dy.yzjs.ui.live.data.EventImageData;
import com.dy.yzjs.ui.live.data.ReportData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportFragment extends BottomSheetDialogFragment {


    /**
     * Text of the chosen reason. It stays null until a grid item is tapped, and submitting is
     * refused while it is empty.
     */
    private String detail = null;
    /**
     * Assigned in onStart and null before that; both the back tap and a successful submit hide the
     * sheet through it.
     */
    BottomSheetBehavior<FrameLayout> behavior;
    private RecyclerView recyclerView;
    private ReportAdapter adapter;
    /**
     * Index of the highlighted reason. It starts at 0, so the first tap clears item 0's flag
     * before marking the tapped one.
     */
    private int selectPosition;
    private EditText edInfo;
    private RoundedImageView ivReport;
    private TextView tvSub;
    private Context mContext;
    private String id, path;
    private int type;
    private View view;
    /**
     * When the image is tapped, every host among these three that is non-null gets a choosePicture
     * call.
     */
    public VideoPlayerActivity playerActivity;
    public VideoPlayerOneActivity videoPlayerOneActivity;
    public ShopLiveActivity shopLiveActivity;

    public void setShopLiveActivity(ShopLiveActivity shopLiveActivity) {
        this.shopLiveActivity = shopLiveActivity;
    }

    public void setPlayerActivity(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    public void setPlayerOneActivity(VideoPlayerOneActivity videoPlayerOneActivity) {
        this.videoPlayerOneActivity = videoPlayerOneActivity;
    }

    public static ReportFragment getInstance() {
        return new ReportFragment();
    }

    /**
     * Uses ivReport, so it only works after onCreateView has run. The stored path is what
     * addReport uploads, and the preview is loaded from the server location built from it.
     */
    public void setPath(String path) {
        this.path = path;
        Glide.with(getActivity()).load("https://files.example/" + path).apply(new RequestOptions().centerCrop()).into(ivReport);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog content is attached, so the sheet container can be found. Clearing
        // its background lets the inflated layout's own background show through.
        BottomSheetDialog bottomsheetdialog = (BottomSheetDialog) getDialog();
        bottomsheetdialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomsheet = (FrameLayout) bottomsheetdialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomsheet != null) {
            //改变 bottomsheet 的高度
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomsheet.getLayoutParams();
            // Container height and peek height use the same value, so the sheet opens expanded at
            // two thirds of the screen and its container is fixed at that height.
            layoutParams.height = getPeekHeight();
            bottomsheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomsheet);
            behavior.setPeekHeight(getPeekHeight());//设置BottomSheetDialog初始高度
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ((ImageView) view.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                }
            });
        }

    }

    /**
     * Integer division rounds the third down, so the result is rounded up. For a 1920-pixel screen
     * the height is 1920 - 640 = 1280; for 1000 pixels it is 1000 - 333 = 667.
     */
    protected int getPeekHeight() {

        //获取当前屏幕高度;
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //设置弹窗高度为屏幕高度的2/3
        return peekHeight - peekHeight / 3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // The guard stops a recreated view from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = inflater.inflate(R.layout.fragment_report_video, container, false);
        initViews(view);
        return view;
    }

    public void setId(String id, int type) {
        this.id = id;
        this.type = type;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted object but acts only on EventImageData, loading its local file as the
     * preview. The path field is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object data) {
        if (data instanceof EventImageData) {
            EventImageData imageData = (EventImageData) data;
            Glide.with(getActivity()).load(imageData.local).apply(new RequestOptions().centerCrop()).into(ivReport);
        }
    }

    private void initViews(View inflate) {
        recyclerView = inflate.findViewById(R.id.recyclerView);
        edInfo = inflate.findViewById(R.id.ed_info);
        ivReport = inflate.findViewById(R.id.iv_report);
        tvSub = inflate.findViewById(R.id.tv_sub);
        // Hands picking to whichever hosts were set. If none is set, the tap does nothing.
        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerActivity != null)
                    playerActivity.choosePicture();
                if (videoPlayerOneActivity != null)
                    videoPlayerOneActivity.choosePicture();
                if (shopLiveActivity != null)
                    shopLiveActivity.choosePicture();

            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = edInfo.getText().toString();
                // The reason is checked before the text, so when both are missing only the reason
                // prompt appears.
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.show(getContext(), "请选择举报原因");
                } else if (TextUtils.isEmpty(info)) {
                    ToastUtils.show(getContext(), "请填写举报理由");
                } else {
                    // Submit stays disabled until the request returns, in either the success or
                    // the error listener, so repeated taps cannot post duplicate reports.
                    tvSub.setEnabled(false);
                    addReport(info);
                }
            }
        });
        adapter = new ReportAdapter(R.layout.layout_report_item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the old and the new row are redrawn. Tapping the row that is already
                // selected clears and then re-sets the same item, so it stays selected.
                ReportFragment.this.adapter.getData().get(selectPosition).isSelect = false;
                ReportFragment.this.adapter.notifyItemChanged(selectPosition);
                selectPosition = position;
                ReportFragment.this.adapter.getData().get(selectPosition).isSelect = true;
                ReportFragment.this.adapter.notifyItemChanged(selectPosition);
                detail = ReportFragment.this.adapter.getData().get(selectPosition).detail;
            }
        });
        adapter.setFragment(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        // Reasons are fetched once each time the view is created; the grid stays empty until they
        // arrive.
        getReport();
    }

    private void addReport(String info) {
        // Reads the ID straight from AppDiskCache.getLogin(), sends the chosen reason and typed
        // text, and ties the subscription to this fragment through HttpObserver.life.
        HttpFactory.getInstance().reportAdd(AppDiskCache.getLogin().ID, type, detail, info, id + "", path).compose(HttpObserver.schedulers(mContext)).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                // Submit is re-enabled before the status is checked, so another attempt is always
                // possible. Only status "9999" hides the sheet; any other status just shows the
                // server message and leaves the form open.
                tvSub.setEnabled(true);
                if (TextUtils.equals(data.status, "9999")) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    ToastUtils.show(getActivity(), data.getMessage());
                } else {
                    ToastUtils.show(getActivity(), data.getMessage());
                }

            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                tvSub.setEnabled(true);
                // Any request failure shows a fixed retry toast; the typed text and the selected
                // reason are kept.
                ToastUtils.show(getActivity(), "举报失败，请重试");

            }
        }));
    }

    private void getReport() {
        HttpFactory.getInstance().getReport().compose(HttpObserver.schedulers(mContext)).as(HttpObserver.life(this)).subscribe(new HttpObserver<ReportData>(new HttpSuccessListener<ReportData>() {
            @Override
            public void success(ReportData data) {
                // Replaces the grid contents. A failure shows a toast, and the grid stays empty.
                adapter.setNewData(data.info);

            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                ToastUtils.show(getActivity(), "获取举报原因失败，请重试");
            }
        }));
    }
}
