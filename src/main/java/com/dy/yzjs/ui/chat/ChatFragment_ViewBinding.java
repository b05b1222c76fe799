/*
 * Connects ChatFragment to its layout. The constructor looks up the tab layout, view pager,
 * add-user icon and friend-count text in the source view and stores them in the fragment's fields.
 * It also attaches debouncing click listeners that route both icons to onViewClicked. The clicked
 * views are kept in fields so unbind can later detach their listeners and clear every reference.
 */
package com.dy.yzjs.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View addUserClickedView;
    private View linkUserClickedView;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field " +
                "'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field " +
                "'mViewPager'", ViewPager.class);

        // The description string appears in the error raised when the id is missing from the
        // layout; this one view both fills a field and receives the click handler.
        View addUserView = Utils.findRequiredView(source, R.id.iv_add_user, "field 'imgAddUser' and method 'onViewClicked'");
        target.imgAddUser =
                Utils.castView(addUserView, R.id.iv_add_user, "field 'imgAddUser'", ImageView.class);
        addUserClickedView = addUserView;
        addUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvNewFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_count, "field " +
                "'tvNewFriendCount'", TextView.class);

        // The link icon has no field in the fragment and is looked up only to receive the click
        // listener.
        View linkUserView = Utils.findRequiredView(source, R.id.iv_link_user, "method 'onViewClicked'");
        linkUserClickedView = linkUserView;
        linkUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException instead of touching
     * views that were already released.
     */
    @Override
    public void unbind() {
        ChatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.imgAddUser = null;
        target.tvNewFriendCount = null;

        addUserClickedView.setOnClickListener(null);
        addUserClickedView = null;

        linkUserClickedView.setOnClickListener(null);
        linkUserClickedView = null;
    }
}
