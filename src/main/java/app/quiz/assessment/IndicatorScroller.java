package app.quiz.assessment;

import android.graphics.Rect;

import app.gdx.helpers.ViewHelper;

/**
 * Runs the indicator update for one question and scrolls the indicator strip when that indicator
 * is out of view.
 */
public class IndicatorScroller implements Runnable{
	public final PostTestFragment parent;
	public final int index;
	public IndicatorScroller(PostTestFragment parent, int index)
	{
		this.parent = parent;
		this.index = index;
	}
	@Override
	public void run() {
		int scrollTo=0;
		ViewHelper.newBuilderWithString(String.valueOf("indicators66:")).append(index).toString();
		parent.updateIndicator(index);
		parent.highlightIndicator(index);
		Rect scrollBounds = new Rect();
		parent.indicatorScroll.getHitRect(scrollBounds);
		// getLocalVisibleRect returns false when no part of the indicator is shown, and only then
		// does the strip scroll.
		if (parent.getIndicatorLayouts()[index].getLocalVisibleRect(scrollBounds))
		{
			ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("indicators:"), index, " visible");
		}
		else
		{
			// The scroll target is (index+1) indicator widths, or index widths when moving backward.
			// For index 2 and size 40, the strip goes to x=120, or x=80 when moving backward.
			scrollTo += parent.getIndicatorLayouts()[index].getLeft();
			ViewHelper.newBuilderWithString("indicators:").append(index).append(" not visible").append((index+1)*parent.getIndicatorSize()).toString();
			// scroll forward when moving at or past the previous indicator, backward otherwise
			parent.indicatorScroll.scrollTo(index>=parent.getPreviousIndex()? ((index+1)*parent.getIndicatorSize()):(index*parent.getIndicatorSize()),0);
		}
		
		ViewHelper.newBuilderWithString(String.valueOf("indicators:")).append(index).toString();
		String scrollLog = "scrollTo:" + scrollTo;
	}
}
