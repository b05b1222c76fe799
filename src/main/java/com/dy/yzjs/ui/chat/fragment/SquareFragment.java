/*
 * Shows a paged feed of square posts with refresh and load-more, and handles the actions on a
 * post: delete, comment, like, opening the author, following a share link, viewing media and
 * copying text. page is the shared cursor: setup, refresh and one activity result reset it to 1,
 * load-more increments it, and a failed request steps it back. Delete, comment and like call the
 * server first and patch the adapter only on a "9999" status. Rows are removed from three places:
 * a local delete, a delCircle EventBus map, and the id returned by SquareDetailActivity under
 * request code 101.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.FriendCircleDetailActivity;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.ui.chat.adapter.SquareListAdapter;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener , SquareListAdapter.CallBack, BaseQuickAdapter.OnItemLongClickListener {
    public static SquareFragment newInstance() {
        Bundle bundle = new Bundle();
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * A 1-based page index sent to associateIndex. For example, after two load-mores it is 3.
     */
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_square;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Paired with unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        squareListAdapter = new SquareListAdapter(R.layout.item_square_list, this);
        recyclerView.setAdapter(squareListAdapter);
        squareListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        squareListAdapter.setOnItemChildClickListener(this);
        squareListAdapter.setOnItemClickListener(this);
        squareListAdapter.setOnItemLongClickListener(this);
        // Passes the recycler and its layout manager to JzListUtils.jzListSet. The layout manager
        // must be a LinearLayoutManager or the cast throws.
        JzListUtils.jzListSet(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());
        page = 1;
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().associateIndex(AppDiskCache.getLogin().token, page).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            // Both the refresh and the load-more indicators are stopped, whichever one started the
            // request.
            refreshLayout.finishRefresh().finishLoadMore();
            if (TextUtils.equals(data.status, "9999")) {
                // A success with no info leaves the list as it was.
                if (data.info == null)
                    return;
                // Hands the current page, the server's page field and the new rows to
                // SmartRefreshUtils.loadMore. The page field must be a numeric string or parseInt
                // throws.
                SmartRefreshUtils.loadMore(squareListAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            refreshLayout.finishRefresh().finishLoadMore();
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves page at 2, and page 1 is never lowered.
            if (page > 1)
                page--;
            showToast(e.getMessage(), 2);
        }));
    }

    private SquareListAdapter squareListAdapter;


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops any playing video before the list is reloaded from page 1.
        Jzvd.releaseAllVideos();
        page = 1;
        getData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by adapter position, and the delete, comment and like branches pass
        // that position on so their later callbacks patch the same row.
        SquareListData.InfoBean.ListBean listBean = squareListAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeleteDialog(listBean.ass_id, position);
                break;
            case R.id.layout_comment:
                showPopInput(listBean, position);
                break;
            case R.id.layout_good:
                assClick(listBean, position);
                break;
            case R.id.iv_head:
                startAct(getFragment(), FriendCircleDetailActivity.class, listBean.ass_uid);
                break;
            case R.id.tv_link:
                jumpPage(listBean);
                break;
        }
    }

    private void jumpPage(SquareListData.InfoBean.ListBean listBean) {
        // A post without a share URL does nothing when its link is tapped.
        if (TextUtils.isEmpty(listBean.ass_share_url))
            return;
        // Links with the wares prefix open a goods page inside the app. The rest of the URL is
        // decoded by ThirdTools.getDecoding and split on '-' into an id, a type and an optional
        // third part.
        if (TextUtils.indexOf(listBean.ass_share_url, "http://app.shop.example/wares-") > -1) {
            String s = listBean.ass_share_url.replace("http://app.shop.example/wares-", "");
            s = ThirdTools.getDecoding(s);
            String[] dataArr = s.split("-");
            List<String> data = new ArrayList<>();
            for (int i = 0; i < dataArr.length; i++) {
                data.add(dataArr[i]);
            }
            // With fewer than two parts no page can be chosen, so the tap is ignored. Exactly two
            // parts get an empty third part so that data.get(2) below always exists.
            if (data.size() < 2)
                return;
            if (data.size() == 2) {
                data.add("");
            }
            // Type "2" opens SecondKillDetailActivity with the id. Any other type opens
            // BoutiqueShopDetailActivity with content "3-" plus the third part. For example,
            // "15-1-8" gives title "15" and content "3-8", while "15-2" opens the second-kill page
            // for id 15.
            if (TextUtils.equals(data.get(1), "2")) {
                startAct(getFragment(), SecondKillDetailActivity.class, new BaseWebViewData(data.get(0), ""));
            } else {
                BaseWebViewData viewData = new BaseWebViewData();
                viewData.title = data.get(0);
                viewData.content = "3-" + data.get(2);
                startAct(getFragment(), BoutiqueShopDetailActivity.class, viewData);
            }
        } else {
            // Any other link goes to ACTION_VIEW. A link that no app can handle only shows a toast.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(listBean.ass_share_url);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(e.getMessage(), 2);
            }
        }
    }

    private void showDeleteDialog(String assId, int position) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER).setlayoutPading(60, 0, 60, 0).setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt).setOnChildViewclickListener((v, dialog) -> {
            TextView title = v.findViewById(R.id.prompt_title);
            TextView content = v.findViewById(R.id.prompt_content);
            TextView cancel = v.findViewById(R.id.prompt_cancel);
            TextView sure = v.findViewById(R.id.prompt_sure);
            sure.setText("删除");
            title.setText("提示");
            content.setText("确认删除吗？");
            cancel.setOnClickListener(view -> {
                DialogUtils.dismiss();
            });
            sure.setOnClickListener(view -> {
                DialogUtils.dismiss();
                deleteInfo(assId, position);
            });
        }).show();
    }

    private void showPopInput(SquareListData.InfoBean.ListBean listBean, int position) {
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(getActivity(), s -> {
                    // Empty input closes the popup without sending a comment.
                    if (TextUtils.isEmpty(s))
                        return;
                    subComment(listBean, s, position);
                }, "评论"))
                .show();
    }

    private void subComment(SquareListData.InfoBean.ListBean listBean, String content, int position) {
        // The comment text is passed through Base64Utils.encrypt and sent with the post's ass_id.
        HttpFactory.getInstance().subComment(AppDiskCache.getLogin().token, listBean.ass_id, Base64Utils.encrypt(content.getBytes())).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                showToast(data.message, 5);
                // The comment counter is stored as a string, so it is parsed, incremented and
                // written back. For example, "4" becomes "5", and then only this row is redrawn.
                listBean.ass_comment = Integer.parseInt(listBean.ass_comment) + 1 + "";
                squareListAdapter.notifyItemChanged(position);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    private void deleteInfo(String assId, int position) {
        HttpFactory.getInstance().delInfo(AppDiskCache.getLogin().token, assId).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                showToast(data.message, 5);
                // The row is dropped by position, and a delCircle map with the same id is posted.
                // This fragment also receives that map in event(), where the row is normally gone
                // already, so nothing more is removed.
                squareListAdapter.getData().remove(position);
                squareListAdapter.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                map.put("type", "delCircle");
                map.put("id", assId);
                EventBus.getDefault().post(map);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    private void assClick(SquareListData.InfoBean.ListBean listBean, int position) {
        HttpFactory.getInstance().assClick(AppDiskCache.getLogin().token, listBean.ass_id).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                showToast(data.message, 5);
                // The like toggles on the server, so the local state flips with it: is_click swaps
                // between "1" and "0", and ass_click moves one up or down to match. For example,
                // is_click "0" with ass_click "7" becomes "1" and "8".
                int goodNum = Integer.parseInt(listBean.ass_click);
                listBean.is_click = TextUtils.equals(listBean.is_click, "1") ? "0" : "1";
                listBean.ass_click = (TextUtils.equals(listBean.is_click, "1") ? goodNum + 1 : goodNum - 1) + "";
                squareListAdapter.notifyItemChanged(position);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any keyboard the comment popup opened and stops video playback when the fragment
        // leaves the foreground.
        KeyboardUtils.hideSoftInput(getActivity());
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SquareListData.InfoBean.ListBean listBean = squareListAdapter.getData().get(position);
        BaseWebViewData viewData = new BaseWebViewData();
        // The detail page receives the post id in title and an empty content. Request code 101 is
        // matched in onActivityResult.
        viewData.title = listBean.ass_id;
        viewData.content = "";
        startAct(getFragment(), SquareDetailActivity.class, viewData, 101);
    }

    @Override
    public void onClick(int position, List<String> mediaPaths) {
        // Called by SquareListAdapter when a media item is tapped. It opens the gallery at that
        // index over the post's media paths.
        PhotoGalleryData photoGalleryData = new PhotoGalleryData(position, mediaPaths);
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", photoGalleryData);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 reloads the first page. This runs before the null
        // check, so it happens even when no Intent comes back.
        if (requestCode == 1 && resultCode == 1) {
            page = 1;
            getData();
        }
        if (data == null)
            return;

        // This is the result from the detail page opened in onItemClick: the post whose ass_id
        // comes back is removed from the list.
        if (requestCode == 101 & Activity.RESULT_OK == resultCode) {
            String id = data.getStringExtra("ass_id");
            // The loop runs over a copy because removing from the adapter's list inside a for-each
            // over that same list would throw ConcurrentModificationException.
            List<SquareListData.InfoBean.ListBean> dataList = new ArrayList<>();
            for (SquareListData.InfoBean.ListBean bean : squareListAdapter.getData()) {
                dataList.add(bean);
            }
            for (SquareListData.InfoBean.ListBean bean : dataList) {
                if (TextUtils.equals(bean.ass_id, id))
                    squareListAdapter.getData().remove(bean);
            }
            squareListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Map<String, String> data) {
        // Only maps whose type is delCircle are handled. An empty id is ignored, and only the
        // first row with a matching ass_id is removed before returning.
        if ("delCircle".equals(data.get("type"))) {
            String id = data.get("id");
            if (StringUtils.isEmpty(id))
                return;
            for (int i = 0; i < squareListAdapter.getData().size(); i++) {
                if (id.equals(squareListAdapter.getData().get(i).ass_id)) {
                    squareListAdapter.getData().remove(i);
                    squareListAdapter.notifyDataSetChanged();
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press copies the post text, after ThirdTools.getDecoding, to the clipboard.
        // Returning true in both branches marks the press as handled, even for a post without
        // text.
        String addr = squareListAdapter.getData().get(position).ass_content;
        if (TextUtils.isEmpty(addr)){
            return true;
        }
        ThirdTools.copyLabel(getActivity() ,ThirdTools.getDecoding(addr));
        return true;
    }
}
