/*
 * Shows the logged-in user's membership rank, upgrade progress and rank equity, loading everything
 * from one getRankIndex request. Once the view exists, getUserEquity fetches the data and setData
 * picks panels by rankId. Rank "1" gets upgrade progress bars and recommended goods. Ranks "2" and
 * "3" get a one-page ViewPager card from showVipEquity, which then calls updateInfo to fill the
 * equity texts from infoBean.ranks. Pull-to-refresh and a successful card request both reload
 * through getUserEquity. A SELECT_ADDRESS event on EventBus starts the card request with the
 * chosen address id. The last loaded infoBean is shared state read by pay, updateInfo and the
 * goods click listener.
 */
package com.dy.yzjs.ui.equity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.equity.adapter.EntityEquityListAdapter;
import com.dy.yzjs.ui.equity.adapter.EntityTaskAdapter;
import com.dy.yzjs.ui.equity.adapter.RecommendGoodsAdapter;
import com.dy.yzjs.ui.equity.entity.EquityData;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.home.adapter.ViewPagerLayoutAdapter;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own ViewPager page listener, so selecting a page re-runs updateInfo, and as the
 * pull-to-refresh listener, so a pull re-runs getUserEquity.
 */
public class EquityFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnRefreshListener {
    private EntityEquityListAdapter entity_equity_list_adapter;
    private EntityTaskAdapter entity_task_adapter;
    @BindView(R.id.iv_return)
    ImageButton tvReturn;
    @BindView(R.id.iv_member_head)
    CircleImageView imgMemberHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.iv_member_level)
    ImageView imgMemeberLevel;
    @BindView(R.id.layout_memeber_equity)
    LinearLayout layoutMemberEquity;
    @BindView(R.id.progress_1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.tv_money_11)
    TextView tvMoney11;
    @BindView(R.id.tv_data_1)
    TextView tvData1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_number_1)
    TextView tvNumber1;
    @BindView(R.id.progress_2)
    ProgressBar progressBar2;
    @BindView(R.id.tv_data_2)
    TextView tvData2;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.tv_money_21)
    TextView tvMoney21;
    @BindView(R.id.progress_3)
    ProgressBar progressBar3;
    @BindView(R.id.tv_data_3)
    TextView tvData3;
    @BindView(R.id.ll_equity_entity_detail)
    LinearLayout ll_equity_entity_detail;
    @BindView(R.id.ll_equity_ordinary_detail)
    LinearLayout ll_equity_ordinary_detail;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.iv_level)
    ImageView imgLevel;
    @BindView(R.id.layout_equity)
    LinearLayout layoutEquity;
    @BindView(R.id.tv_invite_rate1)
    TextView tvInviteRate1;
    @BindView(R.id.tv_invite_rate2)
    TextView tvInviteRate2;
    @BindView(R.id.tv_bonus_month1)
    TextView tvBonusMonth1;
    @BindView(R.id.tv_bonus_month2)
    TextView tvBonusMonth2;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_money_rate)
    TextView tvPayMoneyRate;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.recycler_view_list)
    RecyclerView recycler_view_list;
    private RecommendGoodsAdapter recommend_goods_adapter;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_level_equity)
    TextView tvLevelEquity;
    @BindView(R.id.layout_upgrade_now)
    LinearLayout layout_upgrade_now;
    /**
     * Null until the first successful load. pay checks for null; updateInfo and the click
     * listeners run only after setData has assigned it.
     */
    private EquityData.InfoBean infoBean;
    private ViewPagerLayoutAdapter myViewAdapter;
    /**
     * Pages for the card ViewPager. showVipEquity clears it before adding, so it holds one view at
     * most.
     */
    private List<View> listView = new ArrayList<>();
    /**
     * Set by showVipEquity from the card's rank entry; the card button dials it when the action is
     * "contact".
     */
    private String phoneNum = "";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_equity_ordinary)
    LinearLayout ll_equity_ordinary;
    @BindView(R.id.ll_equity_entity)
    LinearLayout ll_equity_entity;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * A type of 1 shows the return button; any other value, or no arguments, hides it.
     */
    public static EquityFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        EquityFragment fragment = new EquityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_equity;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Without a login the fragment shows a toast, opens the login screen and returns early.
        // EventBus registration, the refresh listener and the first load are all skipped.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        // The isRegistered check keeps EventBus from throwing when the view is created again while
        // this instance is still registered.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        if (getArguments() != null) {
            tvReturn.setVisibility(getArguments().getInt("type", 0) == 1 ? View.VISIBLE : View.GONE);
        } else {
            tvReturn.setVisibility(View.GONE);
        }
        // The first load happens here; later loads come from pull-to-refresh or a successful card
        // request.
        getUserEquity();
    }

    @OnClick({R.id.iv_return, R.id.layout_upgrade_now, R.id.tv_buy_now, R.id.tv_more, R.id.tv_invite,
            R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The upgrade row, "more" and "buy now" all open the same membership shop screen.
            case R.id.layout_upgrade_now:
            case R.id.tv_more:
            case R.id.tv_buy_now:
                startAct(getFragment(), MembershipExclusiveActivity.class);
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_invite:
                startAct(getFragment(), MeRecommendActivity.class);
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void getUserEquity() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The request needs the stored login token, which is why both this method and getCard
        // re-check for a login first.
        HttpFactory.getInstance().getRankIndex(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<EquityData>(data -> {
                    // Both the success and the error path finish the refresh, so the pull spinner
                    // stops whatever the result.
                    refreshLayout.finishRefresh();
                    // A status of "9999" counts as success. Any other status keeps the old data on
                    // screen and shows only the server message.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * First hides every rank-specific section, so a reload never leaves panels from an earlier
     * rank visible. A rankId other than "1", "2" or "3" leaves all of them hidden and only the
     * header is filled.
     */
    private void setData(EquityData.InfoBean infoBean) {
        this.infoBean = infoBean;
        tvMemberName.setText("" + infoBean.userName);
        Glide.with(getActivity()).load(infoBean.userPhoto).apply(new RequestOptions()
                .error(R.mipmap.default_head)).into(imgMemberHead);
        layoutMemberEquity.setVisibility(View.GONE);
        ll_equity_ordinary.setVisibility(View.GONE);
        ll_equity_entity.setVisibility(View.GONE);
        ll_equity_ordinary_detail.setVisibility(View.GONE);
        ll_equity_entity_detail.setVisibility(View.GONE);
        layoutUser.setVisibility(View.GONE);
        layoutEquity.setVisibility(View.GONE);
        Glide.with(getActivity()).load(ThirdTools.getRankImg(infoBean.rankId)).into(imgMemeberLevel);
        switch (infoBean.rankId) {
            case "1":
                Glide.with(getActivity()).load(ThirdTools.getRankImg1("2")).into(imgLevel);
                layoutUser.setVisibility(View.VISIBLE);
                layoutMemberEquity.setVisibility(View.VISIBLE);
                ll_equity_ordinary.setVisibility(View.VISIBLE);
                ll_equity_ordinary_detail.setVisibility(View.VISIBLE);
                // One span makes the grid a single-column list.
                recycler_view_list.setLayoutManager(new GridLayoutManager(getContext(), 1));
                recommend_goods_adapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods);
                recycler_view_list.setAdapter(recommend_goods_adapter);
                recommend_goods_adapter.setNewData(infoBean.goodsList);
                // The texts take the next rank's name from AppConstant.userRanks at index 1.
                tvUpgrade.setText("升级条件：购买" + AppConstant.userRanks.get(1).rankName + "商城中的任一产品即可升级");
                tvRecommend.setText("升" + AppConstant.userRanks.get(1).rankName + "推荐商品");
                // The listener reads this.infoBean when clicked, not the parameter, so after a
                // refresh it opens goods from the newest list by position.
                recommend_goods_adapter.setOnItemClickListener((adapter, view, position) -> {
                    startAct(getFragment(), MembershipExclusiveDetailActivity.class, new BaseWebViewData(this.infoBean.goodsList.get(position).goodsId, ""));
                });
                // A rank "1" user's upgrade targets come from ranks[0].
                setMemberData(this.infoBean.ranks.get(0));
                break;
            case "2":
                layoutMemberEquity.setVisibility(View.VISIBLE);
                ll_equity_entity.setVisibility(View.VISIBLE);
                layoutUser.setVisibility(View.VISIBLE);
                showVipEquity(0, infoBean);
                tvLevelEquity.setText(infoBean.rankName + "");
                break;
            // Rank "3" shows none of the other sections here. updateInfo(1) later decides whether
            // layoutEquity and layoutUser appear.
            case "3":
                showVipEquity(1, infoBean);
                tvLevelEquity.setText(infoBean.rankName + "");
                break;
        }
    }

    /**
     * Turns ranksBean.upgrade into JSON and parses it back, which yields a typed UpgradeBean from
     * whatever type the field holds. Each target and current value is a numeric string, parsed as
     * a double and cut to int for the progress bars. Example: shopMoney "50.5" and shopMoney_total
     * "100.00" give max 100, progress 50 and the label "50.5/100". A non-numeric string makes
     * parseDouble throw NumberFormatException.
     */
    private void setMemberData(EquityData.InfoBean.RanksBean ranksBean) {
        Gson gson = new Gson();
        String str = gson.toJson(ranksBean.upgrade);
        EquityData.InfoBean.RanksBean.UpgradeBean upgrade = new Gson().fromJson(str, EquityData.InfoBean.RanksBean.UpgradeBean.class);
        tvMoney1.setText("满" + upgrade.shopMoney_total + "元");
        tvMoney11.setText("在商城任意消费达到" + upgrade.shopMoney_total + "元均可升级");
        progressBar1.setMax((int) (Double.parseDouble(upgrade.shopMoney_total)));
        progressBar1.setProgress((int) (Double.parseDouble(upgrade.shopMoney)));
        tvData1.setText(upgrade.shopMoney + "/" + (int) (Double.parseDouble(upgrade.shopMoney_total)));
        tvNumber.setText(upgrade.intvalNum_total + "位");
        tvNumber1.setText("邀请" + upgrade.intvalNum_total + "位好友并完成注册即可升级");
        progressBar2.setMax((int) (Double.parseDouble(upgrade.intvalNum_total)));
        progressBar2.setProgress((int) (Double.parseDouble(upgrade.intvalNum)));
        tvData2.setText(upgrade.intvalNum + "/" + (int) (Double.parseDouble(upgrade.intvalNum_total)));
        tvMoney2.setText(upgrade.groupNum_total + "元");
        tvMoney21.setText("邀请的好友在商城内任意消费累计满" + upgrade.groupNum_total + "元即可升级");
        progressBar3.setMax((int) (Double.parseDouble(upgrade.groupNum_total)));
        progressBar3.setProgress((int) (Double.parseDouble(upgrade.groupNum)));
        tvData3.setText(upgrade.groupNum + "/" + (int) (Double.parseDouble(upgrade.groupNum_total)));
    }


    /**
     * Called with type 0 for rank "2" and type 1 for rank "3". getIndex maps both to ranks[2], so
     * the card always describes that rank entry. A new card view is inflated each call, so its
     * views and listener belong only to this load.
     */
    private void showVipEquity(int type, EquityData.InfoBean infoBean) {
        ll_equity_entity_detail.setVisibility(View.VISIBLE);
        String tel = infoBean.salesMoney;
        View view = View.inflate(getActivity(), R.layout.fragment_entity_member, null);
        LinearLayout layoutBg = view.findViewById(R.id.layout_bg);
        ImageView imgLevelHead = view.findViewById(R.id.iv_level_head);
        ImageView imgMemberLevel = view.findViewById(R.id.iv_member_level);
        TextView tvLeverPromp = view.findViewById(R.id.tv_lever_prompt);
        TextView tvUpgrade = view.findViewById(R.id.tv_upgrade);
        TextView tvCardNumber = view.findViewById(R.id.tv_card_number);
        ImageView imgTag = view.findViewById(R.id.img_tag);
        LinearLayout layout_upgrade_now = view.findViewById(R.id.layout_upgrade_now);
        phoneNum = infoBean.ranks.get(getIndex(type)).link_phone;
        tvCardNumber.setText(infoBean.ranks.get(getIndex(type)).link_phone);
        Glide.with(getActivity()).load(ThirdTools.getRankImg1(infoBean.ranks.get(getIndex(type)).rankId)).into(imgMemberLevel);
        layoutBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.yinkhy_bgqy));
        // For type 1 this prompt is overwritten further down with the user's current rank.
        tvLeverPromp.setText("升级为" + infoBean.ranks.get(getIndex(type)).rankName + "即可享受" + infoBean.ranks.get(getIndex(type)).rankName + "权益");
        Glide.with(getActivity()).load(infoBean.userPhoto).into(imgLevelHead);
        //判断是否已经激活
        layout_upgrade_now.setVisibility(View.VISIBLE);
        // cardAction picks the card button action. 2 means the user holds the ranks[2] rank and
        // has applied, so the card is activated. 1 means the user holds that rank but has not
        // applied yet, so the button applies for a card. 0 means any other case, so the button
        // calls the contact.
        int cardAction = 0;
        // The card state depends only on ranks[2]: an activated card needs isApply "1" and the
        // user's rankId equal to that entry's rankId.
        if (infoBean.ranks.get(2).isApply.equals("1") && infoBean.rankId.equals(infoBean.ranks.get(2).rankId)) {
            tvUpgrade.setText("已经激活");
            imgTag.setVisibility(View.GONE);
            cardAction = 2;
        } else {
            if (infoBean.rankId.equals(infoBean.ranks.get(2).rankId)) {
                tvUpgrade.setText("申请领卡");
                cardAction = 1;
                imgTag.setVisibility(View.VISIBLE);
            } else {
                tvUpgrade.setText("立即联系");
                imgTag.setVisibility(View.VISIBLE);
                cardAction = 0;
            }
        }
        // The lambda needs an effectively final copy of cardAction. A click with cardAction == 2
        // does nothing.
        int finalCardAction = cardAction;
        // finalCardAction 0 dials phoneNum. 1 opens the address list with "1", and the chosen
        // address later comes back as a SELECT_ADDRESS event.
        layout_upgrade_now.setOnClickListener(v -> {
            if (finalCardAction == 0) {
                ThirdTools.callPhone(getActivity(), phoneNum);
            } else if (finalCardAction == 1) {
                startAct(getFragment(), MeAddressListActivity.class, "1");
            }
        });
        // Clearing first replaces the previous card, so the pager always shows exactly one page.
        listView.clear();
        switch (type) {
            case 0:
                listView.add(view);
                break;
            case 1:
                // Type 1 reloads the head photo with a default-head fallback. It also states the
                // current rank name from ranks[type + 1], which is ranks[2].
                Glide.with(getActivity()).load(infoBean.userPhoto).apply(new RequestOptions().error(R.mipmap.default_head)).into(imgLevelHead);
                tvLeverPromp.setText(infoBean.userName + ", 您当前已是" + infoBean.ranks.get(type + 1).rankName);
                listView.add(view);
                break;
        }
        // A new adapter is built each time because listView's content was just replaced.
        myViewAdapter = new ViewPagerLayoutAdapter(getActivity(), listView);
        view_pager.setAdapter(myViewAdapter);
        view_pager.setCurrentItem(0);
        view_pager.addOnPageChangeListener(this);
        myViewAdapter.notifyDataSetChanged();
        // updateInfo is called directly with type, so the equity panel matches the card shown.
        updateInfo(type);
    }

    /**
     * Does nothing until setData has loaded infoBean. The deposit always comes from ranks[1].
     */
    private void pay() {
        if (infoBean == null) {
            return;
        }
        UniversityBuyData d = new UniversityBuyData();
        d.setSourceInfo("EquityRank");
        // The amount is passed as a string built from ranks[1].payMoney.
        d.setMoney(infoBean.ranks.get(1).payMoney + "");
        startAct(getFragment(), CashierDeskActivity.class, d);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page position p shows the equity of ranks[p + 1].
        updateInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reads ranks[position + 1]; type 0 reads ranks[1] and type 1 reads ranks[2]. For rank "2" the
     * equity and user sections are always shown. For other ranks they are hidden when the user
     * already holds the rank being described.
     */
    private void updateInfo(int position) {
        int i = position + 1;
        if (infoBean.rankId.equals("2")) {
            layoutEquity.setVisibility(View.VISIBLE);
            layoutUser.setVisibility(View.VISIBLE);
        } else {
            if (infoBean.rankId.equals(infoBean.ranks.get(i).rankId)) {
                layoutEquity.setVisibility(View.GONE);
                layoutUser.setVisibility(View.GONE);
            } else {
                layoutEquity.setVisibility(View.VISIBLE);
                layoutUser.setVisibility(View.VISIBLE);
            }
        }
        tvLevelEquity.setText(infoBean.ranks.get(i).rankName + "权益");
        // inviteRate is a percent number, so it is divided by 100 before percent formatting.
        // Example: "10" becomes 0.1, which the default locale shows as "10%". The percent format
        // shows whole percents only, so fractional rates are rounded.
        String rate = NumberFormat.getPercentInstance().format(Double.parseDouble(infoBean.ranks.get(i).inviteRate) / 100);
        tvInviteRate1.setText("直属奖励" + rate);
        tvInviteRate2.setText("直属新会员保证金" + rate + "奖励");
        String bonusMonth = infoBean.ranks.get(i).bonusMonth;
        EquityData.InfoBean.RanksBean ranksBean = infoBean.ranks.get(i);
        // The bonus title is fixed text; only the rank name in the second line changes with the
        // rank.
        tvBonusMonth1.setText("季度分红");
        tvBonusMonth2.setText("享受" + ranksBean.rankName + "季度分红权益");
        tvPayMoney.setText("直接缴纳保证金" + ranksBean.payMoney + "元");
        // cashRate goes through the same divide-by-100 percent formatting as inviteRate.
        tvPayMoneyRate.setText("保证金退还：按收益的" + NumberFormat.getPercentInstance().format(Double.parseDouble(ranksBean.cashRate) / 100) + "释放");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserEquity();
    }

    /**
     * Delivered on the main thread, since it ends up touching views and showing a dialog. Only
     * SELECT_ADDRESS is handled, and its value is taken as the address id string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.key == Flag.Event.SELECT_ADDRESS) {
            getCard((String) data.value);
        }
    }

    private void getCard(String addressId) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The loading dialog is dismissed on both success and error.
        showLoadingDialog();
        HttpFactory.getInstance().rankGetCard(AppDiskCache.getLogin().token, addressId)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<com.dy.yzjs.common.BaseData>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showToast(data.message, 5);
                        // After a successful request the rank data reloads, so the card button can
                        // move to its activated state.
                        getUserEquity();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ties the EventBus subscription to the fragment's lifetime instead of
        // its view's.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the card type to a ranks index: 0 gives 0 + 2 = 2, and 1 gives 1 + 1 = 2.
     */
    private int getIndex(int type) {
        if (type == 0) {
            return type + 2;
        } else {
            return type + 1;
        }
    }
}
