/*
 * Shows a paged feed of circle posts in a pull-to-refresh list and handles the actions on each
 * post. getFriendCircleList loads whatever page the page field holds. Refresh resets it to 1,
 * load-more adds one, and a failed load steps it back so the next load-more asks for the same page
 * again. Likes, comments and deletions call the server and then patch the adapter's list in place
 * instead of reloading it. A deletion is also posted on EventBus as a map, and this fragment
 * subscribes to that map too, so any poster of a delCircle map removes the post here; the detail
 * screen can also report a removed post through onActivityResult.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.FriendCircleDetailActivity;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.ui.chat.adapter.SquareListAdapter;
import com.dy.yzjs.ui.chat.enity.SquareGoodData;
import com.dy.yzjs.ui.chat.enity.SquareListData;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.live.activity.CustomEditTextBottomPopup;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.JzListUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.example.mybase.utils.SmartRefreshUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for its own adapter's taps, child taps and long presses, for the refresh
 * layout, and for the adapter's image-tap callback.
 */
public class FriendCircleFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SquareListAdapter.CallBack, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SquareListAdapter listAdapter;
    /**
     * 1-based number of the last page requested. Refresh sets it to 1, and load-more adds one
     * before the request is sent.
     */
    private int page = 1;

    public static FriendCircleFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle bundle = new Bundle();
        FriendCircleFragment mFragment = new FriendCircleFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_friend_circle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new SquareListAdapter(R.layout.item_square_list, this);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemLongClickListener(this);
        // The cast requires the recycler's layout manager to be a LinearLayoutManager.
        JzListUtils.jzListSet(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());
        getFriendCircleList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides any keyboard left open by the comment popup and stops every
        // video player.
        KeyboardUtils.hideSoftInput(getActivity());
        Jzvd.releaseAllVideos();
    }

    private void getFriendCircleList() {
        // The token comes from the cached login, and the page number is sent as a string.
        HttpFactory.getInstance().getFriendList(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SquareListData>(data -> {
                    // Both spinners are stopped on every outcome, because the same request serves
                    // both refresh and load-more.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (TextUtils.equals("9999", data.status)) {
                        // Gets the requested page, the server's page field parsed as an int, and
                        // the rows. data.info.page must be a decimal string for parseInt.
                        SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.page),
                                data.info.list, refreshLayout);
                    } else {
                        showToast(data.message, 2);
                        // Undoes the increment from onLoadMore; page 1 stays at 1. Example:
                        // loading page 3 fails, page drops back to 2, and the next load-more
                        // requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    showToast(e.getMessage(), 2);
                    if (page > 1) {
                        page--;
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, so getFriendCircleList sends the new page.
        page++;
        getFriendCircleList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Videos are stopped before the list they play in is replaced.
        Jzvd.releaseAllVideos();
        page = 1;
        getFriendCircleList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SquareListData.InfoBean.ListBean listBean = listAdapter.getData().get(position);
        BaseWebViewData data = new BaseWebViewData();
        // The post id travels in the title field, under request code 101; onActivityResult uses
        // that code to drop a post that the detail screen reports.
        data.title = listBean.ass_id;
        data.content = "";
        startAct(getFragment(), SquareDetailActivity.class, data, 101);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SquareListData.InfoBean.ListBean data = listAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_head:
                startAct(getFragment(), FriendCircleDetailActivity.class, data.ass_uid);
                break;
            case R.id.tv_delete:
                showDeleteDialog(data.ass_id, position);
                break;
            case R.id.tv_link:
                jumpPage(data);
                break;
            case R.id.layout_comment:
                showPopInput(data, position);
                break;
            case R.id.layout_good:
                assClick(data, position);
                break;
            default:
                break;
        }
    }

    private void jumpPage(SquareListData.InfoBean.ListBean data) {
        if (TextUtils.isEmpty(data.ass_share_url)) {
            return;
        }
        // Share URLs that carry the wares prefix open inside the app. The text after the prefix is
        // decoded and split on '-'.
        if (TextUtils.indexOf(data.ass_share_url, "http://app.mall.example/wares-") > -1) {
            String decoding = ThirdTools.getDecoding(data.ass_share_url.replace("http://app.mall.example/wares-",
                    ""));
            String[] split = decoding.split("-");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            // With fewer than two segments there is nothing to route, so the tap does nothing.
            if (list.size() < 2) {
                return;
            }
            // A missing third segment is padded with an empty string so get(2) below stays in
            // range.
            if (list.size() == 2) {
                list.add("");
            }
            // A second segment of "2" opens the seckill detail with the first segment as its id;
            // any other value opens the boutique detail. Example: a decoded "88-1" becomes [88, 1,
            // ""], so the boutique screen gets title "88" and content "3-".
            if (TextUtils.equals(list.get(1), "2")) {
                startAct(getFragment(), SecondKillDetailActivity.class, new BaseWebViewData(list.get(0), ""));
            } else {
                BaseWebViewData datas = new BaseWebViewData();
                datas.title = list.get(0);
                datas.content = "3-" + list.get(2);
                startAct(getFragment(), BoutiqueShopDetailActivity.class, datas);
            }
        } else {
            // Any other URL goes to an ACTION_VIEW intent. A URL that no app handles only shows
            // a toast.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(data.ass_share_url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(e.getMessage(), 2);
            }
        }
    }

    /**
     * Deletion runs only after the confirm button is tapped, and the dialog is dismissed before
     * the request starts.
     */
    private void showDeleteDialog(final String ass_id, final int position) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((v, p) -> {
                    TextView title = v.findViewById(R.id.prompt_title);
                    TextView content = v.findViewById(R.id.prompt_content);
                    TextView cancel = v.findViewById(R.id.prompt_cancel);
                    TextView sure = v.findViewById(R.id.prompt_sure);
                    sure.setText("删除");

                    title.setText("提示");
                    content.setText("确认删除吗？");

                    cancel.setOnClickListener(v1 -> DialogUtils.dismiss());
                    sure.setOnClickListener(v12 -> {
                        DialogUtils.dismiss();
                        deleteInfo(ass_id, position);
                    });
                })
                .show();
    }

    private void showPopInput(SquareListData.InfoBean.ListBean data, final int position) {
        XPopup.Builder builder = new XPopup.Builder(getActivity()).autoOpenSoftInput(true);
        // The popup opens with the keyboard already up. Empty input is ignored, so no request is
        // sent for it.
        CustomEditTextBottomPopup popup = new CustomEditTextBottomPopup(getActivity(), s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            subComment(data, s, position);
        }, "评论");
        builder.asCustom(popup).show();
    }

    private void subComment(SquareListData.InfoBean.ListBean data, String content, final int position) {
        // The comment's bytes pass through Base64Utils.encrypt before they are sent.
        HttpFactory.getInstance().subComment(AppDiskCache.getLogin().token, data.ass_id,
                Base64Utils.encrypt(content.getBytes()))
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data1 -> {
                    if (TextUtils.equals(data1.status, "9999")) {
                        showToast(data1.message, 5);
                        // The counter is bumped locally instead of reloading, so ass_comment "4"
                        // becomes "5". position is the index from the original tap.
                        data.ass_comment = (Integer.parseInt(data.ass_comment) + 1) + "";
                        listAdapter.notifyItemChanged(position);
                    } else {
                        showToast(data1.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 5)));
    }

    private void deleteInfo(String ass_id, final int position) {
        HttpFactory.getInstance().delInfo(AppDiskCache.getLogin().token, ass_id)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        // The post is removed by the position captured at tap time, then the
                        // deletion is broadcast. This fragment's own event handler also receives
                        // the map but finds the id already gone, unless another entry shares it.
                        listAdapter.getData().remove(position);
                        listAdapter.notifyDataSetChanged();
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "delCircle");
                        map.put("id", ass_id);
                        EventBus.getDefault().post(map);
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 5)));
    }

    private void assClick(SquareListData.InfoBean.ListBean data, final int position) {
        HttpFactory.getInstance().assClick(AppDiskCache.getLogin().token, data.ass_id)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SquareGoodData>(data1 -> {
                    if (TextUtils.equals(data1.status, "9999")) {
                        showToast(data1.message, 5);
                        int click = Integer.parseInt(data.ass_click);
                        // The like state is flipped first, and the count follows the new state.
                        // Example: ass_click "5" with is_click "0" becomes is_click "1" and
                        // ass_click "6"; tapping again returns it to "0" and "5".
                        data.is_click = TextUtils.equals(data.is_click, "1") ? "0" : "1";
                        data.ass_click = TextUtils.equals(data.is_click, "1") ? click + 1 + "" : (click - 1) + "";
                        listAdapter.notifyItemChanged(position);
                    } else {
                        showToast(data1.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 5)));
    }

    /**
     * Adapter callback for an image tap inside a post; the gallery opens at that image within
     * imgList.
     */
    @Override
    public void onClick(int position, List<String> imgList) {
        PhotoGalleryData data = new PhotoGalleryData(position, imgList);
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", data);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 reloads from page 1. This check runs before the null test, so it
        // works even when no data Intent comes back.
        if (requestCode == 1 && resultCode == 1) {
            page = 1;
            getFriendCircleList();
        }
        if (data == null) {
            return;
        }
        // Posts are removed only for request 101 with RESULT_OK and an ass_id extra.
        boolean isRefresh = requestCode == 101 && resultCode == Activity.RESULT_OK;
        if (isRefresh) {
            String ass_id = data.getStringExtra("ass_id");
            // The loop walks a copy so that removing from the adapter's own list can't throw
            // ConcurrentModificationException. Every entry with the matching id is removed.
            List<SquareListData.InfoBean.ListBean> lists = new ArrayList<>();
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                lists.add(listAdapter.getData().get(i));
            }
            for (SquareListData.InfoBean.ListBean listBean : lists) {
                if (TextUtils.equals(listBean.ass_id, ass_id)) {
                    listAdapter.getData().remove(listBean);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread. Only maps with type delCircle and a non-empty id are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Map<String, String> map) {
        if ("delCircle".equals(map.get("type"))) {
            String id = map.get("id");
            if (StringUtils.isEmpty(id)) {
                return;
            }
            // Only the first matching post is removed; the break also ends the index loop as soon
            // as the list shrinks.
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                if (id.equals(listAdapter.getData().get(i).ass_id)) {
                    listAdapter.getData().remove(i);
                    listAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewReallyCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        String content = listAdapter.getData().get(position).ass_content;
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        ThirdTools.copyLabel(getActivity(), ThirdTools.getDecoding(content));
        return true;
    }
}
