/*
 * Shows the one-yuan raffle screen: an auto-playing ad banner, a vertical marquee of winners, a
 * rules dialog and a paged list of raffle goods with pull-to-refresh and load-more. initView sets
 * up the banner, the adapter and both refresh listeners, then fetches page 1; every later fetch
 * comes from those listeners. Each successful response rebuilds the banner, the rule text and the
 * marquee, and appends its goods to goodsList, which the adapter displays directly. currentPage
 * and totalPage are shared between the load-more listener and the response and error handlers.
 */
package com.dy.yzjs.ui.home.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.OneYuanDrawAdapter;
import com.dy.yzjs.ui.home.data.OneYuanDrawData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.example.mybase.utils.marquee.TextMarqueeBean;
import com.example.mybase.utils.marquee.TextMarqueeVertical;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OneYuanDrawActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.edite_buycar_tv)
    TextView editeBuycarTv;
    @BindView(R.id.banner_oneyuan_banner)
    Banner bannerOneyuanBanner;
    @BindView(R.id.rc_oneyuan_draw)
    RecyclerView rcOneyuanDraw;
    @BindView(R.id.ns_oneyuan_draw)
    NestedScrollView nsOneyuanDraw;
    @BindView(R.id.sfresh_oneyuan_draw)
    SmartRefreshLayout sfreshOneyuanDraw;
    @BindView(R.id.tmv_user_info)
    TextMarqueeVertical tmvUserInfo;
    @BindView(R.id.tv_draw_ruler)
    TextView tvDrawRuler;
    @BindView(R.id.layout_ad)
    LinearLayout layoutAd;
    /**
     * Page to request next, starting at 1; load-more raises it and a failed request lowers it
     * again.
     */
    private int currentPage = 1;
    /**
     * Last page number as reported by the server's page field; until the first response it is 1,
     * so load-more requests nothing.
     */
    private int totalPage = 1;
    /**
     * Same list object the adapter is built on; refresh clears it and each response appends to it.
     */
    private List<OneYuanDrawData.InfoBean.ListBean> goodsList = new ArrayList<>();
    private OneYuanDrawAdapter oneYuanDrawAdapter;
    /**
     * Raffle rule text from the latest response; it is null until a request succeeds, so the rules
     * dialog opens with empty text before that.
     */
    private String promptStr;
    private List<TextMarqueeBean> listBe = new ArrayList<>();
    /**
     * Banner entries from the latest response; OnBannerClick indexes this list by the clicked
     * banner position.
     */
    private List<OneYuanDrawData.InfoBean.BannerBean> bannerLists = new ArrayList<>();
    /**
     * Image paths built in the same order as bannerLists, so banner position i matches entry i.
     */
    private List<String> bannerUrl = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_oneyuan_draw;
    }


    @Override
    public void initView() {


        // The banner loads each path with Glide, shows no indicator and auto-advances every 3000
        // ms; clicks go to OnBannerClick.
        if (bannerOneyuanBanner != null) {
            //设置图片加载器
            bannerOneyuanBanner.setOnBannerListener(this);
            bannerOneyuanBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            }).setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .isAutoPlay(true)
                    .setDelayTime(3000);
        }

        oneYuanDrawAdapter = new OneYuanDrawAdapter(R.layout.item_oneyuan_draw, goodsList);
        rcOneyuanDraw.setAdapter(oneYuanDrawAdapter);
        // The clicked position indexes goodsList, and that item's raffle id is passed to the
        // detail screen.
        oneYuanDrawAdapter.setOnItemClickListener((adapter, view, i) ->
                startAct(this, OneYuanDetailActivity.class, goodsList.get(i).getRaffleId()));

        // Example: with totalPage 3, load-more on page 3 only finishes the indicator, since 3 < 3
        // is false; on page 2 it requests page 3.
        sfreshOneyuanDraw.setOnLoadMoreListener(layout -> {
            if (currentPage < totalPage) {
                currentPage++;
                getOneYuanInfo();
            } else {
                sfreshOneyuanDraw.finishLoadMore();
            }
        });
        sfreshOneyuanDraw.setOnRefreshListener((layout) -> {
            // The old rows are cleared and shown as gone before page 1 is requested, because each
            // response appends rather than replaces.
            goodsList.clear();
            oneYuanDrawAdapter.notifyDataSetChanged();
            currentPage = 1;
            getOneYuanInfo();
        });

        getOneYuanInfo();
    }

    @OnClick({R.id.edite_buycar_tv, R.id.tv_draw_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edite_buycar_tv:
                //中奖记录
                startAct(this, OneYuanRecordsActivity.class);
                break;
            case R.id.tv_draw_ruler:
                showPromptDialog();
                break;
        }
    }


    /**
     * The dialog's child-view callback fills the content text with promptStr and makes the close
     * icon dismiss the dialog.
     */
    private void showPromptDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)//设置位置
                .setlayoutPading(60, 0, 60, 0)//设置距离边框距离
                .setlayoutAnimaType(0)//设置动画
                .setlayoutId(R.layout.dialog_recommend) //设置弹框布局
                .setOnChildViewclickListener((view, id) ->
                {
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText(promptStr);
                    ivClose.setOnClickListener(view1 -> DialogUtils.dismiss());
                })
                .show();
    }

    private void getOneYuanInfo() {//1元活动
        // Without a login the screen opens LoginActivity and finishes, and no request is made.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
        } else {
            HttpFactory.getInstance().getOneYuanInfo(String.valueOf(currentPage)).compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
                        // Both indicators are finished on every reply, whatever its status.
                        sfreshOneyuanDraw.finishLoadMore().finishRefresh();
                        // Only status "9999" is handled as success; any other status shows the
                        // server's message.
                        if (data.status.equals("9999")) {
                            bannerLists.clear();
                            // The old list is emptied and then replaced by the response's list,
                            // rather than filled from it.
                            bannerLists = data.getInfo().getBanner();
                            int adSize = bannerLists.size();
                            bannerUrl.clear();
                            for (int i = 0; i < adSize; i++) {
                                bannerUrl.add(bannerLists.get(i).getAdFile());
                            }
                            bannerOneyuanBanner.setImages(bannerUrl)
                                    .start();
                            bannerOneyuanBanner.start();
                            promptStr = data.getInfo().getRaffleRule();

                            listBe.clear();
                            for (int i = 0; i < data.getInfo().getMsg().size(); i++) {
                                // Each winner entry also carries the first banner's ad file, or null when there are no banners.
                                listBe.add(new TextMarqueeBean("恭喜  " + data.getInfo().getMsg().get(i)
                                        .getUserName() + "， 1元获得" + data.getInfo().getMsg().get(i).getGoodsName(),
                                        bannerLists.isEmpty() ? null : bannerLists.get(0).getAdFile()));
                            }

                            // The winner strip is hidden when the response has no winner messages.
                            if (listBe.size() < 1) {
                                layoutAd.setVisibility(View.GONE);
                            }else {
                                layoutAd.setVisibility(View.VISIBLE);
                            }
                            tmvUserInfo.initMarqueeTextView(listBe, true, null);

                            // Goods are appended, so pages build up in order. totalPage is read
                            // from the page string; for example, "3" allows load-more up to page
                            // 3.
                            if (data.getInfo() != null && data.getInfo().getList() != null) {
                                if (data.getInfo().getList().size()>0){
                                    goodsList.addAll(data.getInfo().getList());
                                }
                                totalPage = Integer.parseInt(data.getInfo().getPage());
                                SmartRefreshUtils.loadMore(oneYuanDrawAdapter, currentPage, totalPage, goodsList, sfreshOneyuanDraw);
                            }
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> {
                        // On a request error, both indicators are finished, a load-more page is
                        // stepped back so it is asked for again, and the exception message is shown.
                        sfreshOneyuanDraw.finishLoadMore().finishRefresh();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        showToast(e.getMessage(), 2);
                    }));
        }

    }

    @Override
    public void OnBannerClick(int position) {
        // Copies the tapped banner's file, name, URL and go-type into an AdsBean and hands it to
        // MainActivity.jumpGoTo.
        AdsBean adsBean = new AdsBean();
        adsBean.setAdFile(bannerLists.get(position).getAdFile());
        adsBean.setAdName(bannerLists.get(position).getAdName());
        adsBean.setAdURL(bannerLists.get(position).getAdURL());
        adsBean.setGoType(bannerLists.get(position).getGoType());
        MainActivity.jumpGoTo(getAty(), adsBean);
    }


}
