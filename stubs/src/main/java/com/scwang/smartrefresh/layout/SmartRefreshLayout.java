/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
 * FrameLayout around the content that starts a refresh on a pull down at the top, a load-more on a
 * pull up at the bottom (or when a RecyclerView child scrolls to its end), and on
 * autoRefresh/autoLoadMore, calling the listeners; finish* ends the state. No header is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Keeps the refresh and load-more state in plain flags that only the finish methods clear, so a
 * listener that never calls finish blocks both actions. autoRefresh and autoLoadMore check the
 * flags, post to the main looper, and check them again before setting a flag and calling the
 * listener. Touch pulls and a RecyclerView child scrolled to its end both end in these two
 * methods.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, enableAutoLoadMore = true;
    private boolean refreshing, loading, noMoreData, pulling;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (enableAutoLoadMore && dy > 0 && !view.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        refreshing = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /** Starts a refresh on the next main-loop turn, unless one is running or refresh is off. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        handler.post(() -> {
            if (!enableRefresh || refreshing || loading) return;
            refreshing = true;
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    /** Starts a load-more on the next main-loop turn, unless busy, off, or past the last page. */
    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        handler.post(() -> {
            if (!canLoadMore()) return;
            loading = true;
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !refreshing && !loading;
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }

    /** A drag past the touch slop, down at the top or up at the bottom, is taken as a pull. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!pulling) {
                    pulling = dy > touchSlop && enableRefresh && !refreshing && !childCanScroll(-1)
                            || dy < -touchSlop && canLoadMore() && !childCanScroll(1);
                }
                return pulling;
            case MotionEvent.ACTION_UP:
                if (!pulling) return false;
                pulling = false;
                if (event.getY() - downY > 0) autoRefresh();
                else autoLoadMore();
                return true;
            default:
                pulling = false;
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }
}
