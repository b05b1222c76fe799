/*
 * Shows the help screen, with a row of question categories above a paged list of questions for the
 * chosen category; tapping a question opens a dialog with its answer. Once the views are set up,
 * initView requests the categories, picks the first one and loads its questions. The fields type
 * and page hold the current query and are shared by the category click handler, the refresh and
 * load-more listener and getList. Because of that, every path sets type and page first and then
 * calls getList, which reads both when it builds its request.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.QuestionListAdapter;
import com.dy.yzjs.ui.me.adapter.QuestionTypeAdapter;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//常见问题：上方问题分类，下方该分类的问题，点开看解答
public class MeQuestionTypeActivity extends BaseActivity {
    /**
     * Shared by getList, which fills it page by page, and by the item click handler, which reads
     * the tapped question's id from it.
     */
    private QuestionListAdapter listAdapter;
    private SmartRefreshLayout mRefresh;
    /**
     * Stays empty until the category request succeeds or the user taps a category, and is sent
     * with every list request.
     */
    private String type = "";
    /**
     * One-based page number. It is moved forward before a load-more request and moved back when
     * that request fails.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_question_type;
    }

    @Override
    public void initView() {
        mRefresh = findViewById(R.id.refresh);
        QuestionTypeAdapter typeAdapter = new QuestionTypeAdapter(R.layout.item_question_type);
        ((RecyclerView) findViewById(R.id.recycler_type)).setAdapter(typeAdapter);
        // Choosing a category resets paging to the first page so the new category's list starts
        // from its top.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            type = typeAdapter.getData().get(position).type;
            page = 1;
            getList();
        });
        listAdapter = new QuestionListAdapter(R.layout.item_question_list);
        RecyclerView recycler = findViewById(R.id.recycler);
        // Must be set before any data arrives, so a category with no questions shows the no-data
        // layout instead of a blank list.
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recycler);
        recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> getInfo(listAdapter.getData().get(position).id));
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves forward before the request. If the request fails, getList moves it back,
                // so page 2 becomes 3 and then returns to 2, and the next pull asks for page 3
                // again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // Loads the categories once when the screen opens, and that result starts the first
        // question list.
        HttpFactory.getInstance().getQuestionType()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The payload is used only when status equals the string "9999"; for any other
                    // status the server's message is shown as a toast.
                    if ("9999".equals(data.status)) {
                        typeAdapter.setNewData(data.info);
                        // With no categories, type stays empty, getList is never called and the
                        // question list stays empty.
                        if (!data.info.isEmpty()) {
                            type = data.info.get(0).type;
                            getList();
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void getList() {
        HttpFactory.getInstance().getQuestionList(type, page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        // The total page count arrives as a string and is parsed here, then passed
                        // with the current page and items to the shared paging helper.
                        SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                    } else {
                        showToast(data.message, 2);
                        // The failed call may have come from a pull-to-refresh or from a
                        // load-more, so both indicators are stopped.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Undoes the early increment from onLoadMore. The guard keeps page at
                        // least 1, so a failed refresh at page 1 stays at 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    // A network error is handled the same way as a server error, so the paging
                    // state stays consistent either way.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    private void getInfo(String id) {
        HttpFactory.getInstance().getQuestionInfo(id)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        // Shows the question as the title and the answer as the message. The null
                        // button listener still closes the dialog when the button is tapped.
                        new AlertDialog.Builder(this).setTitle(data.info.question).setMessage(data.info.answer)
                                .setPositiveButton("知道了", null).show();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
