/*
 * Binds views of an AddFriend2Activity layout to the activity's fields and sends clicks on nine
 * views to its onViewClicked method. The constructor does the lookups in order and stores each
 * view in a target field, in a private view7f... holder, or in both. unbind later walks the same
 * holders to detach the listeners, and it nulls the target fields. One binding instance serves one
 * target and allows a single unbind call.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class AddFriend2Activity_ViewBinding implements Unbinder {
    private AddFriend2Activity target;

    /**
     * These clickable views are kept here only so unbind can clear their listeners. The
     * ll_newfriends views have no field on the target, so these holders are their only reference.
     */
    private View view7f0902bc;
    private View view7f0906b9;
    private View view7f09051d;
    private View view7f0902bd;
    private View view7f09063b;
    private View view7f09032f;
    private View view7f090330;
    private View view7f090331;
    private View view7f090332;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs or the required lookups fail.
     */
    public AddFriend2Activity_ViewBinding(AddFriend2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if the id is absent from source, and castView throws if the view is
     * not of the declared class; the string names the field or method for that error. Every
     * listener calls target.onViewClicked with the clicked view, so the activity must switch on
     * its id.
     */
    public AddFriend2Activity_ViewBinding(final AddFriend2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title1, "field 'layoutTitle1' and method 'onViewClicked'");
        target.layoutTitle1 = Utils.castView(view, R.id.layout_title1, "field 'layoutTitle1'", LinearLayout.class);
        view7f0902bc = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0906b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // editSearch gets a field but no listener, so it has no holder and only its field is
        // cleared in unbind.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title2, "field 'layoutTitle2' and method 'onViewClicked'");
        target.layoutTitle2 = Utils.castView(view, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
        view7f0902bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_id, "field 'tvMyId' and method 'onViewClicked'");
        target.tvMyId = Utils.castView(view, R.id.tv_my_id, "field 'tvMyId'", TextView.class);
        view7f09063b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here; the activity has no field for ll_newfriends1 to 4.
        view = Utils.findRequiredView(source, R.id.ll_newfriends1, "method 'onViewClicked'");
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newfriends2, "method 'onViewClicked'");
        view7f090330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newfriends3, "method 'onViewClicked'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newfriends4, "method 'onViewClicked'");
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then nulling this.target first makes a second unbind call throw instead of
        // clearing twice.
        AddFriend2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle1 = null;
        target.tvSearch = null;
        target.editSearch = null;
        target.tvCancel = null;
        target.layoutTitle2 = null;
        target.tvMyId = null;

        // The listeners reach the target through their closures, so each one is removed before its
        // holder is dropped.
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0906b9.setOnClickListener(null);
        view7f0906b9 = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f09063b.setOnClickListener(null);
        view7f09063b = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f090330.setOnClickListener(null);
        view7f090330 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
    }
}
