/*
 * Hosts the category screen: a header with search and cart buttons above a child
 * CategoryItemFragment placed in R.id.cate_content. onViewReallyCreated wires the buttons and
 * attaches the child once. onHiddenChanged, on being shown again, asks the child to refetch if its
 * earlier request never succeeded. The cart button sends logged-out users to LoginActivity
 * instead.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;

public class CategoryFragment extends BaseFragment {
    CategoryItemFragment categoryItemFragment;
    ImageView ivCart;
    TextView tvSearch;
    TextView tvCartNum;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_all_category;
    }

    @Override
    protected void onViewReallyCreated(View rootView) {
        initView(rootView);
        initToolBar(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initToolBar(false);
            // isGet stays false after an error or a non-"9999" response, so showing this fragment
            // again retries the request; once a load succeeds, no refetch happens here.
            if (categoryItemFragment != null && !categoryItemFragment.isGet()) {
                categoryItemFragment.getAllBrandData();
            }
        }
    }

    private void initView(View view) {
        ivCart = view.findViewById(R.id.iv_cart);
        tvCartNum = view.findViewById(R.id.tv_cart_num);
        tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                startAct(getFragment(), SearchActivity.class);
            }
        });
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null login from AppDiskCache counts as logged out, and the return keeps the
                // cart from opening.
                if (AppDiskCache.getLogin() == null) {
                    startAct(getFragment(), LoginActivity.class);
                    return;
                }
                startAct(getFragment(), BuyCarActivity.class);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (categoryItemFragment == null) {
            categoryItemFragment = new CategoryItemFragment();
        }
        // The null check and isAdded keep repeated calls from creating a second child or adding
        // the same fragment twice, which FragmentManager rejects.
        if (!categoryItemFragment.isAdded()) {
            transaction.add(R.id.cate_content, categoryItemFragment);
        }
        transaction.show(categoryItemFragment);
        // Commits synchronously, so the child is attached when this returns, and does not throw if
        // state was already saved.
        transaction.commitNowAllowingStateLoss();
    }
}
