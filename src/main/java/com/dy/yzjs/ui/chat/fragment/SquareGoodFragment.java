/*
 * Lists who liked one square post. newInstance stores the post id under assId, and
 * onViewReallyCreated reads it back, attaches the adapter with an empty view and loads the list
 * once through ClickList. A "9999" status replaces the adapter's data with info.list, while any
 * other status or an error only shows a toast.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.SquareGoodAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;

public class SquareGoodFragment extends BaseFragment {
    public static SquareGoodFragment newInstance(String assId) {
        Bundle bundle = new Bundle();
        bundle.putString("assId", assId);
        SquareGoodFragment fragment = new SquareGoodFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_square_good;
    }

    private String assId;

    @Override
    protected void onViewReallyCreated(View view) {
        // The id comes only from newInstance. Without those arguments, getArguments() returns null
        // here.
        assId = getArguments().getString("assId");
        goodAdapter = new SquareGoodAdapter(R.layout.item_square_good);
        recyclerView.setAdapter(goodAdapter);
        goodAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        getData();
    }

    private void getData() {
        // getData runs only from onViewReallyCreated, so the list changes only when the fragment's
        // view is created again.
        HttpFactory.getInstance().ClickList(AppDiskCache.getLogin().token, assId).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (TextUtils.equals("9999", data.status)) {
                goodAdapter.setNewData(data.info.list);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));
    }

    private SquareGoodAdapter goodAdapter;
}
