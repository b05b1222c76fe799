/*
 * Runs a prize-draw screen. It loads the user's balance, the cost per draw, the remaining daily
 * draws, eight prize slots and a paged draw log, and lets the user draw. A draw starts a Timer
 * that posts a message every 200 ms to prizeHandle on the main thread, which moves a highlight
 * around the eight slot layouts. At the same time luckyGet requests the result into luckyGetData.
 * After at least 16 moves, the highlight stops once it reaches the slot whose prize id matches the
 * result, and dialogShow presents it. A physical prize is claimed by getPrize when an
 * address-selection event arrives through EventBus.
 */
package com.dy.yzjs.ui.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.LuckyWheelAdapter;
import com.dy.yzjs.ui.home.data.LuckyGetData;
import com.dy.yzjs.ui.home.data.LuckyWheelData;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.me.activity.MeCouponActivity;
import com.dy.yzjs.ui.me.activity.MePigMoneyActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽奖
 */
public class LuckyWheelActivity extends BaseActivity {

    @BindView(R.id.sfresh_lucky_wheel)
    SmartRefreshLayout sfreshLuckyWheel;
    @BindView(R.id.ns_lucky_wheel)
    NestedScrollView nsLuckyWheel;
    @BindView(R.id.tv_lucky_set)
    TextView tvLuckySet;
    @BindView(R.id.tv_self_record)
    TextView tvSelfRecord;
    @BindView(R.id.rc_prize_list)
    RecyclerView rcPrizeList;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_pigmoney_num)
    TextView tvPigmoneyNum;
    @BindView(R.id.tv_remail_times)
    TextView tvRemailTimes;
    @BindView(R.id.iv_lucky_begin)
    ImageView ivLuckyBegin;
    @BindView(R.id.lin_user_info)
    LinearLayout linUserInfo;
    /**
     * Page of the draw log that getLuckyInfo requests. It is reset to 1 on refresh, on resume and
     * after dialogs close, raised by load-more, and rolled back by finishInfoLoadFailed when a
     * later page fails.
     */
    private int currentPage = 1;
    /**
     * Compared with perUse in luckyGet to block a draw the balance cannot cover; both values come
     * from the last successful getLuckyInfo, with an empty string read as 0.
     */
    private double pigScore = 0;//小猪币
    private double perUse = 0;//每次抽奖花费的小猪币

    /**
     * The adapter is built on this same list instance, so clear and addAll here change the rows it
     * shows once it is notified.
     */
    private List<LuckyWheelData.InfoBean.LuckyLogBean> luckyLogLists = new ArrayList<>();
    private LuckyWheelAdapter luckyWheelAdapter;
    @BindView(R.id.iv_lucky_prize1)
    ImageView ivLuckyPrize1;
    @BindView(R.id.tv_lucky_prize1)
    TextView tvLuckyPrize1;
    @BindView(R.id.iv_lucky_prize2)
    ImageView ivLuckyPrize2;
    @BindView(R.id.tv_lucky_prize2)
    TextView tvLuckyPrize2;
    @BindView(R.id.iv_lucky_prize3)
    ImageView ivLuckyPrize3;
    @BindView(R.id.tv_lucky_prize3)
    TextView tvLuckyPrize3;
    @BindView(R.id.iv_lucky_prize4)
    ImageView ivLuckyPrize4;
    @BindView(R.id.tv_lucky_prize4)
    TextView tvLuckyPrize4;
    @BindView(R.id.iv_lucky_prize5)
    ImageView ivLuckyPrize5;
    @BindView(R.id.tv_lucky_prize5)
    TextView tvLuckyPrize5;
    @BindView(R.id.iv_lucky_prize6)
    ImageView ivLuckyPrize6;
    @BindView(R.id.tv_lucky_prize6)
    TextView tvLuckyPrize6;
    @BindView(R.id.iv_lucky_prize7)
    ImageView ivLuckyPrize7;
    @BindView(R.id.tv_lucky_prize7)
    TextView tvLuckyPrize7;
    @BindView(R.id.iv_lucky_prize8)
    ImageView ivLuckyPrize8;
    @BindView(R.id.tv_lucky_prize8)
    TextView tvLuckyPrize8;
    @BindView(R.id.lin_lucky_prize1)
    LinearLayout linLuckyPrize1;
    @BindView(R.id.lin_lucky_prize2)
    LinearLayout linLuckyPrize2;
    @BindView(R.id.lin_lucky_prize3)
    LinearLayout linLuckyPrize3;
    @BindView(R.id.lin_lucky_prize4)
    LinearLayout linLuckyPrize4;
    @BindView(R.id.lin_lucky_prize5)
    LinearLayout linLuckyPrize5;
    @BindView(R.id.lin_lucky_prize6)
    LinearLayout linLuckyPrize6;
    @BindView(R.id.lin_lucky_prize7)
    LinearLayout linLuckyPrize7;
    @BindView(R.id.lin_lucky_prize8)
    LinearLayout linLuckyPrize8;
    /**
     * The three view lists are filled in initView in slot order 1 to 8, so index i in each refers
     * to the same slot, and showPrizeInfos writes prize i of luckyLists into slot i.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private List<TextView> textViewsList = new ArrayList<>();
    private List<LinearLayout> linearLayoutList = new ArrayList<>();
    /**
     * Replaced on each successful info load. The handler looks up luckyLists.get(lastSelect) with
     * lastSelect running 0 to 7, so it needs an entry for every slot the highlight reaches.
     */
    private List<LuckyWheelData.InfoBean.LuckysBean> luckyLists = new ArrayList<>();
    //每次切换奖品框的间隔(毫秒)
    private static final Integer TIMEPERIOD = 200;
    //开始检测中奖结果前至少切换的次数
    private static final Integer TIMEDURATION = 16;
    /**
     * 检测中奖结果前剩余的切换次数
     */
    private int delayTime = 0;
    /**
     * A new Timer is created by each luckyGet. It is cancelled by dialogShow, by a failed or
     * non-success draw request, and in onDestroy.
     */
    private Timer prizeTimer;
    /**
     * 当前选中奖品框在链表中的下标
     */
    private int lastSelect = 0;

    /**
     * The draw result. It is set to null after a result dialog is closed or a claim succeeds, and
     * the handler stops the highlight only when it is non-null and its id matches.
     */
    private LuckyGetData.InfoBean luckyGetData = new LuckyGetData.InfoBean();

    @Override
    public int intiLayout() {
        return R.layout.activity_lucky_wheel;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. Timer ticks from the background thread therefore reach the views only
     * through these messages.
     */
    private Handler prizeHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)//切图处理
            {
                //继续快速切图
                if (delayTime-- > 0) {
                    // The post-decrement checks before lowering the count. With delayTime 16,
                    // ticks 16 down to 1 each move the highlight, giving 16 moves; the next check
                    // sees 0 and leaves -1, and from then on every tick falls through to the
                    // result branches.
                    selectPrize();
                } else if (luckyGetData != null) {//表示已经检测到中奖结果
                    // Example: if the result's prize is in slot index 4 and the highlight sits at
                    // index 1 after the minimum moves, three more ticks (600 ms) move it to index
                    // 4 and the dialog opens.
                    if (luckyLists.get(lastSelect).getId().equals(luckyGetData.getId())) {
                        //显示结果信息
                        dialogShow();
                        ivLuckyBegin.setImageResource(R.mipmap.ic_kaischouj);
                        ivLuckyBegin.setClickable(true);
                    } else//继续检测中奖结果
                    {
                        selectPrize();
                    }
                } else//接口未返回结果，重新计数继续切图
                {
                    // With no result yet, the count restarts, so another 16 moves follow before
                    // the result is checked again; this tick itself does not move the highlight.
                    delayTime = TIMEDURATION;
                }
            }
        }
    };


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; needed for the address event that
        // triggers getPrize.
        EventBus.getDefault().register(this);
        luckyWheelAdapter = new LuckyWheelAdapter(R.layout.item_redpacket_rankinglist, luckyLogLists);
        rcPrizeList.setAdapter(luckyWheelAdapter);
        /*设置刷新及加载效果*/
        sfreshLuckyWheel.setOnRefreshListener(refreshLayout -> {
            // Refresh empties the log at once and reloads from page 1.
            luckyLogLists.clear();
            luckyWheelAdapter.notifyDataSetChanged();
            currentPage = 1;
            getLuckyInfo();
        });
        sfreshLuckyWheel.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; finishInfoLoadFailed lowers it again if the
            // request fails.
            currentPage++;
            getLuckyInfo();
        });

        linearLayoutList.add(linLuckyPrize1);
        linearLayoutList.add(linLuckyPrize2);
        linearLayoutList.add(linLuckyPrize3);
        linearLayoutList.add(linLuckyPrize4);
        linearLayoutList.add(linLuckyPrize5);
        linearLayoutList.add(linLuckyPrize6);
        linearLayoutList.add(linLuckyPrize7);
        linearLayoutList.add(linLuckyPrize8);

        imageViewList.add(ivLuckyPrize1);
        imageViewList.add(ivLuckyPrize2);
        imageViewList.add(ivLuckyPrize3);
        imageViewList.add(ivLuckyPrize4);
        imageViewList.add(ivLuckyPrize5);
        imageViewList.add(ivLuckyPrize6);
        imageViewList.add(ivLuckyPrize7);
        imageViewList.add(ivLuckyPrize8);

        textViewsList.add(tvLuckyPrize1);
        textViewsList.add(tvLuckyPrize2);
        textViewsList.add(tvLuckyPrize3);
        textViewsList.add(tvLuckyPrize4);
        textViewsList.add(tvLuckyPrize5);
        textViewsList.add(tvLuckyPrize6);
        textViewsList.add(tvLuckyPrize7);
        textViewsList.add(tvLuckyPrize8);

        DrawableUtil.setTextSolidTheme(tvSelfRecord, 0, 14, ContextCompat.getColor(getAty(), R.color.transparent_40));
    }

    @OnClick({R.id.iv_lucky_begin, R.id.tv_self_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lucky_begin:
                // luckyGet makes this button unclickable while a draw runs, so repeated taps
                // cannot start a second Timer.
                luckyGet();
                break;
            case R.id.tv_self_record:
                startAct(this, LuckyPrizeRecordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the balance, remaining draws and log current after
        // returning from the login, address, balance or coupon screens.
        currentPage = 1;
        getLuckyInfo();
    }

    /**
     * 选择地址后领取实物奖品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        // The key is compared by identity, and the value is cast to String and used as the address
        // id. getPrize also needs luckyGetData to still hold the won prize.
        if (eventData.key == Flag.Event.SELECT_ADDRESS) {
            getPrize(((String) eventData.value));
        }
    }

    /**
     * 弹框显示抽奖结果
     */
    private void dialogShow() {
        // The timer is cancelled first so no further ticks move the highlight while the dialog is
        // open.
        prizeTimer.cancel();
        // Type "0" means no prize, "1" a physical prize, and "2" and "3" prizes already credited,
        // as the branches below show.
        if (luckyGetData.getType().equals("0"))//未中奖
        {
            DialogUtils.getInstance().with(this)
                    .setlayoutPosition(Gravity.CENTER).setlayoutAnimaType(1)
                    .setlayoutId(R.layout.dialog_lucky_noprize)
                    .setOnChildViewclickListener((childview, layoutPosition) -> {
                        TextView tvOnceAgen = childview.findViewById(R.id.tv_once_again);
                        DrawableUtil.setTextSolidTheme(tvOnceAgen, 0, 2, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvOnceAgen.setOnClickListener(v -> {
                            DialogUtils.dismiss();
                            // Clearing the result first makes the handler wait for the new one;
                            // luckyGet then reruns the login and balance checks before drawing
                            // again.
                            luckyGetData = null;
                            luckyGet();
                        });
                        LinearLayout tvClose = childview.findViewById(R.id.tv_close_dialog);
                        tvClose.setOnClickListener(v -> {
                            DialogUtils.dismiss();
                            currentPage = 1;
                            luckyGetData = null;
                            getLuckyInfo();
                        });
                    }).show();
        } else//中奖
        {
            DialogUtils.getInstance().with(this)
                    .setlayoutPosition(Gravity.CENTER)
                    .setlayoutPading(60, 0, 60, 0).setlayoutAnimaType(1)
                    .setlayoutId(R.layout.dialog_lucky_hasprize)
                    .setOnChildViewclickListener((childview, layoutPosition) -> {
                        TextView tvPrizeInfo = childview.findViewById(R.id.tv_prize_info);
                        TextView tvPrizeProt = childview.findViewById(R.id.tv_prize_prompt);
                        TextView tvCancle = childview.findViewById(R.id.tv_prize_cancle);
                        TextView tvGrt = childview.findViewById(R.id.tv_prize_get);
                        tvPrizeInfo.setText("抽中" + luckyGetData.getTitle());
                        DrawableUtil.setTextSolidTheme(tvCancle, 0, 16, ContextCompat.getColor(getAty(), R.color._b7b7b7));
                        tvCancle.setText("取消");
                        DrawableUtil.setTextSolidTheme(tvGrt, 0, 16, ContextCompat.getColor(getAty(), R.color.main_color));
                        // A physical prize still needs a delivery address. Other types are already
                        // credited, so the button only leads to the matching account screen.
                        if (luckyGetData.getType().equals("1"))//实物
                        {
                            tvPrizeProt.setText("请您点击领取，如您点击取消则认为您放弃奖品");
                            tvGrt.setText("立即领取");
                        } else//小猪币和优惠券
                        {
                            tvPrizeProt.setText("奖品已发放至您的账户，请注意查收");
                            tvGrt.setText("前往查看");
                        }
                        // Cancel closes without claiming. For a physical prize this gives the
                        // prize up, as the prompt text says.
                        tvCancle.setOnClickListener(v -> {
                            DialogUtils.dismiss();
                            currentPage = 1;
                            luckyGetData = null;
                            getLuckyInfo();
                        });
                        tvGrt.setOnClickListener(v -> {
                            // For a physical prize the dialog stays open while the address list
                            // opens. Apart from Cancel, only a successful getPrize dismisses it
                            // and clears luckyGetData.
                            if (luckyGetData.getType().equals("1")) {//跳转到选择地址的页面
                                startAct(LuckyWheelActivity.this, MeAddressListActivity.class, "1");
                            } else if (luckyGetData.getType().equals("2")) {
                                DialogUtils.dismiss();
                                currentPage = 1;
                                getLuckyInfo();
                                luckyGetData = null;
                                startAct(LuckyWheelActivity.this, MePigMoneyActivity.class);
                            } else if (luckyGetData.getType().equals("3")) {
                                DialogUtils.dismiss();
                                currentPage = 1;
                                getLuckyInfo();
                                luckyGetData = null;
                                startAct(LuckyWheelActivity.this, MeCouponActivity.class);
                            }
                        });
                    }).show();
        }
        // Runs for every result right after the dialog is shown, so the balance and remaining
        // count update straight away.
        currentPage = 1;
        getLuckyInfo();
    }

    /**
     * 快速切入图片框
     */
    private void selectPrize() {
        // Clears the current slot's highlight, then advances with wrap-around (index 7 becomes 8,
        // which exceeds 7, so it returns to 0) and highlights the new slot.
        linearLayoutList.get(lastSelect).setBackgroundResource(R.drawable.shape_2pt_cc_white);
        lastSelect++;
        if (lastSelect > linearLayoutList.size() - 1) {
            lastSelect = 0;
        }
        linearLayoutList.get(lastSelect).setBackgroundResource(R.drawable.shape_2pt_cc_fbb33a);
    }

    /**
     * 初始化抽奖的奖品信息
     */
    private void showPrizeInfos(List<LuckyWheelData.InfoBean.LuckysBean> luckysBeanList) {
        // Walks the server list, so it expects at most eight prizes, one per slot; with fewer, the
        // remaining slots keep their old content.
        for (int i = 0; i < luckysBeanList.size(); i++) {
            Glide.with(this).load(luckysBeanList.get(i).getImage()).into(imageViewList.get(i));
            textViewsList.get(i).setText(luckysBeanList.get(i).getTitle());
        }
    }

    /**
     * 抽奖
     */
    private void luckyGet() {
        // Unlike getLuckyInfo, a missing login here only opens the login screen and leaves this
        // screen open.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // Uses the balance and cost from the last info load, not a fresh server value.
        if (pigScore < perUse) {
            showToast("您的宇宙币余额不足~", 5);
            return;
        }
        // The button icon is swapped and disabled; it is restored on a match in the handler, on a
        // non-success status and on a request error.
        ivLuckyBegin.setImageResource(R.mipmap.ic_kaischouj1);
        ivLuckyBegin.setClickable(false);
        delayTime = TIMEDURATION;
        // The timer starts before the request so the highlight is already moving while the result
        // is pending; the first tick comes after 200 ms, then one every 200 ms.
        prizeTimer = new Timer();
        prizeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                prizeHandle.sendMessage(message);
            }
        }, TIMEPERIOD, TIMEPERIOD);
        HttpFactory
                .getInstance()
                .luckyGet(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData<LuckyGetData.InfoBean>>(
                        data -> {
                            // "9999" is the success status. Storing the result is enough, because
                            // the handler reads it on the next tick past the minimum count.
                            if (data.status.equals("9999")) {
                                luckyGetData = data.getInfo();
                            } else {
                                // On a non-success status the spinning stops wherever the
                                // highlight is and the button becomes usable again.
                                prizeTimer.cancel();
                                ivLuckyBegin.setImageResource(R.mipmap.ic_kaischouj);
                                ivLuckyBegin.setClickable(true);
                                showToast(data.message, 1);
                            }
                        }, e -> {
                    ivLuckyBegin.setImageResource(R.mipmap.ic_kaischouj);
                    ivLuckyBegin.setClickable(true);
                    prizeTimer.cancel();
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * 获取抽奖页面的信息
     */
    private void getLuckyInfo() {
        // Without a login this screen also closes after opening the login screen.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        HttpFactory
                .getInstance()
                .getLuckyInfo(AppDiskCache.getLogin().token, String.valueOf(currentPage))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData<LuckyWheelData.InfoBean>>(
                        data -> {
                            if (data.status.equals("9999")) {
                                // The prize list is replaced by the server's list, which the
                                // handler then uses to match the highlighted slot against the draw
                                // result.
                                luckyLists = data.getInfo().getLuckys();
                                // Page 1 replaces the list; later pages are appended.
                                if (currentPage == 1) {
                                    luckyLogLists.clear();
                                }
                                luckyLogLists.addAll(data.getInfo().getLuckyLog());
                                // The total page count comes from getPage via Integer.parseInt,
                                // which throws NumberFormatException on a non-numeric value.
                                SmartRefreshUtils.loadMore(luckyWheelAdapter, currentPage, Integer.parseInt(data.getInfo().getPage()), luckyLogLists, sfreshLuckyWheel);
                                showPrizeInfos(data.getInfo().getLuckys());
                                Glide.with(this).load(data.getInfo().getUserPhoto()).apply(new RequestOptions().error(R.mipmap.default_head)).into(rivUserHead);
                                // An empty score is read as 0; any other non-numeric text makes
                                // Double.parseDouble throw.
                                pigScore = Double.parseDouble(TextUtils.isEmpty(data.getInfo().getUserScore()) ? "0" : data.getInfo().getUserScore());
                                // The label shows the raw string, so an empty score shows only the
                                // unit.
                                tvPigmoneyNum.setText(data.getInfo().getUserScore() + "个");
                                perUse = Double.parseDouble(!TextUtils.isEmpty(data.getInfo().getLuckyPigMoney()) ? data.getInfo().getLuckyPigMoney() : "0");
                                tvLuckySet.setText("每次抽奖花费" + data.getInfo().getLuckyPigMoney() + "个宇宙币，每日可抽" + data.getInfo().getLuckyDayNum() + "次。");
                                // Example: a count of "3" gives "今日剩余 3 次抽奖机会". indexOf finds "3"
                                // at index 5 because the prefix has no digits, the end index is 6,
                                // and only that character gets the 22 dp size and the accent
                                // color.
                                String remail = "今日剩余 " + data.getInfo().getCanDayNum() + " 次抽奖机会";
                                int startIndex = remail.indexOf(data.getInfo().getCanDayNum());
                                int endIndex = startIndex + data.getInfo().getCanDayNum().length();
                                SpannableString spannableString = new SpannableString(remail);
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
                                spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color._e04c23));
                                spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvRemailTimes.setText(spannableString);
                            } else {
                                finishInfoLoadFailed();
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    finishInfoLoadFailed();
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * Stops both the refresh and load-more indicators and undoes a load-more page increase; page 1
     * never goes lower.
     */
    private void finishInfoLoadFailed() {
        sfreshLuckyWheel.finishRefresh();
        sfreshLuckyWheel.finishLoadMore();
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * 领取实物中奖
     */
    private void getPrize(String addressID) {
        // Returns without any message when not logged in.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        showLoadingDialog();
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        // Uses the log id of the current result, so luckyGetData must not have been cleared by
        // another dialog button before the address event arrives.
        map.put("id", luckyGetData.getLogId());
        map.put("addressId", addressID);
        HttpFactory
                .getInstance()
                .luckyReceive(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(
                        data -> {
                            // The loading dialog closes on every outcome. Only on success does the
                            // prize dialog close and the result clear; on failure the dialog stays
                            // open so the user can pick an address again.
                            dismissLoadingDialog();
                            if (data.status.equals("9999")) {
                                DialogUtils.dismiss();
                                luckyGetData = null;
                                showToast(data.message, 1);
                            } else {
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the Timer thread from posting further ticks to a destroyed
        // activity.
        if (prizeTimer != null) {
            prizeTimer.cancel();
            prizeTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
