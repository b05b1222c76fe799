/*
 * Connects a MeRecommendActivity to its views and click handling, and undoes that connection in
 * unbind(). The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each view under that root as a required view. It stores three
 * TextViews straight into the activity's fields. Clicks on the bill text, the invite image and the
 * invite text all go to the same onViewClicked(View) method. unbind() may run only once: it clears
 * the activity fields, removes the listeners and drops the views it holds.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class MeRecommendActivity_ViewBinding implements Unbinder {

    private MeRecommendActivity target;

    /**
     * These click views are kept only so unbind() can remove their listeners and release them
     * later.
     */
    private View view2131297546;
    private View view2131296803;
    private View view2131297775;

    public MeRecommendActivity_ViewBinding(MeRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeRecommendActivity_ViewBinding(final MeRecommendActivity target, View source) {
        this.target = target;

        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'mTvInviteNum'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        view2131297546 = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
        // The clicked view is passed on, so the shared onViewClicked can tell the three targets
        // apart by id.
        view2131297546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296803 = Utils.findRequiredView(source, R.id.iv_invite, "method 'onViewClicked'");
        view2131296803.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297775 = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
        view2131297775.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeRecommendActivity target = this.target;
        // The target is cleared before the views are released, so a second unbind() fails at this
        // check instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCode = null;
        target.mTvInviteNum = null;
        target.mTvMoney = null;

        // The listeners are removed as well as the references dropped, so views that outlive this
        // binding no longer call back into the activity.
        view2131297546.setOnClickListener(null);
        view2131297546 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
        view2131297775.setOnClickListener(null);
        view2131297775 = null;
    }
}
