/*
 * Shows a flash-sale screen with one tab and one SecondKillItemFragment for each sale time slot
 * fetched from the server, plus a cart count badge. initView requests the slots with the login
 * token. setData fills the parallel time and status arrays and builds the pager and tabs.
 * setTabView then installs custom tab views and selects the slot that is currently running. The
 * activity listens to its own tabs so that selection changes restyle those custom views, and
 * onResume refreshes the cart count each time the screen returns.
 */
package com.dy.yzjs.ui.goods.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.entity.GoodsSecondKillData;
import com.dy.yzjs.ui.goods.fragment.SecondKillItemFragment;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Desc 秒杀活动
 */
public class SecondKillActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_shop_car)
    ImageView imgShopCar;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    //秒杀时间
    private String[] time;
    //秒杀状态
    private String[] status;

    @Override
    public int intiLayout() {
        return R.layout.activity_second_kill;
    }

    @Override
    public void initView() {
        initToolBar(false);
        getSecKillTime();
    }

    /**
     * 获取秒杀时间段
     */
    private void getSecKillTime() {
        // Without a stored login there is no token to send, so the screen is closed rather than
        // left empty.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>(1);
        params.put("token", AppDiskCache.getLogin().token);

        HttpFactory.getInstance().getGoodsSecKill(params)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver(new HttpObserver.OnSuccessListener<GoodsSecondKillData>() {
                    @Override
                    public void success(GoodsSecondKillData data) {
                        // Only a "9999" status builds the tabs; any other status leaves the pager
                        // empty and shows the server's message.
                        if (data.status.equals("9999")) {
                            setData(data.info);
                        } else {
                            showToast(data.message, 2);
                        }
                    }
                }, new HttpObserver.OnFailureListener() {
                    @Override
                    public void failure(Throwable throwable) {
                        showToast(throwable.getMessage(), 2);
                    }


                }));
    }

    /**
     * 设置秒杀时间数据
     *
     * @param data
     */
    private void setData(GoodsSecondKillData.InfoBean data) {
        tvCarCount.setText(data.cartCount);
        // The badge is hidden exactly when the count string equals "0"; any other value, including
        // "10", keeps it visible.
        tvCarCount.setVisibility(TextUtils.equals(data.cartCount, "0") ? View.GONE : View.VISIBLE);

        // time and status run parallel to data.times and to the fragment list, so index i names
        // the same slot in the tab, its labels and its page.
        time = new String[data.times.size()];
        status = new String[data.times.size()];

        ArrayList<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < data.times.size(); i++) {
            time[i] = data.times.get(i);
            status[i] = getStatus(data.times, i);

            fragments.add(SecondKillItemFragment.newInstance(data.times.get(i), status[i], true));
        }


        TabLayoutVPAdapter tabLayoutVPAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, time);
        viewPager.setAdapter(tabLayoutVPAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is added before setTabView, so tab.select() there already triggers
        // restyling. The first tab is already selected after setupWithViewPager and gets no
        // callback, which is why setTabView styles it by hand.
        tabLayout.addOnTabSelectedListener(this);

        setTabView();
    }

    /**
     * 获取秒杀时间状态
     *
     * @param list 秒杀时间集合
     * @param i    第i个秒杀
     * @return 秒杀状态
     */
    private String getStatus(List<String> list, int i) {
        // Both times are parsed with the HH:mm pattern and land on the same day, so only hour and
        // minute are compared. Example: with slots 10:00, 12:00 and 14:00 at 13:05, slot 0 yields
        // 已开抢, slot 1 yields 抢购中 (12:00 ≤ now < 14:00) and slot 2 yields 即将开始.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long now;
        long sk;
        try {
            //当前时间
            now = format.parse(format.format(Calendar.getInstance().getTime())).getTime();
            //秒杀开始时间
            sk = format.parse(list.get(i)).getTime();

            // The last slot has no successor to bound it, so once started it is reported as 已开抢.
            // Because of this early return, the i + 1 lookup below runs only when a next slot
            // exists.
            if (i + 1 == list.size() && now >= sk) {
                return "已开抢";
            }

            if (now < sk) {
                return "即将开始";
            } else if (now >= sk && now < format.parse(list.get(i + 1)).getTime()) {
                return "抢购中";
            } else {
                return "已开抢";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A slot string that fails to parse gets a single space as its status, which matches none
        // of the state checks.
        return " ";
    }


    @OnClick({R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                startAct(this, BuyCarActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike initView, this path does not finish the activity.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        // Refreshes the badge from the user profile, so a cart changed in BuyCarActivity shows on
        // return; non-"9999" responses are ignored without a message.
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(getAty())).as(HttpObserver.life(this))
                .subscribe(new HttpObserver(new HttpObserver.OnSuccessListener<MeData>() {
                    @Override
                    public void success(MeData data) {
                        if (data.status.equals("9999")) {
                            tvCarCount.setText(data.info.cartNum);
                            tvCarCount.setVisibility(TextUtils.equals(data.info.cartNum, "0") ? View.GONE : View.VISIBLE);
                        }
                    }
                }, new HttpObserver.OnFailureListener() {
                    @Override
                    public void failure(Throwable throwable) {
                        showToast(throwable.getMessage(), 2);
                    }
                }));

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs whose custom view setTabView has not yet installed are skipped.
        if (tab.getCustomView() == null) {
            return;
        }
        ViewHolder holder = new ViewHolder(tab.getCustomView());
        setSelectTextSize(holder, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        ViewHolder holder = new ViewHolder(tab.getCustomView());
        setSelectTextSize(holder, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 设置tab
     */
    private void setTabView() {
        for (int i = 0; i < time.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_second_kill_activity);
            // A fresh ViewHolder finds the two labels inside the newly inflated tab view; they are
            // filled from the parallel arrays at the same index.
            ViewHolder holder = new ViewHolder(tab.getCustomView());

            holder.tvTime.setText(time[i]);
            holder.tvStatus.setText(status[i]);

            if (i == 0) {
                //默认第一个状态选中
                setSelectTextSize(holder, true);
            }

            // Selecting the running slot moves the pager to it and, through the listener, unstyles
            // the first tab and styles this one. When no slot is running, the first tab stays
            // selected.
            if (TextUtils.equals("抢购中", status[i])) {
                tab.select();
            }

        }

    }

    /**
     * 设置tab选中字体大小和颜色
     *
     * @param isSelect 是否选中
     * @param holder   viewholder
     */
    private void setSelectTextSize(ViewHolder holder, boolean isSelect) {

        // Selected gives 15sp white time and a main_color status on a white rounded background
        // with 6dp/3dp padding. Unselected gives 13sp with both labels in _f2aa68 and a
        // transparent background, and the padding is left as it was.
        holder.tvTime.setTextSize(isSelect ? 15 : 13);
        holder.tvTime.setTextColor(isSelect ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color._f2aa68));
        holder.tvStatus.setTextColor(isSelect ? ContextCompat.getColor(this, R.color.main_color) : ContextCompat.getColor(this, R.color._f2aa68));

        if (isSelect) {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_home_round_white);
            holder.tvStatus.setPadding(ConvertUtils.dp2px(6), ConvertUtils.dp2px(3), ConvertUtils.dp2px(6), ConvertUtils.dp2px(3));
        } else {
            holder.tvStatus.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }


    /**
     * Holds the two labels of a tab's custom view; a new instance is built on each call and
     * nothing is cached on the tab.
     */
    class ViewHolder {
        TextView tvTime;
        TextView tvStatus;

        public ViewHolder(View view) {
            tvTime = view.findViewById(R.id.tv_tab_time);
            tvStatus = view.findViewById(R.id.tv_tab_status);
        }
    }
}
