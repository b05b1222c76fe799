/*
 * Hosts the chat screen. After checking for a stored login, it fills a ViewPager with three child
 * fragments (square, friend circle, messages) linked to a TabLayout. Each time it resumes, it asks
 * the server for the pending friend-request count to show as a badge. The add icon opens a popup
 * menu whose entries launch posting, add-friend or create-group screens, and the contact icon
 * opens the contact book. Hiding or showing the fragment pauses or resumes the Jzvd player, and
 * activity results are passed on to the first two child fragments.
 */
package com.dy.yzjs.ui.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.AddFriend2Activity;
import com.dy.yzjs.ui.chat.activity.ContactBookActivity;
import com.dy.yzjs.ui.chat.activity.CreateGroupActivity;
import com.dy.yzjs.ui.chat.activity.CustomChatMenuPopup;
import com.dy.yzjs.ui.chat.activity.PushFriendCircleActivity;
import com.dy.yzjs.ui.chat.enity.ApplyCountData;
import com.dy.yzjs.ui.chat.fragment.FriendCircleFragment;
import com.dy.yzjs.ui.chat.fragment.MessageFragment;
import com.dy.yzjs.ui.chat.fragment.SquareFragment;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.iv_add_user)
    ImageView imgAddUser;
    @BindView(R.id.tv_new_friend_count)
    TextView tvNewFriendCount;

    private ArrayList<Fragment> fragments;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_chat;
    }

    /**
     * Without a login the user is sent to LoginActivity, and the fragments list and adapter are
     * never set up. The order of the list here is the tab order, and onActivityResult relies on
     * indexes 0 and 1 being the square and friend-circle fragments.
     */
    @Override
    protected void onViewReallyCreated(View view) {
        if (AppDiskCache.getLogin() == null) {
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        String[] tabNames = new String[]{"广场", "朋友圈", "消息"};
        fragments = new ArrayList<>();
        fragments.add(SquareFragment.newInstance());
        fragments.add(FriendCircleFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        TabLayoutVPAdapter mTabLayoutVPAdapter = new TabLayoutVPAdapter(getChildFragmentManager(), fragments, tabNames);
        mViewPager.setAdapter(mTabLayoutVPAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.iv_add_user, R.id.iv_link_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_user:
                showMenuPop();
                break;
            case R.id.iv_link_user:
                startAct(getFragment(), ContactBookActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Only a status of "9999" is handled as success; any other status shows the server message.
     * The count is parsed as a number and capped, so "150" is shown as "99", while a count of
     * exactly "0" hides the badge.
     */
    private void getCount() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().applyCount(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ApplyCountData>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        if (Float.parseFloat(data.info.count) > 99) {
                            data.info.count = "99";
                        }
                        tvNewFriendCount.setText(data.info.count + "");
                        tvNewFriendCount.setVisibility(TextUtils.equals(data.info.count, "0") ? View.GONE : View.VISIBLE);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Refreshes the badge every time the fragment resumes, so the count is fetched again after
     * returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    /**
     * The popup is anchored on the add icon and shifted 10dp horizontally. Positions 0, 1 and 2
     * all open PushFriendCircleActivity, with 1, 2 and 5 as the first int argument and 1 as the
     * second. Position 3 opens AddFriend2Activity, 4 opens CreateGroupActivity, and the popup is
     * dismissed after any position.
     */
    private void showMenuPop() {
        XPopup.Builder builder = new XPopup.Builder(getActivity())
                .hasShadowBg(true)
                .offsetX(ConvertUtils.dp2px(10))
                .atView(imgAddUser);

        builder.asCustom(new CustomChatMenuPopup(getActivity(), (popup, position) -> {
            switch (position) {
                case 0:
                    startAct(getFragment(), PushFriendCircleActivity.class, 1, 1);
                    break;
                case 1:
                    startAct(getFragment(), PushFriendCircleActivity.class, 2, 1);
                    break;
                case 2:
                    startAct(getFragment(), PushFriendCircleActivity.class, 5, 1);
                    break;
                case 3:
                    startAct(getFragment(), AddFriend2Activity.class);
                    break;
                case 4:
                    startAct(getFragment(), CreateGroupActivity.class);
                    break;
            }
            popup.dismiss();
        })).show();
    }

    /**
     * Results are forwarded to the square and friend-circle fragments by list position; the
     * message fragment at index 2 does not receive them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments.get(0) != null) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
        if (fragments.get(1) != null) {
            fragments.get(1).onActivityResult(requestCode, resultCode, data);
        }
    }
}
