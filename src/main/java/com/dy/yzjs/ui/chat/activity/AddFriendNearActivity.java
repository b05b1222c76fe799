/*
 * Pages a list of nearby users from the server, filtered by sex and centred on the device's
 * location. initView wires the adapter and the refresh and load-more callbacks, then starts
 * location. The first list request is made only after a successful fix sets seat to
 * "longitude,latitude". page and sex are shared by every trigger: refresh and each filter choice
 * reset page to 1, load-more advances it, and a failed request steps it back. The bottom dialog
 * from more() sets the filter or calls clearOut, which closes the screen once the server accepts
 * it.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.NearListAdapter;
import com.dy.yzjs.ui.chat.enity.NearListData;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AddFriendNearActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private NearListAdapter adapter;
    /**
     * Empty until a location fix arrives; longitude comes first, as in "120.1,30.2".
     */
    private String seat = "";
    private int page = 1;
    /**
     * "0" is sent for all users; the dialog sets "1" or "2" for its two single-sex options.
     */
    private String sex = "0";

    @Override
    public int intiLayout() {
        return R.layout.activity_add_friend_near;
    }

    @Override
    public void initView() {
        adapter = new NearListAdapter(R.layout.item_near_list);
        // The lambda's parameter shadows the field, hence this.adapter. An is_friend of "0" opens
        // the add screen, and any other value opens the friend screen; both get the MD5 of the
        // userId.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if ("0".equals(this.adapter.getData().get(i).getIs_friend()))
                startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(this.adapter.getData().get(i).getUserId()));
            else
                startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(this.adapter.getData().get(i).getUserId()));
        });
        recyclerView.setAdapter(adapter);
        // Shown while the adapter's list is empty, including before the first response.
        adapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page += 1;
                getNearList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                getNearList();
            }
        });
        initLocation();
    }

    /**
     * Builds a bottom dialog with 30 px side and 60 px bottom padding. Its child views are wired
     * in the callback, once the layout has been inflated.
     */
    public void more(View view) {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_near_type)
                .setOnChildViewclickListener((dialogView, id) -> {
                    TextView cancel = dialogView.findViewById(R.id.tv_cancel);
                    // Each choice dismisses the dialog first, then changes state.
                    dialogView.findViewById(R.id.tv_boy).setOnClickListener(view2 -> {
                        DialogUtils.dismiss();
                        // A filter change restarts at page 1, so the new results replace the old
                        // list and are not appended.
                        sex = "1";
                        page = 1;
                        getNearList();
                    });
                    dialogView.findViewById(R.id.tv_girl).setOnClickListener(view2 -> {
                        DialogUtils.dismiss();
                        sex = "2";
                        page = 1;
                        getNearList();
                    });
                    dialogView.findViewById(R.id.tv_all).setOnClickListener(view2 -> {
                        DialogUtils.dismiss();
                        sex = "0";
                        page = 1;
                        getNearList();
                    });
                    // The clean option does not reload; clearOut closes the screen on success.
                    dialogView.findViewById(R.id.tv_clean).setOnClickListener(view2 -> {
                        DialogUtils.dismiss();
                        clearOut();
                    });
                    cancel.setOnClickListener(view2 -> DialogUtils.dismiss());
                }).show();
    }

    private void initLocation() {
        AmapLocationUils.initLocation(this, aMapLocation -> {
            // Null results are ignored, and the next callback is waited for.
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    // Location is stopped after the first successful fix, so this callback starts
                    // the list only once.
                    AmapLocationUils.stopLocation();
                    seat = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    getNearList();
                } else {
                    showLog("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    showToast("定位失败", 5);
                    // Without a location the list cannot be requested, so the screen closes.
                    finish();
                }
            }
        });
    }

    private void getNearList() {
        HttpFactory.getInstance().nearFriendList(AppDiskCache.getLogin().token, seat, sex, page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Both indicators are stopped on every response, whichever gesture started the
                    // request.
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals("9999", data.getStatus())) {
                        // A success with no info leaves the list and page unchanged.
                        if (data.getInfo() == null) return;
                        // Passes the current page, the server's total page count and the new items
                        // to the helper, which fills the adapter and the load-more state.
                        SmartRefreshUtils.loadMore(adapter, page, Integer.parseInt(data.getInfo().getPagenum()), data.getInfo().getList(), refreshLayout);
                    } else {
                        // Rolls back a failed load-more: if page 3 fails it returns to 2, so the
                        // next pull asks for 3 again. Page never drops below 1.
                        if (page > 1) page -= 1;
                        showToast(data.getMessage(), 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page -= 1;
                    showToast(e.getMessage(), 5);
                }));
    }

    private void clearOut() {
        HttpFactory.getInstance().nearDealStatus(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Success closes the screen; a failure keeps it open with the server's
                    // message.
                    if (TextUtils.equals("9999", data.status))
                        finish();
                    else showToast(data.message, 5);
                }, e -> showToast(e.getMessage(), 5)));
    }
}
