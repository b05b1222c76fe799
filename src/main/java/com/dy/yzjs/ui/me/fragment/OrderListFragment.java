/*
 * Lists the logged-in user's orders for the status filter given to newInstance, pages them with
 * pull-to-refresh and load-more, and routes each row's two buttons to status-specific actions.
 * Every reload, whether from onResume, a refresh, a cancel or a confirmed receipt, resets page to
 * 1, clears the adapter's rows and calls getList. Cancelling goes through a bottom dialog whose
 * reason list and selected index are fragment fields shared across showings, and receiving goes
 * through a confirm dialog. When the filter is empty or "-2" and a page comes back non-empty, a
 * timer redraws every row once per second until the fragment is destroyed.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.CancleAdapter;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.ExpressListActivity;
import com.dy.yzjs.ui.me.activity.MeLookLogisticsActivity;
import com.dy.yzjs.ui.me.activity.MeOrderDetailActivity;
import com.dy.yzjs.ui.me.activity.OrderEvaluationActivity;
import com.dy.yzjs.ui.me.adapter.OrderListAdapter;
import com.dy.yzjs.ui.me.entity.OrderListData;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class OrderListFragment extends BaseFragment {
  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;
  /**
   * An empty value, like "-2", turns on the per-second redraw in getList.
   */
  private String mType = "";

  private OrderListAdapter mAdapter;
  /**
   * This 1-based page number is shared by every request; load-more raises it first and a failed
   * request lowers it again.
   */
  private int page = 1;

  @Override
  protected int intiLayout() {
    return R.layout.fragment_smart_recycle;
  }

  public static OrderListFragment newInstance(String params) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle args = new Bundle();
    args.putString("type", params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onViewReallyCreated(View view) {
    // The type is read without a null check, so the fragment must be created through newInstance.
    mType = getArguments().getString("type");
    mAdapter = new OrderListAdapter(R.layout.item_order_list_layout, getActivity());
    mRecycler.setAdapter(mAdapter);
    mAdapter.setEmptyView(R.layout.empty_order_layout, mRecycler);
    mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Rows are dropped here, as in every other reload path, before page 1 is fetched again.
        mAdapter.getData().clear();
        getList();
      }
    });

    //详情
    mAdapter.setOnItemClickListener((adapter, view1, position) -> {
      startAct(getFragment(), MeOrderDetailActivity.class, mAdapter.getData().get(position).getOrderId());
    });

    // What a button does depends on the row's order status: "-2" has cancel and pay, "0" has only
    // cancel, "1" has view logistics and confirm receipt, and "2" has view logistics plus evaluate
    // while isAppraise is "0".
    mAdapter.setOnItemChildClickListener((adapter, button, position) -> {
      if (mAdapter.getData().get(position).getOrderStatus().equals("-2")) {
        if (button.getId() == R.id.tv_btn_1) {
          //取消订单
          showCancleDialog(position);
        }
        if (button.getId() == R.id.tv_btn_2) {
          // Builds the cashier-desk payload from this row: the source is tagged "OrderList", it is
          // not a batch, and the order is identified by its order number rather than its order id.
          UniversityBuyData data = new UniversityBuyData();
          data.setSourceInfo("OrderList");
          data.setIsBatch("0");
          data.setInfo(new UniversityBuyData.InfoBean(mAdapter.getData().get(position).getOrderNo()));
          startAct(getFragment(), CashierDeskActivity.class, data);
        }
      } else if (mAdapter.getData().get(position).getOrderStatus().equals("0")) {
        if (button.getId() == R.id.tv_btn_1) {
          //取消订单
          showCancleDialog(position);
        }
      } else if (mAdapter.getData().get(position).getOrderStatus().equals("1")) {
        if (button.getId() == R.id.tv_btn_2) {
          showReceiveDialog(position);
        }
        //查看物流
        if (button.getId() == R.id.tv_btn_1) {
          // Logistics open only when hasExpress is "1". With exactly one shipment, its id goes to
          // the tracking screen; with any other count, the whole express list goes to the list
          // screen.
          if (TextUtils.equals(mAdapter.getData().get(position).getHasExpress(), "1")) {
            if (mAdapter.getData().get(position).express.size() == 1) {
              //查看物流
              startAct(getFragment(), MeLookLogisticsActivity.class, mAdapter.getData().get(position).express.get(0).id);
            } else {
              //查看物流列表
              startAct(getFragment(), ExpressListActivity.class,mAdapter.getData().get(position).express);
            }
          } else {
            // Leaves the click handler without any action when the order has no shipment to show.
            return;
          }
        }
      } else if (mAdapter.getData().get(position).getOrderStatus().equals("2")) {
        //查看物流
        if (button.getId() == R.id.tv_btn_1) {
          if (TextUtils.equals(mAdapter.getData().get(position).getHasExpress(), "1")) {
            if (mAdapter.getData().get(position).express.size() == 1) {
              //查看物流
              startAct(getFragment(), MeLookLogisticsActivity.class, mAdapter.getData().get(position).express.get(0).id);
            } else {
              //查看物流列表
              startAct(getFragment(), ExpressListActivity.class,mAdapter.getData().get(position).express);
            }
          } else {
            return;
          }
        }
        if (mAdapter.getData().get(position).getIsAppraise().equals("0")) {
          if (button.getId()== R.id.tv_btn_2) {
            //去评价
            startAct(getFragment(), OrderEvaluationActivity.class,mAdapter.getData().get(position).getOrderId());
          }
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // The list reloads from page 1 every time the fragment resumes; onViewReallyCreated sends no
    // request, so the first load also comes from here.
    page = 1;
    mAdapter.getData().clear();
    getList();
  }

  /**
   * Shows a centred prompt; only the sure button, after dismissing the dialog, calls
   * confirmReceiveOrder with the row position.
   */
  private void showReceiveDialog(int pos) {
    DialogUtils.getInstance().with(getActivity())
        .setlayoutPosition(Gravity.CENTER)
        .setlayoutPading(60, 0, 60, 0)
        .setlayoutAnimaType(1)
        .setlayoutId(R.layout.dialog_prompt)
        .setOnChildViewclickListener((view, layoutResId) -> {
          TextView title = view.findViewById(R.id.prompt_title);
          TextView textView = view.findViewById(R.id.prompt_content);
          TextView tVCancel = view.findViewById(R.id.prompt_cancel);
          TextView tVConfirm = view.findViewById(R.id.prompt_sure);
          title.setText("提示");
          textView.setText("您确定要收货么？");
          tVCancel.setOnClickListener(v -> {
            DialogUtils.dismiss();
          });
          tVConfirm.setOnClickListener(v -> {
            DialogUtils.dismiss();
            confirmReceiveOrder(pos);
          });
        })
        .show();
  }

  /**
   * Recreated each time the cancel dialog is shown, and read by getCancleReason, which fills it
   * when the reasons arrive.
   */
  private CancleAdapter cancleAdapter;
  /**
   * Cancel reasons are kept across dialog showings, so the server is asked for them only while
   * this list is empty.
   */
  private List<ReasonData.InfoBean.CancelBean> cancelBeanList = new ArrayList<>();
  /**
   * Index of the selected reason in cancelBeanList, -1 until one is picked; it is not reset when a
   * dialog closes, so the previous choice carries into the next dialog.
   */
  private int cancelP = -1;

  private void showCancleDialog(int pos) {
    DialogUtils.getInstance().with(getActivity())
        .setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0)
        .setlayoutAnimaType(0)
        .setlayoutId(R.layout.dialog_cancel_order)
        .setOnChildViewclickListener((view, layoutResId) -> {
          TextView title = view.findViewById(R.id.tv_cancel_close);
          TextView confirmBtn = view.findViewById(R.id.tv_cancel_confirm);
          title.setText("请选择取消原因");
          RecyclerView recyclerView = view.findViewById(R.id.rv_cancle_cause);
          cancleAdapter = new CancleAdapter(R.layout.item_cancleorder_cause, cancelBeanList);
          recyclerView.setAdapter(cancleAdapter);
          // Keeps a single selection: it clears the previous item's flag, sets the tapped item and
          // records its index. For example, tapping 0 then 2 leaves only item 2 selected and
          // cancelP at 2.
          cancleAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (cancelP >= 0) {
              cancelBeanList.get(cancelP).setSelected(false);
            }
            cancelBeanList.get(position).setSelected(true);
            cancleAdapter.notifyDataSetChanged();
            cancelP = position;
          });
          DrawableUtil.setTextSolidTheme(confirmBtn, 0, 3, ContextCompat.getColor(getActivity(), R.color.main_color));
          title.setOnClickListener(view1 -> DialogUtils.dismiss());
          confirmBtn.setOnClickListener(view12 -> {
            // Confirm is refused until some reason is picked, because orderCancel reads the reason
            // at cancelP.
            if (cancelP < 0) {
              showToast("请选择原因！", 1);
              return;
            }
            orderCancel(pos);
            DialogUtils.dismiss();
          });
          // Reasons are fetched only after cancleAdapter has been assigned above, so the response
          // lands in this dialog's adapter.
          if (cancelBeanList.size() < 1) {
            getCancleReason();
          }
        })
        .show();
  }

  //取消订单
  private void orderCancel(int pos) {
    if (AppDiskCache.getLogin() == null) {
      return;
    }
    // Sends the row's order id with the selected reason's data value; pos and cancelP must still
    // point at the row and reason chosen in the dialog.
    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    params.put("token", AppDiskCache.getLogin().token);
    params.put("orderId", mAdapter.getData().get(pos).getOrderId());
    params.put("reason", cancelBeanList.get(cancelP).getDataVal());
    showLoadingDialog();
    HttpFactory.getInstance().orderCancel(params)
        .compose(HttpObserver.schedulers())
        .as(HttpObserver.<BaseData>life(this))
        .subscribe(new HttpObserver<>(data -> {
          dismissLoadingDialog();
          if (data.status.equals("9999")) {
            // On success the whole list is reloaded from page 1, so it matches the server after
            // the cancel.
            showToast("取消成功", 1);
            //刷新
            page = 1;
            mAdapter.getData().clear();
            getList();
          } else {
            showToast(data.message, 2);
          }
        }, e -> {
          dismissLoadingDialog();
          showToast(e.getMessage(), 2);
        }));
  }

  //确认收货
  private void confirmReceiveOrder(int pos) {
    if (AppDiskCache.getLogin() == null) {
      return;
    }
    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    params.put("token", AppDiskCache.getLogin().token);
    params.put("orderId", mAdapter.getData().get(pos).getOrderId());
    showLoadingDialog();
    HttpFactory.getInstance().orderConfirm(params)
        .compose(HttpObserver.schedulers())
        .as(HttpObserver.<BaseData>life(this))
        .subscribe(new HttpObserver<>(data -> {
          dismissLoadingDialog();
          if (data.status.equals("9999")) {
            //刷新
            page = 1;
            mAdapter.getData().clear();
            getList();
            // This success toast appears right after the reload request is sent, before its rows
            // arrive.
            showToast(data.message, 1);
          } else {
            showToast(data.message, 2);
          }
        }, e -> {
          dismissLoadingDialog();
          showToast(e.getMessage(), 2);
        }));
  }

  //取消原因
  private void getCancleReason() {
    showLoadingDialog();
    HttpFactory.getInstance().orderReason()
        .compose(HttpObserver.schedulers())
        .as(HttpObserver.<ReasonData>life(this))
        .subscribe(new HttpObserver<>(data -> {
          dismissLoadingDialog();
          if (data.status.equals("9999")) {
            // The list is replaced rather than appended to, so repeated fetches keep only one copy
            // of each reason.
            cancelBeanList.clear();
            cancelBeanList.addAll(data.getInfo().getCancel());
            cancleAdapter.setNewData(cancelBeanList);
          } else {
            showToast(data.message, 2);
          }
        }, e -> {
          dismissLoadingDialog();
          showToast(e.getMessage(), 2);
        }));
  }

  /**
   * Built with the no-argument constructor, so it runs on the looper of the thread that creates
   * the fragment; each message with what 1 makes the adapter rebind all its rows.
   */
  Handler payHandle = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        mAdapter.notifyDataSetChanged();
      }
    }
  };

  /**
   * A single repeating timer, created at most once and cancelled only in onDestroy.
   */
  private Timer payTimer;

  private void getList() {
    if (AppDiskCache.getLogin() == null) {
      return;
    }
    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    params.put("token", AppDiskCache.getLogin().token);
    params.put("page", page + "");
    params.put("orderStatus", mType);
    // The status-2 list also asks only for orders with isAppraise "0"; every request also sends an
    // empty isRefund and refundApply "0".
    if (mType.equals("2")) {
      params.put("isAppraise", "0");
    }
    params.put("isRefund", "");
    params.put("refundApply", "0");
    HttpFactory.getInstance().getOrderList(params)
        .compose(HttpObserver.schedulers(getActivity()))
        .as(HttpObserver.<OrderListData>life(OrderListFragment.this))
        .subscribe(new HttpObserver<>(data -> {
          if (data.status.equals("9999")) {
            if (data.getInfo() == null) {
              mRefresh.finishRefresh();
              mRefresh.finishLoadMoreWithNoMoreData();
            } else {
              // last_page is parsed as the total page count and passed, with the current page and
              // the new rows, to the shared paging helper.
              SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.getInfo().getLast_page()), data.getInfo().getData(), mRefresh);
              if (TextUtils.isEmpty(mType) || mType.equals("-2")) {
                if (data.getInfo().getData().size() > 0) {
                  // The null check stops later loads from starting a second timer. The timer fires
                  // after 1 ms and then every 1000 ms, and it posts to payHandle because a
                  // TimerTask runs on the timer's own thread, not the main thread.
                  if (payTimer == null) {
                    payTimer = new Timer();
                    payTimer.schedule(new TimerTask() {
                      @Override
                      public void run() {
                        Message message = Message.obtain();
                        message.what = 1;
                        payHandle.sendMessage(message);
                      }
                    }, 1, 1000);
                  }
                }
              }
            }
          } else {
            showToast(data.message, 2);
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            // Undoes the load-more increment so the same page is tried again: a failed page 4
            // leaves 3, while page 1 stays 1.
            if (page > 1) page--;
          }
        }, e -> {
          showToast(e.getMessage(), 2);
          mRefresh.finishRefresh();
          mRefresh.finishLoadMore();
          if (page > 1) page--;
        }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the per-second ticks so payHandle no longer redraws the list of a destroyed fragment.
    if (payTimer != null) {
      payTimer.cancel();
      payTimer = null;
    }
  }
}
