/*
 * Adds a RecyclerView listener that releases all videos when a row leaves the window, if that
 * row's player holds the URL now playing and the current player is not full screen.
 */
package com.dy.yzjs.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;

import cn.jzvd.Jzvd;

/**
 * 列表里的视频：正在播的那一条滑出屏幕时停掉（全屏播放时不停）
 */
public class JzListUtils {

    public static void jzListSet(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                Jzvd current = Jzvd.CURRENT_JZVD;
                // The null checks let rows without a jz_video view, or players with no data
                // source, pass without effect; matching by URL ties the detached row to the global
                // current player.
                if (jzvd != null && current != null && jzvd.jzDataSource != null && current.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(current.jzDataSource.getCurrentUrl())
                        && current.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }
}
