/*
 * Bottom sheet for picking and buying a gift during a live stream. The first time it is shown with
 * no gift pages loaded, it fetches the gift catalogue, splits it into pages of eight, and hands
 * the pages to a banner that shows each page as a four-column grid. Tapping a gift cell makes it
 * the only selected item on its page. Tapping the cell's child view posts a purchase of that gift
 * in this live room. A successful purchase goes to the host as JSON through GiftCallBack.sendGift,
 * while status 1000 calls reCharge instead.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.ItemGiftAdapter;
import com.dy.yzjs.ui.live.data.GiftData;
import com.dy.yzjs.ui.live.data.LiveGiftData;
import com.dy.yzjs.ui.live.data.SendGiftBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftPopup extends BottomPopupView {

    private MZBannerView mMZBanner;
    /**
     * Gift pages shown by the banner, each a subList view over the fetched list. It stays null
     * until the first successful fetch, which is what lets onShow skip refetching.
     */
    private List<List<GiftData>> giftList;
    private String liveId;
    /**
     * Host callback that receives the purchased gift as JSON or a recharge request.
     */
    private GiftCallBack chatMsgCallBack;
    /**
     * Ties both network subscriptions to this owner's lifecycle through HttpObserver.life.
     */
    private LifecycleOwner lifecycleOwner;

    public GiftPopup(Context context, LifecycleOwner lifecycle, String liveId, GiftCallBack callBack) {
        super(context);
        this.liveId = liveId;
        this.chatMsgCallBack = callBack;
        lifecycleOwner = lifecycle;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The banner must be found here before any fetch completes, since initBannerData writes to
        // mMZBanner.
        mMZBanner = (MZBannerView) findViewById(R.id.banner);
        mMZBanner.setIndicatorRes(R.drawable.indicator_fade_main, R.drawable.indicator_main);   //自定义指示器图片
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Fetches only when nothing is loaded, so reopening reuses existing pages. A failed fetch
        // leaves the list null and an empty catalogue leaves it empty, so the next show retries.
        if (giftList == null || giftList.size() < 1) {
            getGiftList();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    private void getGiftList() {
        HttpFactory.getInstance().giftList()
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<LiveGiftData>(data -> {
                    // The literal 9999 marks success here, as in the purchase and live-info
                    // requests.
                    if (data.getStatus().equals("9999")) {
                        int totalPage;
                        List<List<GiftData>> list = new ArrayList<>();
                        // The page count is the ceiling of size/8. For example, 17 gifts give 17 %
                        // 8 = 1, so 2 + 1 = 3 pages, while 16 gifts give exactly 2.
                        if (data.getInfo().getList().size() % 8 == 0) {
                            totalPage = data.getInfo().getList().size() / 8;
                        } else {
                            totalPage = (data.getInfo().getList().size() / 8) + 1;
                        }

                        // Each full page takes eight items and the last partial page takes the
                        // rest. With 17 gifts, page 2 is subList(16, 17). The pages are views
                        // backed by the response list.
                        for (int i = 0; i < totalPage; i++) {
                            if (i * 8 + 8 <= data.getInfo().getList().size()) {
                                list.add(data.getInfo().getList().subList(i * 8, i * 8 + 8));
                            } else if (i * 8 + 8 > data.getInfo().getList().size()) {
                                list.add(data.getInfo().getList().subList(i * 8, data.getInfo().getList().size()));
                            } else if (data.getInfo().getList().size() < 8) {
                                list.add(data.getInfo().getList().subList(0, data.getInfo().getList().size()));
                            }
                        }
                        initBannerData(list);
                    } else {
                        // A non-success status shows the server message and leaves giftList
                        // unchanged.
                        ToastUtils.show(getContext(), data.getMessage(), 2);
                    }
                }, error -> {
                    ToastUtils.show(getContext(), error.getMessage(), 2);
                }));
    }

    /**
     * @Description 初始化Banner数据
     */
    private void initBannerData(List<List<GiftData>> list) {
        this.giftList = list;
        // The page factory below returns this single holder each time, so all pages are created
        // and bound through the same instance and its click listener.
        BannerViewHolder holder = new BannerViewHolder();
        holder.setClick(data -> {
            buyGif(data);
        });
        mMZBanner.setPages(giftList, () -> holder);
    }

    private void buyGif(GiftData data) {
        // Buys the tapped gift for this live room using the cached login token.
        HttpFactory.getInstance().buyGift(AppDiskCache.getLogin().token, liveId, data.getId())
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<BaseData>(dataBase -> {
                    // On success, a SendGiftBean is built from the gift plus the cached login's
                    // name and avatar, then passed to the host as a JSON string.
                    if (dataBase.status.equals("9999")) {
                        SendGiftBean giftBean = new SendGiftBean();
                        giftBean.setGiftImageName(data.getImage());
                        giftBean.setGiftName(data.getTitle());
                        giftBean.setUserName(AppDiskCache.getLogin().userName);
                        giftBean.setUserPhoto(AppDiskCache.getLogin().userAvatar);
                        giftBean.setFilePath(data.getFile_path());
                        chatMsgCallBack.sendGift(new Gson().toJson(giftBean));
                    } else if ("1000".equals(dataBase.status)) {
                        chatMsgCallBack.reCharge();
                    } else {
                        ToastUtils.show(getContext(), dataBase.message, 2);
                    }
                }, error -> {
                    ToastUtils.show(getContext(), error.getMessage(), 2);
                }));
    }

    /**
     * Implemented by the host. sendGift gets the purchased gift as JSON, and reCharge runs when
     * the purchase returns status 1000.
     */
    public interface GiftCallBack {

        void sendGift(String gift);

        void reCharge();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_gift_popup;
    }

    /**
     * Banner page holder that renders one page of up to eight gifts in a four-column grid.
     */
    public static class BannerViewHolder implements MZViewHolder<List<GiftData>> {

        /**
         * Set by createView and read by onBind, so createView must run first for a page.
         */
        private RecyclerView rvEmoji;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.emoji_banner_item, null);
            rvEmoji = (RecyclerView) view.findViewById(R.id.rv_emoji);
            return view;
        }

        /**
         * Purchase listener; while it is null, child taps do nothing.
         */
        private HolderItemCilck click;

        public interface HolderItemCilck {
            void buyGift(GiftData data);
        }

        public void setClick(HolderItemCilck click) {
            this.click = click;
        }

        /**
         * A fresh adapter and grid layout manager are created on every bind.
         */
        @Override
        public void onBind(Context context, int i, List<GiftData> data) {
            // 数据绑定
            ItemGiftAdapter adapter = new ItemGiftAdapter(R.layout.item_live_gift);
            rvEmoji.setAdapter(adapter);
            rvEmoji.setLayoutManager(new GridLayoutManager(context, 4));
            // Selection is exclusive within a page: every item's flag is cleared except the tapped
            // position, then the whole grid redraws. The flags live on the GiftData objects, so
            // they persist across rebinds of the same page.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSelect(j == position);
                }
                adapter.notifyDataSetChanged();
            });

            // Child-view taps, not whole-cell taps, start a purchase of the gift at that position.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (click != null) {
                    click.buyGift(data.get(position));
                }
            });
            adapter.setNewData(data);
        }
    }


}
