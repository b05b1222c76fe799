/*
 * Shows one category of the user's group-buy orders, filtered by the type argument, as a paged
 * pull-to-refresh list. Row buttons are routed by groupon and order status to cancel,
 * confirm-receipt, logistics or evaluation actions. Cancelling goes through a bottom dialog whose
 * reasons are fetched into cancelBeanList when it is empty, with the chosen row index kept in
 * cancelP. Cancel and confirm both clear the adapter and reload page 1 on success. getList reads
 * the page counter and rolls it back when a load-more fails.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.CancleAdapter;
import com.dy.yzjs.ui.me.activity.MeAssembleOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.MeLookLogisticsActivity;
import com.dy.yzjs.ui.me.activity.OrderEvaluationActivity;
import com.dy.yzjs.ui.me.adapter.AssembleListAdapter;
import com.dy.yzjs.ui.me.entity.AssembleListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AssembleListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private String mType = "";//全部1.待成团 2.拼团失败 3.待付款 4.待发货 5.待收货 6.待评价 7.已退款
    private AssembleListAdapter mAdapter;
    private int page = 1;
    /**
     * Cancel reasons shared by every cancel dialog; filled by getCancleReason and reused while
     * non-empty, so later dialogs show the same list with its selection flags.
     */
    private List<ReasonData.InfoBean.CancelBean> cancelBeanList = new ArrayList<>();
    /**
     * Recreated each time the cancel dialog opens; getCancleReason pushes fetched reasons into it,
     * so it must exist before that request returns, which the dialog's order of steps ensures.
     */
    private CancleAdapter cancleAdapter;
    /**
     * Index into cancelBeanList of the selected reason, or -1 while none is chosen; it keeps its
     * value across dialogs, together with the row's selected flag.
     */
    private int cancelP = -1;//第几个取消原因

    /**
     * Stores the order type in the arguments bundle under "type", which onViewReallyCreated reads
     * through getArguments without a null check, so create the fragment through this factory.
     */
    public static AssembleListFragment newInstance(String type) {
        AssembleListFragment fragment = new AssembleListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mType = getArguments().getString("type");
        mAdapter = new AssembleListAdapter(R.layout.item_assemble_list_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) ->
                startAct(getFragment(), MeAssembleOrderDetailActivity.class, mAdapter.getData().get(position).orderId));
        // Taps are dispatched on two status strings: grouponsStatus 0 lets tv_btn_1 cancel; when
        // it is 1, orderStatus 0 lets tv_btn_1 cancel, 1 maps tv_btn_2 to confirm receipt and
        // tv_btn_1 to logistics, and 2 maps tv_btn_1 to logistics and, while isAppraise is 0,
        // tv_btn_2 to evaluation. Other combinations ignore the tap.
        mAdapter.setOnItemChildClickListener((adapter, button, position) -> {
            if (mAdapter.getData().get(position).grouponsStatus.equals("0")) {//拼团中
                if (button.getId() == R.id.tv_btn_1)
                    showCancleDialog(position);//取消订单
            } else if (mAdapter.getData().get(position).grouponsStatus.equals("1")) {//拼团成功
                if (mAdapter.getData().get(position).orderStatus.equals("0")) {//待付款
                    if (button.getId() == R.id.tv_btn_1)
                        showCancleDialog(position);//取消订单
                } else if (mAdapter.getData().get(position).orderStatus.equals("1")) {//待发货
                    if (button.getId() == R.id.tv_btn_2)
                        showReceiveDialog(position);//确认收货订单
                    // Logistics opens only when hasExpress is "1", and the first entry of express
                    // then supplies the id; TextUtils.equals also accepts a null hasExpress.
                    if (button.getId() == R.id.tv_btn_1)
                        if (TextUtils.equals(mAdapter.getData().get(position).hasExpress, "1"))
                            startAct(getFragment(), MeLookLogisticsActivity.class, mAdapter.getData().get(position).express.get(0).id);
                } else if (mAdapter.getData().get(position).orderStatus.equals("2")) {//待收货
                    if (button.getId() == R.id.tv_btn_1)
                        if (TextUtils.equals(mAdapter.getData().get(position).hasExpress, "1"))
                            startAct(getFragment(), MeLookLogisticsActivity.class, mAdapter.getData().get(position).express.get(0).id);
                    // isAppraise is compared by calling equals on the field itself, so it must be
                    // non-null for status-2 orders, as grouponsStatus and orderStatus must be for
                    // every row.
                    if (mAdapter.getData().get(position).isAppraise.equals("0")) {//待评价
                        if (button.getId() == R.id.tv_btn_2)
                            startAct(getFragment(), OrderEvaluationActivity.class, mAdapter.getData().get(position).orderId);//评价
                    }
                }

            }

        });
        getList();
    }

    /**
     * Shows a centred yes/no prompt; both buttons dismiss it, and only confirm goes on to call
     * confirmReceiveOrder for the row at position.
     */
    private void showReceiveDialog(int position) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((view, dialogBuider) -> {
                    TextView prompt_title = view.findViewById(R.id.prompt_title);
                    TextView prompt_content = view.findViewById(R.id.prompt_content);
                    TextView prompt_cancel = view.findViewById(R.id.prompt_cancel);
                    TextView prompt_sure = view.findViewById(R.id.prompt_sure);
                    prompt_title.setText("提示");
                    prompt_content.setText("您确定要收货么？");
                    prompt_cancel.setOnClickListener(v -> DialogUtils.dismiss());
                    prompt_sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        confirmReceiveOrder(position);//确认收货
                    });
                }).show();
    }

    /**
     * Shows a bottom sheet listing cancel reasons; confirm requires a picked reason, then cancels
     * the order at position and dismisses.
     */
    private void showCancleDialog(int position) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, dialogBuider) -> {
                    TextView prompt_cancel = view.findViewById(R.id.tv_cancel_close);//关闭
                    TextView prompt_change = view.findViewById(R.id.tv_cancel_confirm);//确定修改
                    prompt_cancel.setText("请选择取消原因");
                    RecyclerView rv_cancle_cause = view.findViewById(R.id.rv_cancle_cause);//原因
                    // A new adapter is bound to the shared list each time the dialog opens, so
                    // selection flags from an earlier dialog still show.
                    cancleAdapter = new CancleAdapter(R.layout.item_cancleorder_cause, cancelBeanList);
                    rv_cancle_cause.setAdapter(cancleAdapter);
                    cancleAdapter.setOnItemClickListener((adapter, view12, pos) -> {//选择原因
                        // Keeps a single selection: clear the previous row's flag, set the tapped
                        // one, redraw, then remember its index; e.g. picking row 2 after row 0
                        // leaves only row 2 selected and cancelP at 2.
                        if (cancelP >= 0) cancelBeanList.get(cancelP).setSelected(false);
                        cancelBeanList.get(pos).setSelected(true);
                        cancleAdapter.notifyDataSetChanged();
                        cancelP = pos;
                    });
                    DrawableUtil.setTextSolidTheme(prompt_change, 0, 3, ContextCompat.getColor(getActivity(), R.color.main_color));
                    prompt_cancel.setOnClickListener(v -> DialogUtils.dismiss());
                    prompt_change.setOnClickListener(v -> {
                        // Blocks cancelling until a reason is chosen; the dialog stays open.
                        if (cancelP < 0) {
                            showToast("请选择原因！", 1);
                            return;
                        }
                        // The order comes from position, while orderCancel reads the reason from
                        // cancelP.
                        orderCancel(position);//取消订单
                        DialogUtils.dismiss();
                    });
                    // Reasons are fetched only while the list is empty, so after the first
                    // successful load every dialog reuses the same list without a request.
                    if (cancelBeanList.size() < 1) getCancleReason();
                }).show();
    }

    /**
     * 取消订单
     *
     * @param p 第几个
     */
    private void orderCancel(int p) {
        // Without a stored login it returns silently, before any loading dialog is shown.
        if (AppDiskCache.getLogin() == null) return;
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("orderId", mAdapter.getData().get(p).orderId);
        // Two separate indexes into two lists: p picks the order row and cancelP picks the reason.
        map.put("reason", cancelBeanList.get(cancelP).getDataVal());
        showLoadingDialog();
        HttpFactory.getInstance().orderCancel(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showToast("取消成功", 1);
                        // The adapter is emptied and reloaded from the first page.
                        mAdapter.getData().clear();
                        page = 1;
                        getList();
                    } else {
                        showToast(data.message, 2);
                    }
                }, error -> {
                    dismissLoadingDialog();
                    showToast(error.getMessage(), 2);
                }));
    }

    /**
     * 获取取消原因
     */
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ReasonData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Refills the list in place, so cancelBeanList stays the same object the
                        // dialog adapter was built on, then hands it to that adapter.
                        cancelBeanList.clear();
                        cancelBeanList.addAll(data.getInfo().getCancel());
                        cancleAdapter.setNewData(cancelBeanList);
                    } else {
                        showToast(data.message, 2);
                    }
                }, error -> {
                    dismissLoadingDialog();
                    showToast(error.getMessage(), 2);
                }));
    }

    /**
     * 确认收货
     */
    private void confirmReceiveOrder(int p) {
        if (AppDiskCache.getLogin() == null) return;
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("orderId", mAdapter.getData().get(p).orderId);
        showLoadingDialog();
        HttpFactory.getInstance().orderConfirm(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // A successful confirmation empties the adapter and restarts at page 1 so
                        // the order's new status shows; the server message is toasted after the
                        // reload starts.
                        mAdapter.getData().clear();
                        page = 1;
                        getList();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, error -> {
                    dismissLoadingDialog();
                    showToast(error.getMessage(), 2);
                }));
    }

    /**
     * Requests the current page for mType; last_page from the reply is parsed with
     * Integer.parseInt and passed to loadMore, so a non-numeric value throws
     * NumberFormatException.
     */
    private void getList() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getAssembleList(AppDiskCache.getLogin().token, mType, page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AssembleListData>(data -> {
                    if (data.status.equals("9999")) {
                        // A success with null info stops the refresh and marks no more data,
                        // without clearing rows already shown.
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.last_page), data.info.data, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Undo the load-more increment so a retry asks for the same page; page 1
                        // is never lowered, e.g. failing page 2 sets page back to 1.
                        if (page > 1) page--;
                    }
                }, error -> {
                    showToast(error.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
