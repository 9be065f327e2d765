/*
 * Forces a RelativeLayout to a fixed width-to-height ratio, 16:9 by default, within the space its
 * parent offers.
 */
package com.bradenor.dalbetro.interaction.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

public class FixedAspectRatioRelativeLayout extends RelativeLayout {

	public int mAspectRatioWidth = 16;
	public int mAspectRatioHeight = 9;

	public FixedAspectRatioRelativeLayout(Context context) {
		super(context);
	}

	public FixedAspectRatioRelativeLayout(Context context,
			AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public FixedAspectRatioRelativeLayout(Context context,
			AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
	}

	/**
	 * Fits the widest box of the ratio into the offered size and measures the children against it
	 * exactly. Example: 1280x800 gives 1280x720, while 1280x600 gives height 600 and width
	 * 600*16/9 = 1066 after integer division. A zero mAspectRatioWidth makes the first division
	 * throw.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		int expectedHeight = width * mAspectRatioHeight / mAspectRatioWidth;
		if (expectedHeight > height) {
			expectedHeight = height;
			width = height * mAspectRatioWidth / mAspectRatioHeight;
		}
		ViewHelper.logTwoValues("Height = ",width," Width = ",expectedHeight);
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(width,
						MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(expectedHeight,
						MeasureSpec.EXACTLY));
	}

}
