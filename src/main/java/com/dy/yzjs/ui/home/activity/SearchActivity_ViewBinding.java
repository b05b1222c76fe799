/*
 * Connects SearchActivity's annotated fields to views found by id in a source view, by default the
 * window's decor view. A lookup fails if a required id is missing or has the wrong type. The
 * search button, the clear icon and the clear-history text each get a debouncing click listener
 * that forwards to onViewClicked, which switches on the view id. unbind reverses this: it nulls
 * the fields and detaches those three listeners, and it can only run once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.library.AutoFlowLayout;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * These fields hold the clickable views only so that unbind can remove their listeners later.
     */
    private View view2131361878;
    private View view2131361886;
    private View view2131361918;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view is used as the lookup root, so the activity's layout must already be set
        // when this binder is built.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
        // The view is found once and then cast, because the same instance serves as both the field
        // and the click source.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131361918 = view;
        // A debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'imgClean' and method 'onViewClicked'");
        target.imgClean = Utils.castView(view, R.id.iv_clean, "field 'imgClean'", ImageView.class);
        view2131361878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
        target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
        view2131361886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.follow_history, "field 'flowLayoutHistory'", AutoFlowLayout.class);
        target.flowLayoutAll = Utils.findRequiredViewAsType(source, R.id.follow_all, "field 'flowLayoutAll'", AutoFlowLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tvSearch = null;
        target.imgClean = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvClean = null;
        target.flowLayoutHistory = null;
        target.flowLayoutAll = null;
        target.tvEmpty = null;
        target.layoutKey = null;

        // Removing the listeners stops the views from holding references back to the target
        // through the anonymous click classes.
        view2131361918.setOnClickListener(null);
        view2131361918 = null;
        view2131361878.setOnClickListener(null);
        view2131361878 = null;
        view2131361886.setOnClickListener(null);
        view2131361886 = null;
    }
}
