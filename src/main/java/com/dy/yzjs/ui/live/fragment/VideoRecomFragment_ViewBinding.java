/*
 * Looks up the fragment's refresh layout and list by id from its root view, throwing if either is
 * missing, and clears both on unbind.
 */
package com.dy.yzjs.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoRecomFragment_ViewBinding implements Unbinder {

    private VideoRecomFragment target;

    public VideoRecomFragment_ViewBinding(VideoRecomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's type, so a view of another class under
        // these ids fails here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        VideoRecomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
