/*
 * Highlights one item in a row and scrolls it toward the middle of the screen. The scroller's only
 * child is a ViewGroup of items; setCenter paints the chosen item red, repaints the item at
 * prevIndex in the dull color with 5-pixel margins, then stores the new index for the next call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CenterLockHorizontalScrollview extends HorizontalScrollView{
	public Context context;
	public int prevIndex = 0;
	
	public CenterLockHorizontalScrollview(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		this.context = context;
		this.setSmoothScrollingEnabled(true);
	}

	public void setCenter(int ind)
	{
		
		ViewGroup partRoot = (ViewGroup)this.getChildAt(0);
		View vw = null;
		
		// changing the design of the prev pointed view to dull color
		vw = partRoot.getChildAt(prevIndex);
		vw.setBackgroundColor(Color.parseColor("#64CBD8"));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		vw.setLayoutParams(lp);
		

		// changing the design of the currently pointed view to highlight	
		vw = partRoot.getChildAt(ind);
		vw.setBackgroundColor(Color.RED);
		
		int scrolBarWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		int mPaddingLeft = vw.getLeft()-(scrolBarWidth/2);
		// The scroll offset is the item's left edge minus half the display width plus half the
		// item width. For example, left 1200, display 1000 and width 100 give 750, which puts the
		// item's centre at screen x 500.
		int centerOfVw = mPaddingLeft+(vw.getWidth()/2);
		
		this.smoothScrollTo(centerOfVw, 0);
		prevIndex = ind;
	}
}
