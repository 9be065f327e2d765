/*
 * A texture view that can be locked to an aspect ratio. setAspectRatio stores the ratio and
 * requests a new layout, and onMeasure then picks the largest size with that ratio that fits the
 * space offered. If no ratio is set, or either part is zero, the view takes the full offered size.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc09;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

	/**
	 * Only the proportion of the two parts matters, apart from integer rounding: 4 and 3 measure
	 * the same as 800 and 600.
	 */
	public int mRatioWidth = 0;
	public int mRatioHeight = 0;

	public AutoFitTextureView(Context context) {
		this(context, null);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		if (mRatioWidth == 0 || mRatioHeight == 0) {
			setMeasuredDimension(width, height);
		} else {
			// If the width is too narrow for the full height at this ratio, the view fits to the
			// width; otherwise it fits to the height. For example, a 4:3 ratio in 1080 by 1920
			// gives 1080 < 2560, so the view measures 1080 by 810.
			if (width < height * mRatioWidth / mRatioHeight) {
				setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
			} else {
				setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
			}
		}
	}

	/**
	 * Negative parts are rejected; a zero part is accepted and turns the ratio off.
	 */
	public void setAspectRatio(int width, int height) {
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Size cannot be negative.");
		}
		mRatioWidth = width;
		mRatioHeight = height;
		requestLayout();
	}

}
