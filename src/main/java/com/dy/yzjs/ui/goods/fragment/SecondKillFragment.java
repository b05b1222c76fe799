/*
 * Shows the day's flash-sale time slots as tabs over a ViewPager, with one SecondKillItemFragment
 * per slot. The slot list is fetched with the saved login token when the view is created, and
 * again each time the fragment is shown after being hidden. Each fetch rebuilds the pages, tabs
 * and labels. getStatus labels each slot by comparing the current time of day with slot start
 * times, and the tab selection callbacks recolour the custom tab views built in setTabView.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.SecondKillActivity;
import com.dy.yzjs.ui.goods.entity.GoodsSecondKillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SecondKillFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener{
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.tv_look_all_kill)
    TextView tv_look_all_kill;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Parallel arrays indexed by tab position: the slot start text and its status label.
     */
    private String[] time;
    private String[] status;
    private TabLayoutVPAdapter viewPagerAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_second_kill;
    }

    @Override
    protected void onViewReallyCreated(View mView) {
        getSecKillTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches on becoming visible so the status labels match the time of showing.
        if(!hidden) getSecKillTime();
    }

    @OnClick({R.id.tv_look_all_kill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all_kill:
                startAct(getFragment(), SecondKillActivity.class);
                break;
        }
    }

    public static SecondKillFragment newInstance() {
        Bundle args = new Bundle();
        SecondKillFragment fragment = new SecondKillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void getSecKillTime() {
        // Without a saved login nothing is fetched and any existing tabs stay.
        if(AppDiskCache.getLogin() == null) return;
        ConcurrentHashMap<String ,Object> map = new ConcurrentHashMap<>(1);
        map.put("token", AppDiskCache.getLogin().token);
        HttpFactory.getInstance().getGoodsSecKill(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if(data.status.equals("9999")){
                        setData(data.info);
                    }else{
                        showToast(data.message,2);
                    }
                },throwable -> {
                    showToast(throwable.getMessage(),2);
                }));

    }

    private void setData(GoodsSecondKillData.InfoBean info) {
        // Both arrays are sized to the slot count, so each index i matches tab i.
        time = new String[info.times.size()];
        status = new String[info.times.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for(int i = 0;i<info.times.size();i++){
            time[i] = info.times.get(i);
            status[i] = getStatus(info.times,i);
            fragments.add(SecondKillItemFragment.newInstance(info.times.get(i),status[i],false));
        }
        viewPagerAdapter = new TabLayoutVPAdapter(getChildFragmentManager(),fragments,time);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Creates one tab per page, titled from time; the custom views are added afterwards in
        // setTabView.
        tab_layout.setupWithViewPager(viewPager);
        tab_layout.addOnTabSelectedListener(this);
        setTabView();
    }

    // Status of the slot at index, comparing the current time of day with the slot start times
    private String getStatus(List<String> times, int index) {
        // Both strings are parsed with only hours and minutes, so the comparison is by time of day
        // on the same base date.
        SimpleDateFormat smdf = new SimpleDateFormat("HH:mm");
        try {
            long nowTime = smdf.parse(smdf.format(Calendar.getInstance().getTime())).getTime();
            long curTime = smdf.parse(times.get(index)).getTime();
            // The last slot has no next slot, so once started it gets "已开抢". Before it starts it
            // gets "即将开始" below, so the index + 1 lookup is never reached for it.
            if(index+1 == times.size() && nowTime>=curTime){
                return "已开抢";
            }
            if(nowTime<curTime){
                return "即将开始";
            }
            // Example with slots 10:00, 14:00 and 20:00 at 15:30: slot 0 fails this test and
            // returns "已开抢" below, slot 1 returns "抢购中", and slot 2 returned "即将开始" above.
            if(nowTime>=curTime && nowTime<smdf.parse(times.get(index + 1)).getTime()){
                return "抢购中";
            }
            // Reached when now is at or past the next slot's start.
            return "已开抢";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A slot string that cannot be parsed as HH:mm yields a single space as its label.
        return " ";
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without the custom view, such as those not yet set up by setTabView, are skipped.
        if(tab.getCustomView()==null)
            return;
        // Each callback does a fresh lookup into the tab's custom view; no holder is cached.
        ViewHolder tabViewHolder=new ViewHolder(tab.getCustomView());
        setSelectTextSize(tabViewHolder,true);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if(tab.getCustomView()==null)
            return;
        ViewHolder tabViewHolder=new ViewHolder(tab.getCustomView());
        setSelectTextSize(tabViewHolder,false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Replaces every tab's view with item_tab_second_kill, filling time and status by index.
     */
    private void setTabView(){
        for(int i=0;i<time.length;i++){
            TabLayout.Tab tab=tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_second_kill);
            ViewHolder tabViewHolder=new ViewHolder(tab.getCustomView());
            tabViewHolder.tvTime.setText(time[i]);
            tabViewHolder.tvStatus.setTextSize(10);
            tabViewHolder.tvStatus.setText(status[i]);
            // The first tab is coloured as selected here because the selection listener skips tabs
            // without custom views, and those views are set only after the tabs exist.
            if(i==0){
                setSelectTextSize(tabViewHolder,true);
            }
        }
    }
    /**
     * Sets the colours of both texts: _e07a3e for both when selected, otherwise _2b2c2e for time
     * and font_ff99 for status.
     */
    private void setSelectTextSize(ViewHolder tabViewHolder,boolean isSelect) {
        tabViewHolder.tvTime.setTextColor(isSelect?ContextCompat.getColor(getActivity(),R.color._e07a3e):
                ContextCompat.getColor(getActivity(),R.color._2b2c2e));
        tabViewHolder.tvStatus.setTextColor(isSelect ? ContextCompat.getColor(getActivity(), R.color._e07a3e) :
                ContextCompat.getColor(getActivity(), R.color.font_ff99));
    }

    /**
     * Looks up the time, status and indicator views inside one tab's custom view.
     */
    class ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        ImageView imgIndicator;
        public ViewHolder(View root) {
            tvTime = root.findViewById(R.id.tv_tab_time);
            tvStatus = root.findViewById(R.id.tv_tab_status);
            imgIndicator = root.findViewById(R.id.iv_indicator);
        }
    }
}
