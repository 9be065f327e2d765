package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.widget.AbsListView;

/**
 * Measures how fast a list scrolls, in rows per second, from the first visible row of each scroll
 * event; getSpeed is 0 while the list rests.
 */
public class SpeedScrollListener implements AbsListView.OnScrollListener {

	private int previousFirstVisibleItem = 0;
	private long previousEventTime = 0;
	private double speed = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (previousFirstVisibleItem != firstVisibleItem) {
			long currTime = System.currentTimeMillis();
			long timeToScrollOneElement = currTime - previousEventTime;
			speed = timeToScrollOneElement > 0 ? 1000d / timeToScrollOneElement : 0;
			previousFirstVisibleItem = firstVisibleItem;
			previousEventTime = currTime;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) speed = 0;
	}

	public double getSpeed() {
		return speed;
	}
}
