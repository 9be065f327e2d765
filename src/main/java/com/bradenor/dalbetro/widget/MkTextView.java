/*
 * A TextView that sizes its text, margins, paddings and box from MkWidget attributes, scaling each
 * design value to the real screen through an MkWidgetPartailCore. All work happens once in the
 * constructor, which fills public fields. The MkAttrs getters return those fields, and onMeasure
 * swaps in exact measure specs for axes whose size attribute was set.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkTextView extends TextView implements MkWidgetUtil.MkAttrs{

	/**
	 * Order is left, top, right, bottom in pixels; null when a single margin is set or every side
	 * is zero.
	 */
	public int[] mMargins;
	public int[] mPaddings;
	public int mMargin;
	public int mPadding;
	
    public MkWidgetPartailCore core = new MkWidgetPartailCore(getContext()
            .getResources().getDisplayMetrics());
	
	/**
	 * Design-space size read as integers; -1 marks an axis left to the parent's measure spec.
	 */
	public float xBoundBoxInDp, yBoundBoxInDp;
	public int mWidth, mHeight;

	public MkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MkWidget);

		// The result is in dp with no density factor, which matches the COMPLEX_UNIT_DIP unit used
		// here.
		float xhdpi = typedArray.getInteger(R.styleable.MkWidget_mk21_textSize, -1);
		if (xhdpi > 0)
		{
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, core.calculateTextDpAsPerResolutionRatio(xhdpi));
		}
		
		xBoundBoxInDp = typedArray.getInteger(R.styleable.MkWidget_mk14_width, -1);
		yBoundBoxInDp = typedArray.getInteger(R.styleable.MkWidget_mk08_height, -1);
		
		// Taken from a path string, not a resource id; with the attribute absent, the background
		// stays as it is.
		String drawablePath = typedArray.getString(R.styleable.MkWidget_mk04_bgImage);
		if (drawablePath != null)
		{
			Bitmap bitmap = ResourceUtil.loadBitmapFromPathOrPng(drawablePath);
			setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
		
		mMargin = typedArray.getInteger(R.styleable.MkWidget_mk09_margin, 0);
		boolean useExactRatio = typedArray.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
		boolean separateMeasure = typedArray.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);
		// Per-side margins are read only when the single margin is zero.
		if (mMargin == 0)
		{
			mMargins = new int[4];
			mMargins[0] = typedArray.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0);
			mMargins[1] = typedArray.getInteger(R.styleable.MkWidget_mk13_marginTop, 0);
			mMargins[2] = typedArray.getInteger(R.styleable.MkWidget_mk12_marginRight, 0);
			mMargins[3] = typedArray.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0);

			if (separateMeasure) 
			{
				// A zero side stays zero without a conversion call; nonzero sides scale by the
				// axis they lie on.
				mMargins[0] = mMargins[0] != 0 ? core.calculateDpAsPerResolutionRatioX(mMargins[0]): 0;
				mMargins[1] = mMargins[1] != 0 ? core.calculateDpAsPerResolutionRatioY(mMargins[1]): 0;
				mMargins[2] = mMargins[2] != 0 ? core.calculateDpAsPerResolutionRatioX(mMargins[2]): 0;
				mMargins[3] = mMargins[3] != 0 ? core.calculateDpAsPerResolutionRatioY(mMargins[3]): 0;
			} 
			else
			{
				mMargins[0] = mMargins[0] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[0]): 0;
				mMargins[1] = mMargins[1] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[1]): 0;
				mMargins[2] = mMargins[2] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[2]): 0;
				mMargins[3] = mMargins[3] != 0 ? core.calculateDpAsPerResolutionRatio(mMargins[3]): 0;
			}
			
			// An all-zero result becomes null.
			if (mMargins[0] == 0 && mMargins[1] == 0 && mMargins[2] == 0 && mMargins[3] == 0) mMargins = null;
		}

		
		mPadding = typedArray.getInteger(R.styleable.MkWidget_mk15_padding, 0);
		// Paddings ignore hvRatio and always scale by the smaller uniform ratio.
		if (mPadding == 0)
		{			
			mPaddings = new int[4];
			mPaddings[0] = typedArray.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 0);
			mPaddings[1] = typedArray.getInteger(R.styleable.MkWidget_mk19_paddingTop, 0);
			mPaddings[2] = typedArray.getInteger(R.styleable.MkWidget_mk18_paddingRight, 0);
			mPaddings[3] = typedArray.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 0);

			mPaddings[0] = mPaddings[0] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[0]): 0;
			mPaddings[1] = mPaddings[1] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[1]): 0;
			mPaddings[2] = mPaddings[2] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[2]): 0;
			mPaddings[3] = mPaddings[3] != 0 ? core.calculateDpAsPerResolutionRatio(mPaddings[3]): 0;
			if (mPaddings[0] == 0 && mPaddings[1] == 0 && mPaddings[2] == 0 && mPaddings[3] == 0) mPaddings = null;
		}
		int dimension[];
		// Both paths return EXACTLY MeasureSpecs, which onMeasure passes straight to the
		// superclass.
		if (useExactRatio)
			dimension = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
		else dimension = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
		
		// A zero or negative bound stores -1 in place of the computed spec.
		mWidth = xBoundBoxInDp > 0 ? dimension[0] : -1 ;
		mHeight = yBoundBoxInDp > 0 ? dimension[1] : -1 ;
		
		typedArray.recycle();
	}

	@Override
	public int getMargin() {
		return mMargin;
	}

	@Override
	public int[] getMargins() {
		return mMargins;
	}

	@Override
	public int getPadding() {
		return mPadding;
	}

	@Override
	public int[] getPaddings() {
		return mPaddings;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(
			xBoundBoxInDp < 0 ? widthMeasureSpec : mWidth,
			yBoundBoxInDp < 0 ? heightMeasureSpec : mHeight);
	}
}
