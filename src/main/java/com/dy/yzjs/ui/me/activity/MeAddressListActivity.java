/*
 * Shows the user's addresses in a paged list with pull-to-refresh and load-more. mType, read from
 * the intent, decides whether tapping a row picks it. A pick is posted on EventBus and closes the
 * screen. Deleting asks for confirmation, then calls the server and refreshes; edit and add open
 * AddOrEditAddressActivity. The list reloads from page 1 on every resume, and page is the shared
 * cursor that load-more raises and failed requests lower. On destroy DayTaskUtil.getList runs with
 * the application context.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.AddressAdapter;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeAddressListActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private AddressAdapter mAdapter;
    /**
     * Page last requested, starting at 1. getList sends it as text.
     */
    private int page = 1;
    /**
     * Mode from the launching intent. "0" ignores item taps, "1" posts the address id as
     * SELECT_ADDRESS, "2" posts the whole item as SELECT_ADDRESS_MORE and "3" posts the address id
     * as SELECT_ADDRESS_INTEGRAL. The picking modes then finish.
     */
    private String mType = "0";

    @Override
    public void initView() {
        // A non-null intent value must be a String, or the cast throws ClassCastException.
        if (getIntentData() != null) {
            mType = (String) getIntentData();
        }
        mAdapter = new AddressAdapter(R.layout.item_address_layout, this);
        // The empty layout is shown while the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_address_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the request; a failed request steps it back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType.equals("0")) {

            } else if (mType.equals("1")) {
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_ADDRESS, mAdapter.getData().get(position).addressId));
                finish();
            } else if (mType.equals("2")) {
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_ADDRESS_MORE, mAdapter.getData().get(position)));
                finish();
            } else if (mType.equals("3")) {
                EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_ADDRESS_INTEGRAL, mAdapter.getData().get(position).addressId));
                finish();
            }
        });
        // Delete and edit buttons work in every mode. Delete asks for confirmation first, and edit
        // passes the row's address id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_del) {
                showDeleteDialog(mAdapter.getData().get(position).addressId);
            } else if (view.getId() == R.id.tv_edit) {
                startAct(getAty(), AddOrEditAddressActivity.class, mAdapter.getData().get(position).addressId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from page 1, so changes made in
        // AddOrEditAddressActivity appear on return.
        page = 1;
        getList();
    }

    /**
     * Opens a centered confirmation prompt. Both buttons close it, and only the confirm button
     * goes on to delete.
     */
    private void showDeleteDialog(String addressId) {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((v, position) -> {
                    TextView title = v.findViewById(R.id.prompt_title);
                    TextView content = v.findViewById(R.id.prompt_content);
                    TextView cancel = v.findViewById(R.id.prompt_cancel);
                    TextView sure = v.findViewById(R.id.prompt_sure);
                    title.setText("提示");
                    content.setText("你确定要删除地址吗？");
                    cancel.setOnClickListener(v1 -> DialogUtils.dismiss());
                    sure.setOnClickListener(v1 -> {
                        DialogUtils.dismiss();
                        delAddress(addressId);
                    });
                })
                .show();
    }

    /**
     * Without a login it shows a toast and opens LoginActivity. On success autoRefresh triggers
     * onRefresh, which reloads from page 1.
     */
    private void delAddress(String addressId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().delAddress(AppDiskCache.getLogin().token, addressId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        mRefresh.autoRefresh();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Returns without a request when there is no login. Otherwise it fetches the page held in page
     * with the login token.
     */
    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getAddressList(AppDiskCache.getLogin().token, "" + page)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // An empty first page clears the list and turns off load-more. Later pages
                        // with no info end load-more; other later pages go to SmartRefreshUtils.
                        if (page == 1 && (data.info == null || data.info.list == null)) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                            mAdapter.setNewData(new ArrayList<>());
                        } else if (data.info == null) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Passes the requested page, the server's page value parsed as an int,
                            // the new items, the adapter and the layout to
                            // SmartRefreshUtils.loadMore.
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // A failed load of page 3 sets page back to 2, so the next load-more asks
                        // for 3 again. Page 1 is never lowered.
                        if (page > 1) page--;
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    /**
     * Opens AddOrEditAddressActivity with no address id, unlike the edit button, which passes one.
     */
    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        startAct(getAty(), AddOrEditAddressActivity.class);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_address_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application context is passed because it outlives this activity.
        DayTaskUtil.getList(getApplicationContext());
    }
}
