/*
 * Pages through videos in a ViewPager, creating one VideoPlayerItemFragment per page. Each page
 * receives the activity, the VideoPlayer2Fragment, the type, and its video as the "data" argument.
 * Adds and removes are queued on one shared FragmentTransaction and committed together in
 * finishUpdate. setPrimaryItem marks only the current page as visible to the user. Because every
 * page reports POSITION_NONE, any change to the data rebuilds all live pages.
 */
package com.dy.yzjs.ui.live.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.fragment.VideoPlayer2Fragment;
import com.dy.yzjs.ui.live.fragment.VideoPlayerItemFragment;

import java.util.List;

public class VideoPlayerAdapter extends PagerAdapter {

    private Fragment mCurrentPrimaryItem = null;


    private List<VideoDetailData> urlList;

    /**
     * Holds the most recently created page, which need not be the one on screen, since the pager
     * also creates neighbouring pages.
     */
    public VideoPlayerItemFragment fragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction mCurTransaction;

    private VideoPlayerActivity playerActivity;

    public int type;

    public void setType(int type) {
        this.type = type;
    }

    public VideoPlayerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * setList must run before the pager asks for getCount, which reads urlList.size() directly.
     */
    public void setList(List<VideoDetailData> list) {
        this.urlList = list;
    }


    /**
     * Removing an item shifts later videos down one index. POSITION_NONE from getItemPosition
     * makes the pager destroy and recreate its pages so they pick up the new order.
     */
    public void removeList(int position) {

        urlList.remove(position);
        notifyDataSetChanged();
    }


    public void setPlayerActivity(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }


    VideoPlayer2Fragment videoPlayer2Fragment;

    public void setVideoPlayer2Fragment(VideoPlayer2Fragment videoPlayer2Fragment) {
        this.videoPlayer2Fragment = videoPlayer2Fragment;
    }

    @Override
    public int getCount() {

        return urlList.size();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }

        // A fresh fragment is built on every call, and the activity, VideoPlayer2Fragment and type
        // are copied in at this point. Those setters must therefore run before pages are created,
        // and later changes reach only pages made afterwards.
        fragment = new VideoPlayerItemFragment();
        fragment.setPlayerActivity(playerActivity);
        fragment.setVideoPlayer2Fragment(videoPlayer2Fragment);
        fragment.setType(type);

        if (urlList != null && urlList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", urlList.get(position));

            fragment.setArguments(bundle);
        }

        mCurTransaction.add(container.getId(), fragment,
                makeFragmentName(container.getId(), position));


        // New pages start hidden; setPrimaryItem later turns the hint on for whichever page
        // becomes current.
        fragment.setUserVisibleHint(false);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {


        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return ((Fragment) o).getView() == view;
    }


    /**
     * Joins the container id and the index with no separator, so id 123 and index 4 give
     * android:switcher:1234.
     */
    private static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + index;
    }


    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {


        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @SuppressWarnings({"ReferenceEquality", "deprecation"})
    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing immediately makes the queued adds and removes take effect before the
            // pager continues. Allowing state loss keeps the commit from throwing after the host
            // has saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }


}
