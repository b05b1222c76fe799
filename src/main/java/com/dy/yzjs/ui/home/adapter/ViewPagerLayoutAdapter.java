/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page's key object is the view
 * itself: it is added to the container on instantiate and removed on destroy, so isViewFromObject
 * is just an identity check.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerLayoutAdapter extends PagerAdapter{

    private Context context;
	private List<View> viewlist;
	public ViewPagerLayoutAdapter(Context context, List<View> viewlist) {
	    this.context = context;
	    this.viewlist = viewlist;
	}
	
	@Override
	public int getCount() {
	   // The page count is the list size, so the list must not change without the pager being
	   // told.
	   return viewlist.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    container.addView(viewlist.get(position));
	    return viewlist.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	    container.removeView(viewlist.get(position));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
	   return view==object;
	}
}
