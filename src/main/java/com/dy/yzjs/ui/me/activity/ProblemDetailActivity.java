/*
 * Inflates activity_problem_detail, and initView does nothing, so no data is loaded or bound.
 */
package com.dy.yzjs.ui.me.activity;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

/**
 * 问题详情
 */
public class ProblemDetailActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_problem_detail;
    }

    @Override
    public void initView() {

    }
}
