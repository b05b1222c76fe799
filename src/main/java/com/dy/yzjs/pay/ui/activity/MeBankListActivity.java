/*
 * Shows the user's bound bank cards in a pull-to-refresh list. The user can unbind a card through
 * a bottom dialog or pick one for another screen, and the add-card screen opens only when no card
 * is bound. getList fetches the list when the screen resumes, on refresh, on load-more and after a
 * successful unbind. Each successful response updates size, which gates the add button. Both
 * network calls return early when AppDiskCache.getLogin() returns null, leaving the list and size
 * unchanged (getList still ends a refresh or load-more).
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.adapter.MineBankListAdapter;
import com.dy.yzjs.pay.bean.UnbindBankCardBean;
import com.dy.yzjs.pay.bean.UserBindingCardListBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeBankListActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_add_bank)
    TextView mTvAddBank;
    /**
     * Created in initView; the item click, the unbind response and the list response all read or
     * replace its data.
     */
    private MineBankListAdapter mAdapter;
    /**
     * Set to 1 on refresh and incremented on load-more, then sent with the list request and passed
     * to SmartRefreshUtils.loadMore together with the returned cards.
     */
    private int page = 1;
    /**
     * Number of cards in the last successful list response, or 0 when info was null; onViewClicked
     * allows adding only while it is 0. It starts at 0, so before any response arrives the add
     * screen opens.
     */
    private int size;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_bank_list;
    }


    @Override
    public void initView() {
        DrawableUtil.setTextStrokeTheme(mTvAddBank, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));

        mAdapter = new MineBankListAdapter(R.layout.item_bank_layout);
        // The empty layout is shown while the adapter holds no items, for example right after an
        // unbind clears the data.
        mAdapter.setEmptyView(R.layout.empty_bankcard_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Opened for picking a card: hand the choice back; otherwise offer to unbind it
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getIntentData() == null) {
                // The tapped item's card token is the value the unbind request sends.
                unbindDialog(mAdapter.getData().get(position).getCardToken());
            } else {
                // The tapped card is posted on the EventBus tagged SELECT_BANK_CARD, and the
                // screen closes so the screen that asked for a card comes back on top.
                EventBus.getDefault().post(new BaseEventData<UserBindingCardListBean.InfoBean>(Flag.Event.SELECT_BANK_CARD, mAdapter.getData().get(position)));
                finish();
            }
        });


    }

    /**
     * Styles the two buttons inside the child-view callback, since they only exist once the dialog
     * layout is inflated; cardToken is captured for the unbind click.
     */
    private void unbindDialog(final String cardToken) {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 60).setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_unbind_bank)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, position) -> {
                    TextView tvUnbind = view.findViewById(R.id.tv_unbind);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    DrawableUtil.setTextStrokeTheme(tvUnbind, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.font_ff33),
                            ContextCompat.getColor(getAty(), R.color.white));
                    DrawableUtil.setTextStrokeTheme(tvCancel, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.font_ff99),
                            ContextCompat.getColor(getAty(), R.color.white));
                    tvCancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    tvUnbind.setOnClickListener(v -> {
                        // The request starts before the dismiss, and its response is handled by
                        // unBindBank's subscriber whether or not the dialog is still shown.
                        unBindBank(cardToken);
                        DialogUtils.dismiss();
                    });
                })
                .show();
    }

    private void unBindBank(String cardToken) {
        if (AppDiskCache.getLogin() == null)
            return;
        Map<String, String> unbindBank = MapBuilder.build()
                .add("cardToken", cardToken)
                .get();
        HttpFactory.getInstance().unbindBankCard(unbindBank)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<UnbindBankCardBean>(bean -> {
                    // Status "9999" takes the branch that clears the adapter and reloads; any
                    // other status only shows the server message.
                    if (bean.status.equals("9999")) {
                        showToast(bean.message, 1);
                        // Clearing before the reload removes the unbound card at once. If the
                        // reload then fails, the list stays empty and size keeps its old value.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        getList();
                    } else {
                        showToast(bean.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows a card added on the add screen once the user comes back
        // here.
        page = 1;
        getList();

    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            return;
        }
        // The request carries the page to fetch.
        Map<String, String> filed = MapBuilder.build().add("page", page + "").get();
        HttpFactory.getInstance().userBindingCardList(filed)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<UserBindingCardListBean>(bean -> {
                    if (bean.status.equals("9999")) {
                        // A null info list counts as no cards: size drops to 0 so adding is
                        // allowed, and loading more is closed with no more data.
                        if (bean.info == null) {
                            size = 0;
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            size = bean.info.size();
                            // Example: a response holding one card sets size to 1, after which the
                            // add button shows the one-card toast instead of opening the add
                            // screen.
                            SmartRefreshUtils.loadMore(mAdapter, page, 1, bean.info, mRefresh);
                        }
                    } else {
                        showToast(bean.message, 2);
                        // Error paths only stop the refresh and load-more indicators; size and the
                        // list keep their previous values.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }


                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();

                }));

    }


    @OnClick(R.id.tv_add_bank)
    public void onViewClicked() {

        // The gate depends on size from the last list load; the toast says that only one card can
        // be bound at present.
        if (size == 0) {
            startAct(this, MeAddBankActivity.class);
        } else {
            ToastUtil.live(getAty()).toast("目前只能绑1张银行卡");
        }

    }
}
