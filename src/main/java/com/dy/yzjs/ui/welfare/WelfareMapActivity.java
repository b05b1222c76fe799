/*
 * Shows a province map colored by fund amount, a top-ten ranking and a paged news list. initView
 * and onRefresh both load the map totals with getData and a news page with getNews; only news is
 * paged, so load-more calls just getNews. getData recolors the map's province models, renames each
 * matched one to the server's name, and sets a click listener that opens a popup with that
 * province's amount.
 */
package com.dy.yzjs.ui.welfare;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.map.ChinaMapView;
import com.dy.yzjs.ui.custom.map.ProvinceModel;
import com.dy.yzjs.ui.welfare.adapter.WelfareNewsAdapter;
import com.dy.yzjs.ui.welfare.adapter.WelfareRankAdapter;
import com.dy.yzjs.ui.welfare.entity.WelfareMapData;
import com.dy.yzjs.ui.welfare.entity.WelfareNewData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;

/**
 * 名称:地图
 */
public class WelfareMapActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.map_view)
    ChinaMapView mapView;
    @BindView(R.id.recycler_view_rank)
    RecyclerView recyclerViewRank;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private WelfareRankAdapter rankAdapter;
    private WelfareNewsAdapter newsAdapter;
    /**
     * News page number; the map and ranking are not paged.
     */
    private int page = 1;

    @Override
    public void initView() {
        initToolBar(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rankAdapter = new WelfareRankAdapter(R.layout.item_welfare_rank);
        recyclerViewRank.setAdapter(rankAdapter);
        newsAdapter = new WelfareNewsAdapter(R.layout.item_welfare_news);
        recyclerViewNews.setAdapter(newsAdapter);
        // Guard so the divider is added only once.
        if (recyclerViewNews.getItemDecorationCount() == 0) {
            recyclerViewNews.addItemDecoration(CommItemDecoration.createVertical(this, ContextCompat.getColor(this, R.color.white), ConvertUtils.dp2px(10)));
        }
        newsAdapter.setOnItemClickListener(this);
        getData();
        getNews();
    }

    /**
     * Loads one news page and passes it to SmartRefreshUtils.loadMore with the parsed page value
     * from the response.
     */
    private void getNews() {
        HttpFactory.getInstance().getNews(page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((result) -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals(result.getStatus(), "9999")) {
                        SmartRefreshUtils.loadMore(newsAdapter, page, Integer.parseInt(result.info.page), result.info.list, refreshLayout);
                    } else {
                        // Undoes the increment from onLoadMore so the same page is asked for next
                        // time; page never drops below 1.
                        if (page > 1) page--;
                        showToast(result.getMessage(), 2);
                    }
                }, (throwable) -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void getData() {
        HttpFactory.getInstance().getLiveTotal()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((result) -> {
                    if (TextUtils.equals(result.getStatus(), "9999")) {
                        // Every map province is compared with every server entry; a model whose
                        // name contains the entry name takes that exact name, a fill color from
                        // getColor and the main border colors.
                        for (ProvinceModel model : mapView.getChinaMapModel().getProvinceslist()) {
                            for (WelfareMapData.InfoBean.TotalBean bean : result.info.total) {
                                if (model.getName().contains(bean.name)) {
                                    // Renaming to the server name lets the click listener below
                                    // match with plain equality.
                                    model.setName(bean.name);
                                    model.setColor(getColor(bean.value));
                                    model.setSelectBordercolor(ContextCompat.getColor(getApplicationContext(), R.color.main_color));
                                    model.setNormalBordercolor(ContextCompat.getColor(getApplicationContext(), R.color.main_color));
                                }
                            }
                            // This sits inside the outer loop, so the map is redrawn once per
                            // province.
                            mapView.notifyDataChanged();
                        }
                        // The listener keeps this response; a tap on a province whose name equals
                        // an entry opens a popup at the tap's center point.
                        mapView.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
                            @Override
                            public void onSelectProvince(String provinceName, int centerX, int centerY) {
                                for (WelfareMapData.InfoBean.TotalBean bean : result.info.total) {
                                    if (TextUtils.equals(provinceName, bean.name)) {
                                        showMessageDialog(bean, centerX, centerY);
                                    }
                                }
                            }
                        });
                        // The ranking list is replaced as a whole on each load.
                        rankAdapter.setNewData(result.info.top_10);
                    } else {
                        showToast(result.getMessage(), 2);
                    }
                }, (throwable) -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    //弹窗回调显示
    final void showMessageDialog(WelfareMapData.InfoBean.TotalBean bean, int centerX, int centerY) {
        // Builds a new popup on each call with the province name and its amount; the last
        // constructor argument makes it focusable.
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.custom_live_welfare_popup, null);
        PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupWindow_view);
        TextView tv_name = popupWindow_view.findViewById(R.id.tv_name);
        TextView tv_value = popupWindow_view.findViewById(R.id.tv_value);
        tv_name.setText(bean.name);
        tv_value.setText("贡献基金" + bean.value);
        popupWindow.showAtLocation(mapView, Gravity.NO_GRAVITY, centerX, centerY);
    }


    /**
     * Picks one of four fill colors by upper bounds, where compareTo(...) < 1 means "at most".
     * Example: "600000" gets the first color, "750000" the second, "1000000" the third and
     * "1000001" the fourth. An empty value gets the first color, and a non-numeric string makes
     * the BigDecimal constructor throw.
     */
    private int getColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return Color.parseColor("#FFF1E8");
        }
        BigDecimal decimal = new BigDecimal(value);
        if (decimal.compareTo(new BigDecimal(600000)) < 1) {
            return Color.parseColor("#FFF1E8");
        } else if (decimal.compareTo(new BigDecimal(800000)) < 1) {
            return Color.parseColor("#FCD2B6");
        } else if (decimal.compareTo(new BigDecimal(1000000)) < 1) {
            return Color.parseColor("#FBB585");
        } else {
            return Color.parseColor("#FA9754");
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++page;
        getNews();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the map data as well as the first news page.
        page = 1;
        getData();
        getNews();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WelfareNewData.InfoBean.ListBean bean = newsAdapter.getData().get(position);
        // The detail screen gets only the news id.
        startAct(getAty(), WelfareNewDetailActivity.class, bean.id);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_welfaremap;
    }

}
