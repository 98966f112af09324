/*
 * A ViewPager whose swiping is off until setScrollable(true). While it is off, both touch handlers
 * return false, so swipes never change pages, though setCurrentItem and jumpToItem still do.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 支持开关的滚动
 */
public class ScrollableViewPager extends ViewPager {
	private boolean scrollable = false;

	public ScrollableViewPager(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public ScrollableViewPager(Context context) {
		super(context);
	}

	/**
	 * Switches page without the scroll animation.
	 */
	public void jumpToItem(int item){
		setCurrentItem(item,false);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollable) {
			// An empty pager on item 0 ignores touches even when scrolling is enabled.
			if(getCurrentItem()==0 && getChildCount()==0){
				return false;
			}
			return super.onInterceptTouchEvent(ev);
		}
		else{
			return false;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollable) {
			if(getCurrentItem()==0 && getChildCount()==0){
				return false;
			}
			return super.onTouchEvent(ev);
		}
		else{
			return false;
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
