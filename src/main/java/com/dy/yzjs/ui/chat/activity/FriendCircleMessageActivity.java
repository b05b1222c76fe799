/*
 * Shows a paged list of friend-circle comment messages, with pull-to-refresh, load-more, and a
 * button that clears them all on the server. onRefresh and onLoadMore set the shared page field
 * before calling getData, and getData's callbacks read that same page to decide how to treat an
 * empty reply. Tapping an item opens its detail screen and marks it looked at locally.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.FriendCircleMessageAdapter;
import com.dy.yzjs.ui.chat.enity.FriendCircleMessageData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FriendCircleMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FriendCircleMessageAdapter messageAdapter;

    /**
     * 1-based page of the latest request; refresh resets it to 1 and load-more advances it before
     * the request goes out.
     */
    private int page = 1;
    /**
     * getData sends "0" when this is "0" and "1" otherwise, and sets it to "0" itself when page 1
     * comes back with no info.
     */
    private String count;


    @Override
    public int intiLayout() {
        return R.layout.activity_friend_circle_message;
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if the intent data is not a String.
        count= (String) getIntentData();

        refreshLayout.setOnRefreshLoadMoreListener(this);

        messageAdapter = new FriendCircleMessageAdapter(R.layout.item_friend_circle_message);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.bg_color), 1));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        messageAdapter.setOnItemClickListener(this);

        getData();
    }


    @OnClick({R.id.tv_clean})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // Clearing is refused only when the count is "0" and the list is empty at the same
                // time; a nonzero count with an empty list still opens the dialog.
                if(TextUtils.equals("0",count)&&messageAdapter.getData().size()==0){
                    showToast("暂无可清空消息",5);
                    return;
                }
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {

        DialogUtils.getInstance()
                .with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((dialogView, i) -> {
                    TextView tvTitle = dialogView.findViewById(R.id.prompt_title);
                    TextView tvContent = dialogView.findViewById(R.id.prompt_content);
                    TextView tvCancel = dialogView.findViewById(R.id.prompt_cancel);
                    TextView tvSure = dialogView.findViewById(R.id.prompt_sure);
                    tvSure.setText("清空");
                    tvTitle.setText("提示");
                    tvContent.setText("确认清空所有消息吗？");
                    tvCancel.setOnClickListener(v -> DialogUtils.dismiss());

                    tvSure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        cleanData();
                    });
                }).show();
    }

    private void cleanData() {
        HttpFactory.getInstance().allNewsDel(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        showToast(data.message, 5);
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 5)));
    }

    private void getData() {
        HttpFactory.getInstance().showComment(AppDiskCache.getLogin().token,
                !TextUtils.equals("0",count)?"1":"0",
                page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Both spinners are stopped because either a refresh or a load-more may have
                    // started this request.
                    refreshLayout.finishRefresh().finishLoadMore();

                    if (TextUtils.equals("9999", data.status)) {
                        // A null info past page 1 stops here and keeps the current list; on page 1
                        // it empties the list and stores count "0", so the clear button will then
                        // refuse.
                        if (data.info == null & page != 1) {
                            return;
                        } else if (data.info == null & page == 1) {
                            count="0";
                            messageAdapter.setNewData(null);
                            return;
                        }

                        // Integer.parseInt throws NumberFormatException if the response's page
                        // field is not a plain integer.
                        SmartRefreshUtils.loadMore(messageAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    // Stepping back makes the next load-more ask for the same page again: page 2
                    // fails, page returns to 1, and the next scroll requests 2.
                    if (page > 1) {
                        page--;
                    }
                    showToast(e.getMessage(), 5);
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendCircleMessageData.InfoBean.ListBean listBean = messageAdapter.getData().get(position);
        BaseWebViewData data = new BaseWebViewData();
        // The detail screen gets ass_id in the title field and the item id in the content field.
        data.title = listBean.ass_id;
        data.content = listBean.id;
        startAct(getAty(), SquareDetailActivity.class, data);
        // The looked-at flag changes only on the local item and the whole list is redrawn; nothing
        // here sends it to the server.
        listBean.is_look = "1";
        messageAdapter.notifyDataSetChanged();
    }
}
