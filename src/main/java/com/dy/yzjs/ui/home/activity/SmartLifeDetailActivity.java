/*
 * Shows one shop's tickets so the user can buy them. The shop arrives as the "Data" intent extra,
 * and its ticket list is fetched from the server. initView checks the login and the extra, wires
 * up the list and pull-to-refresh, then calls getShopDetails. getShopDetails replaces myList,
 * resets every quantity to 1 and reselects a ticket through setOtherInfo. setOtherInfo, setNums
 * and buyAtOnce all act on the ticket at lastSelected and its slot in array. The text in
 * tvBuynumSet is both read and written as the current count, and ordering hands the returned order
 * number to the cashier screen.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.TicketListAdapter;
import com.dy.yzjs.ui.home.data.SmartLifeBuyData;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.home.data.TicketListData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.example.mybase.utils.WebViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartLifeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_shop_tickets)
    RecyclerView rvShopTickets;
    @BindView(R.id.iv_minus_button)
    ImageView ivMinusButton;
    @BindView(R.id.tv_buynum_set)
    TextView tvBuynumSet;
    @BindView(R.id.iv_plus_button)
    ImageView ivPlusButton;
    @BindView(R.id.tv_return_info)
    TextView tvReturnInfo;
    @BindView(R.id.tv_quality_limit)
    TextView tvQualityLimit;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.sr_smartlife_detail)
    SmartRefreshLayout srSmartlifeDetail;
    @BindView(R.id.tv_buy_atonce)
    TextView tvBuyAtonce;
    @BindView(R.id.ns_shop_detail)
    NestedScrollView nsShopDetail;
    @BindView(R.id.wv_use_notice)
    WebView wvUseNotice;

    /**
     * Shop passed in by the caller; its brand id keys every ticket request.
     */
    private SmartLifeData.InfoBean.BrandsListBean myShop;
    /**
     * Tickets from the last successful load; replaced wholesale on each load, so array and
     * lastSelected are rebuilt alongside it.
     */
    private List<TicketListData.InfoBean.GoodsListBean> myList;
    private TicketListAdapter myAdapter;

    // Purchase quantity for each ticket, indexed like myList
    private int[] array;

    /**
     * -1 means no ticket is selected yet. getShopDetails then selects index 0; otherwise it selects
     * the remembered index again in the new list, or index 0 when the new list is shorter.
     */
    private int lastSelected = -1;
    /**
     * Scratch value used by setNums; the per-ticket count that persists lives in array.
     */
    private int buyNum = 1;

    /**
     * Login token read once in initView and reused by both requests.
     */
    private String token;

    @Override
    public void initView() {
        // Without a stored login the screen closes and opens the login screen instead, and nothing
        // below runs, so later methods can rely on token being set.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            finish();
            startAct(this, LoginActivity.class);
            return;
        } else {
            token = AppDiskCache.getLogin().token;
        }

        // The shop must come as a Serializable extra under the key "Data"; if it is missing the
        // screen closes.
        myShop = (SmartLifeData.InfoBean.BrandsListBean) getIntent().getSerializableExtra("Data");

        if (myShop == null) {
            showToast("未获得店铺信息~", 1);
            finish();
            return;
        }
        tvShopName.setText(myShop.getBrandName());

        myList = new ArrayList<>();
        myAdapter = new TicketListAdapter(R.layout.item_smartlife_tickets, myList, this);
        rvShopTickets.setAdapter(myAdapter);
        // Tapping a row selects it; setOtherInfo ignores a tap on the row already selected.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOtherInfo(position);
        });

        // All tickets come in one response, so only pull-to-refresh is offered, and a refresh
        // reloads the whole list.
        srSmartlifeDetail.setEnableLoadMore(false);
        srSmartlifeDetail.setOnRefreshListener(refreshLayout -> {
            getShopDetails();
        });

        getShopDetails();
    }

    /**
     * Makes the ticket at position the selected one. It clears the old row's flag, shows the count
     * stored for the ticket in array, fills the return, warranty, validity and price fields, and
     * loads the ticket's notice HTML. The total is price times the stored count, e.g. price "12.5"
     * with count 3 shows "¥37.5".
     */
    private void setOtherInfo(int position) {
        if (myList.size() < 1 || position < 0) {
            return;
        }

        // Reselecting the same row does nothing; getShopDetails sets lastSelected to -1 first, so
        // a reload always gets past this check.
        if (position == lastSelected) {
            return;
        }

        // Only deselect when something was selected, since -1 is not a valid index.
        if (lastSelected >= 0) {
            myList.get(lastSelected).setSelected(false);
        }
        lastSelected = position;
        tvBuynumSet.setText(array[lastSelected] + "");

        myList.get(position).setSelected(true);
        tvReturnInfo.setText("现金¥" + myList.get(position).getCashMoney() + " + 宇宙币" + myList.get(position).getCashScore() + "个");
        tvQualityLimit.setText(myList.get(position).getWarranty());
        tvTimeLimit.setText(myList.get(position).getValidity());

        tvGoodPrice.setText("¥" + myList.get(position).getShopPrice());
        float total = Float.parseFloat(myList.get(lastSelected).getShopPrice()) * array[lastSelected];
        tvNeedPay.setText("¥" + total);

        WebViewUtil.setUp(myList.get(position).getContent(), wvUseNotice, this);

        // Redraws every row so both the cleared and the new selection flag show.
        myAdapter.notifyDataSetChanged();

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_smartlife_detail;
    }

    @OnClick({R.id.iv_minus_button, R.id.iv_plus_button, R.id.tv_buy_atonce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus_button:
                setNums(false);
                break;
            case R.id.iv_plus_button:
                setNums(true);
                break;
            case R.id.tv_buy_atonce:
                buyAtOnce();
                break;
        }
    }

    /**
     * Steps the quantity shown in tvBuynumSet up by one or down by one, never below 1. The minus
     * icon turns grey at 1. The result is stored for the selected ticket and the total is
     * recomputed. With no ticket selected (an empty list) it does nothing.
     */
    private void setNums(boolean isPlus) {
        if (lastSelected < 0) {
            return;
        }
        // The count is read from the displayed text, which setOtherInfo sets to
        // array[lastSelected] on each selection.
        int currentNum = Integer.parseInt(tvBuynumSet.getText().toString());
        buyNum = currentNum;
        if (isPlus) {
            buyNum += 1;
        } else {
            if (currentNum > 1) {
                buyNum = currentNum - 1;
            } else {
                buyNum = currentNum;
            }
        }
        ivMinusButton.setImageResource(buyNum > 1 ? R.mipmap.ic_minblack : R.mipmap.ic_mingray);
        tvBuynumSet.setText(String.valueOf(buyNum));

        // Stored per ticket, so switching to another row and back restores this count.
        array[lastSelected] = buyNum;

        float total = Float.parseFloat(myList.get(lastSelected).getShopPrice()) * buyNum;
        tvNeedPay.setText("¥" + total);
    }

    /**
     * Loads the shop's tickets for the first load and for each pull-to-refresh. Status "9999"
     * counts as success; a null info means the shop has no goods and closes the screen.
     */
    private void getShopDetails() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance()
                .getShopDetails(token, myShop.getBrandId())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<TicketListData>(data -> {
                    // The refresh indicator and loading dialog are closed on every outcome, the
                    // error branch included.
                    srSmartlifeDetail.finishRefresh();
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        if (data.getInfo() == null) {
                            showToast("本店铺还未发布商品哦~", 1);
                            finish();
                        } else {
                            myList.clear();
                            myList = data.getInfo().getGoodsList();

                            // One count per ticket, all starting at 1, so a reload discards counts
                            // the user had set.
                            array = new int[myList.size()];
                            int i = 0;
                            for (int num : array) {
                                array[i] = 1;
                                i++;
                            }

                            // Page 1 of 1 is passed because this list is never paged.
                            SmartRefreshUtils.loadMore(myAdapter, 1, 1, myList, srSmartlifeDetail);
                            // Keeps the user's row across a refresh when it still exists.
                            // Resetting lastSelected to -1 skips the deselect against the old list
                            // and the same-position check. E.g. previous row 4 with 3 new tickets
                            // selects row 0.
                            int previous = lastSelected;
                            lastSelected = -1;
                            if (previous < 0 || previous >= myList.size()) {
                                setOtherInfo(0);
                            } else {
                                setOtherInfo(previous);
                            }
                        }
                    } else {
                        showToast(data.message, 1);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    srSmartlifeDetail.finishRefresh();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Orders the selected ticket with the count shown in tvBuynumSet; does nothing when no ticket
     * is selected.
     */
    private void buyAtOnce() {
        if (lastSelected < 0) {
            return;
        }
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        HttpFactory.getInstance()
                .smartLifeBuyAtOnce(token, myList.get(lastSelected).getId(), tvBuynumSet.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeBuyData>(data -> {
                    // On success the order number is wrapped in a UniversityBuyData tagged
                    // "SmartLife" and passed to the cashier screen; other statuses show the
                    // server's message.
                    if (data.status.equals("9999")) {
                        UniversityBuyData mData = new UniversityBuyData();
                        mData.setSourceInfo("SmartLife");
                        mData.setInfo(new UniversityBuyData.InfoBean(data.getInfo().getOrderNo()));
                        startAct(this, CashierDeskActivity.class, mData);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }
}
