/*
 * Lists the smart-life brands for one life type, fetched whole from the server with no paging. The
 * type comes from the constructor and is kept in the saved state so it survives recreation. The
 * list loads once when the view is ready and again on pull-to-refresh. Tapping a brand opens its
 * detail with that brand's data.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.activity.SmartLifeDetailActivity;
import com.dy.yzjs.ui.home.adapter.SmartLifeListAdapter;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartLifeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String lifeType;
    public SmartLifeFragment() {
    }
    public SmartLifeFragment(String type) {
        lifeType=type;
    }
    private List<SmartLifeData.InfoBean.BrandsListBean> myList;
    private SmartLifeListAdapter myAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built with the empty constructor, so lifeType would be null
        // without this restore.
        if (savedInstanceState != null) {
            lifeType = savedInstanceState.getString("lifeType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lifeType", lifeType);
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smartlife_recycle;
    }

    @Override
    protected void onViewReallyCreated(View mRootView) {
        myList=new ArrayList<>();
        myAdapter=new SmartLifeListAdapter(R.layout.item_smartlife_list,myList,getActivity());
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.setEmptyView(R.layout.empty_nodata_layout,rvList);
        // Load-more is off because each request returns the full list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            getSmartLifeLists();
        });
        getSmartLifeLists();
    }

    private void getSmartLifeLists() {
        HttpFactory.getInstance().getSmartLifeShops(lifeType).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refresh.finishRefresh();
                    if (data.status.equals("9999")) {
                        // The old list is emptied, then myList is pointed at the server's list and
                        // given to the adapter, so myList and the adapter share the new data.
                        myList.clear();
                        myList = data.getInfo().getBrandsList();
                        myAdapter.setNewData(myList);
                    } else {
                        // On a status other than 9999 the list on screen stays as it was.
                        showToast(data.message, 1);
                    }
                },e2->{
                    refresh.finishRefresh();
                    showToast(e2.getMessage(),1);
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean at the tapped position is passed whole to SmartLifeDetailActivity.
        SmartLifeData.InfoBean.BrandsListBean dataBean = myAdapter.getData().get(position);
        startAct(getFragment(),SmartLifeDetailActivity.class,dataBean);
    }
}
