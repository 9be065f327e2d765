/*
 * ViewPager that never handles swipes itself: onTouchEvent always returns false. When paging is
 * disabled, onInterceptTouchEvent returns true, which keeps touches away from child views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc02;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

	public boolean enabled;

	public CustomViewPager(Context context) {
		super(context);
		this.enabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.enabled) {
			return false;
		}
		return !enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public void setPagingEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
