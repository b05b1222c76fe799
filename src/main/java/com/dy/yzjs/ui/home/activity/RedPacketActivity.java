/*
 * Shows a red-packet screen: a paged ranking list with pull-to-refresh and load-more, and a header
 * whose images depend on this round's state. getRedPacket loads one page and also decides the
 * header state. It sets robState to true only when the packet is still open, and only then do taps
 * call robMoney. robMoney claims the packet and redraws the header with the amount or an
 * already-claimed image. currentPage, totalPage and myLists are shared by the refresh, load-more
 * and response callbacks. A missing login sends the user to LoginActivity.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.RedPacketListAdapter;
import com.dy.yzjs.ui.home.data.PigRedPacketData;
import com.dy.yzjs.ui.home.data.RobMoneyData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.iv_redpacket_statebg)
    ImageView ivRedpacketStatebg;
    @BindView(R.id.iv_redpacket_rob)
    ImageView ivRedpacketRob;
    @BindView(R.id.rc_redpacket_list)
    RecyclerView rcRedpacketList;
    @BindView(R.id.ns_home)
    NestedScrollView nsHome;
    @BindView(R.id.sfresh_home)
    SmartRefreshLayout sfreshHome;
    @BindView(R.id.tv_rob_money)
    TextView tvRobMoney;
    @BindView(R.id.tv_robed_nexttime)
    TextView tvRobedNexttime;
    @BindView(R.id.lin_robed_money)
    LinearLayout linRobedMoney;
    @BindView(R.id.tv_empty_nexttime)
    TextView tvEmptyNexttime;

    /**
     * Page count reported by the last successful load. Load-more stops once currentPage reaches
     * it.
     */
    private int totalPage = 1;
    /**
     * One-based page to request next. Refresh resets it to 1, and it goes back by one when a load
     * fails.
     */
    private int currentPage = 1;
    private RedPacketListAdapter redPacketListAdapter;
    /**
     * The adapter wraps this same list, so changes to it appear only after notifyDataSetChanged.
     */
    private List<PigRedPacketData.InfoBean.ListBean> myLists = new ArrayList<>();
    /**
     * Only getRedPacket sets this to true; a successful rob or a later load clears it. While it
     * is false, taps on the rob button do nothing.
     */
    private boolean robState = false;//抢状态

    @Override
    public void initView() {

        redPacketListAdapter = new RedPacketListAdapter(R.layout.item_redpacket_rankinglist, myLists);
        rcRedpacketList.setAdapter(redPacketListAdapter);

        //下拉刷新
        sfreshHome.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1 and empties the list at once, before the new data
            // arrives.
            currentPage = 1;
            myLists.clear();
            redPacketListAdapter.notifyDataSetChanged();
            getRedPacket();
        });

        //上拉加载
        sfreshHome.setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalPage 3 and currentPage 3, no request is sent; the spinner stops
            // and a "no more data" toast appears.
            if (currentPage < totalPage) {
                currentPage = currentPage + 1;
                getRedPacket();
            } else {
                sfreshHome.finishLoadMore();
                showToast("没有更多数据啦~",1);
            }
        });

        getRedPacket();

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_pig_redpacket;
    }

    @OnClick(R.id.iv_redpacket_rob)
    public void onViewClicked() {
        // Taps are ignored unless the last load found a packet that can still be claimed.
        if (robState) {
            robMoney();
        }
    }

    /**
     * 抢
     */
    private void robMoney() {
        // Unlike getRedPacket, this login check opens the login screen but keeps this activity
        // open.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~",5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().robPigRedPacket(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RobMoneyData>((data) -> {
                    // A successful claim always turns off robState, so the button cannot fire
                    // again until a reload re-enables it.
                    if (data.status.equals("9999")) {
                        robState = false;
                        if (data.getInfo()==null){
                            ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                            ivRedpacketRob.setImageResource(R.mipmap.ic_yiqiangg);
                            ivRedpacketRob.setVisibility(View.VISIBLE);
                            tvEmptyNexttime.setVisibility(View.GONE);
                        }else{
                            // A reply with no money, or an empty money string, is drawn like an
                            // already-claimed round: red background and the claimed icon.
                            if (data.getInfo().getMoney()==null || data.getInfo().getMoney().length()<1){
                                ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                                ivRedpacketRob.setImageResource(R.mipmap.ic_yiqiangg);
                                ivRedpacketRob.setVisibility(View.VISIBLE);
                                tvEmptyNexttime.setVisibility(View.GONE);
                            }else{
                                // Otherwise the rob button is hidden and the amount row shows the
                                // won money. The next-round text is hidden.
                                ivRedpacketRob.setVisibility(View.GONE);
                                tvEmptyNexttime.setVisibility(View.GONE);
                                linRobedMoney.setVisibility(View.VISIBLE);
                                ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                                tvRobedNexttime.setText(data.getInfo().getMoney());
                                tvRobedNexttime.setVisibility(View.GONE);
                                tvRobMoney.setText(data.getInfo().getMoney());
                            }
                        }
                    } else {
                        showToast(data.message,1);
                    }
                }, (e) -> {
                    showToast(e.getMessage(),2);
                }));
    }


    private void getRedPacket() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~",5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().getPigRedPacket(AppDiskCache.getLogin().token, String.valueOf(currentPage))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<PigRedPacketData>((data) -> {
                    // Any "9999" reply resets robState and stops both spinners before the header
                    // state is chosen again below.
                    if (data.status.equals("9999")) {
                        robState = false;
                        sfreshHome.finishLoadMore();
                        sfreshHome.finishRefresh();
                        // The server sends the page count as a string, which is parsed here.
                        totalPage = Integer.parseInt(data.getInfo().getPage());

                        // A first page replaces the list, while later pages are appended. Skipping
                        // the clear would duplicate rows when page 1 is reloaded without a
                        // refresh.
                        if (currentPage == 1) {
                            myLists.clear();
                        }
                        if (data.getInfo().getList()!=null){
                            myLists.addAll(data.getInfo().getList());
                            redPacketListAdapter.notifyDataSetChanged();
                        }

                        // There are three header states: no redMoney (grey background, everything
                        // hidden), money already present (amount row shown), or neither (the
                        // packet is claimable or has ended).
                        if (data.getInfo().getRedMoney()==null){
                            ivRedpacketStatebg.setImageResource(R.mipmap.redbgray_zhengt);
                            ivRedpacketRob.setVisibility(View.GONE);
                            tvEmptyNexttime.setVisibility(View.GONE);
                            linRobedMoney.setVisibility(View.GONE);
                        }else if (data.getInfo().getRedMoney().getMoney()!=null
                                && data.getInfo().getRedMoney().getMoney().length()>=1){
                            ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                            ivRedpacketRob.setVisibility(View.GONE);
                            tvEmptyNexttime.setVisibility(View.GONE);
                            linRobedMoney.setVisibility(View.VISIBLE);
                            tvRobMoney.setText(data.getInfo().getRedMoney().getMoney());
                            tvRobedNexttime.setText(data.getInfo().getRedMoney().getMoney());
                            // Next-round text shows only when nextTime is longer than 3
                            // characters, so a value such as "0" or "" keeps it hidden.
                            if (data.getInfo().getNextTime().length() > 3) {
                                tvRobedNexttime.setText("本轮已抢，下一轮\n" + data.getInfo().getNextTime());
                                tvRobedNexttime.setVisibility(View.VISIBLE);
                            } else {
                                tvRobedNexttime.setVisibility(View.GONE);
                            }
                        } else{
                            // Both values are milliseconds, and the end time string is converted
                            // by DateUtils.getStringToDate.
                            long currenttime = System.currentTimeMillis();
                            long timestemp = DateUtils.getStringToDate(data.getInfo().getRedMoney().getEndTime());
                            // The packet can be claimed only when statusX is "1" and the end time
                            // has not passed yet. Either condition failing gives the claimed icon
                            // instead.
                            if (data.getInfo().getRedMoney().getStatusX().equals("1") && currenttime < timestemp) {
                                robState = true;
                                ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                                ivRedpacketRob.setImageResource(R.mipmap.ic_qiang);
                                ivRedpacketRob.setVisibility(View.VISIBLE);
                                tvEmptyNexttime.setVisibility(View.GONE);
                            } else {
                                ivRedpacketStatebg.setImageResource(R.mipmap.hongbaobb_bgred);
                                ivRedpacketRob.setImageResource(R.mipmap.ic_yiqiangg);
                                ivRedpacketRob.setVisibility(View.VISIBLE);
                                if (data.getInfo().getNextTime().length() > 3) {
                                    tvEmptyNexttime.setText("下一轮\n" + data.getInfo().getNextTime());
                                    tvEmptyNexttime.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmptyNexttime.setVisibility(View.GONE);
                                }
                            }
                            // Applies to both claimable and ended packets: the amount row belongs
                            // only to the already-won state.
                            linRobedMoney.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-success status still has to stop both spinners, or they would keep
                        // spinning.
                        sfreshHome.finishLoadMore();
                        sfreshHome.finishRefresh();
                        showToast(data.message,2);
                    }
                }, (e) -> {
                    // Undoes the page step taken by load-more so the same page is asked for again.
                    // Example: a failed request for page 2 sets currentPage back to 1, and the
                    // next load-more requests 2 again.
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    }
                    sfreshHome.finishLoadMore();
                    sfreshHome.finishRefresh();
                    showToast(e.getMessage(),2);
                }));
    }


}
