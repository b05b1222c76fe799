/*
 * Hosts an EquityFragment, created with argument 1, inside the layout_fragment container of
 * activity_equity.
 */
package com.dy.yzjs.ui.equity.activity;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.equity.EquityFragment;
import com.example.mybase.base.BaseActivity;

public class EquityActivity extends BaseActivity {
    @Override
    public void initView() {
        initToolBar(false);
        // commitAllowingStateLoss does not throw if state was already saved, but then the add may
        // be lost.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment, EquityFragment.newInstance(1)).commitAllowingStateLoss();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_equity;
    }
}
