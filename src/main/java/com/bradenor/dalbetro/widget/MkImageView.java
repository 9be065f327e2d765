/*
 * Builds an ImageView whose image, background, margins, paddings and fixed size come from the
 * MkWidget attributes, read once in the constructor. Image attributes are loaded as bitmaps
 * through ResourceUtil. Numeric values are scaled by a MkWidgetPartailCore built from the display
 * metrics and stored in public fields. Layout code obtains margins and paddings through the
 * MkAttrs getters, and onMeasure applies the stored sizes. There is no text size, unlike the
 * text-based widgets; the attribute reads otherwise follow the same order, ending with recycling
 * the TypedArray.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import app.core.ResourceUtil;

public class MkImageView extends ImageView implements MkWidgetUtil.MkAttrs {
	/**
	 * Made first because every margin, padding and size conversion below goes through it.
	 */
	public MkWidgetPartailCore core;
	public int mMargins[];
	public int mMargin;
	public int mPadding;
	public int mPaddings[];
	public int mWidth;
	public int mHeight;

	/**
	 * Unscaled size attributes, -1 when absent; onMeasure checks their sign per axis.
	 */
	public float xBoundBoxInDp;
	public float yBoundBoxInDp;

	public MkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		core = new MkWidgetPartailCore(getContext().getResources().getDisplayMetrics());
		TypedArray mka = context.obtainStyledAttributes(attrs,R.styleable.MkWidget);
		// The foreground image and the background are separate attributes. Either may be absent,
		// and then that step is skipped.
		String path = mka.getString(R.styleable.MkWidget_mk20_src);
		if (path != null) {
			Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(path);
			setImageBitmap(bm);
		}
		// Reuses path for the background attribute; the foreground bitmap has already been applied
		// by this point.
		path = mka.getString(R.styleable.MkWidget_mk04_bgImage);
		if (path != null) {
			Bitmap bm = ResourceUtil.loadBitmapFromPathOrPng(path);
			setBackgroundDrawable(new BitmapDrawable(context.getResources(), bm));
		}
		xBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk14_width, -1);
		yBoundBoxInDp = mka.getInteger(R.styleable.MkWidget_mk08_height, -1);
		// A nonzero uniform margin is kept unconverted and prevents the per-side array from being
		// created.
		mMargin = mka.getInteger(R.styleable.MkWidget_mk09_margin, 0);
		boolean flag = mka.getBoolean(R.styleable.MkWidget_mk06_exactRatio, false);
		boolean h_v_flag = mka.getBoolean(R.styleable.MkWidget_mk07_hvRatio, false);
		// Order is left, top, right, bottom. Example: marginBottom 10 only gives {0, 0, 0,
		// core(10)}; zero sides are not converted.
		if(mMargin == 0){
			mMargins = new int[4];
			mMargins[0] = mka.getInteger(R.styleable.MkWidget_mk11_marginLeft, 0); //l
			mMargins[1] = mka.getInteger(R.styleable.MkWidget_mk13_marginTop, 0); //u
			mMargins[2] = mka.getInteger(R.styleable.MkWidget_mk12_marginRight, 0); //r
			mMargins[3] = mka.getInteger(R.styleable.MkWidget_mk10_marginBottom, 0); //d
			// With hvRatio, left and right go through the X conversion and top and bottom through
			// the Y one; otherwise all sides share one ratio.
			if(h_v_flag){
				mMargins[0] = (mMargins[0] != 0 ) ? core.calculateDpAsPerResolutionRatioX(mMargins[0]) : 0;
				mMargins[1] = (mMargins[1] != 0 ) ? core.calculateDpAsPerResolutionRatioY(mMargins[1]) : 0;
				mMargins[2] = (mMargins[2] != 0 ) ? core.calculateDpAsPerResolutionRatioX(mMargins[2]) : 0;
				mMargins[3] = (mMargins[3] != 0 ) ? core.calculateDpAsPerResolutionRatioY(mMargins[3]) : 0;
			}else{
				mMargins[0] = (mMargins[0] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[0]) : 0;
				mMargins[1] = (mMargins[1] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[1]) : 0;
				mMargins[2] = (mMargins[2] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[2]) : 0;
				mMargins[3] = (mMargins[3] != 0 ) ? core.calculateDpAsPerResolutionRatio(mMargins[3]) : 0;
			}
			// If every converted side is 0 the array becomes null, which is what getMargins then
			// returns.
			if(mMargins[0] != 0 || mMargins[1] != 0 || mMargins[2] != 0 || mMargins[3] != 0){
			}else{
				mMargins = null;
			}
		}
		mPadding = mka.getInteger(R.styleable.MkWidget_mk15_padding, 0);
		// Same pattern as margins, but paddings always use the single-ratio conversion regardless
		// of hvRatio.
		if(mPadding == 0){
			mPaddings = new int[4];
			mPaddings[0] = mka.getInteger(R.styleable.MkWidget_mk17_paddingLeft, 0); //l
			mPaddings[1] = mka.getInteger(R.styleable.MkWidget_mk19_paddingTop, 0); //u
			mPaddings[2] = mka.getInteger(R.styleable.MkWidget_mk18_paddingRight, 0); //r
			mPaddings[3] = mka.getInteger(R.styleable.MkWidget_mk16_paddingBottom, 0); //d
			mPaddings[0] = (mPaddings[0] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[0]) : 0;
			mPaddings[1] = (mPaddings[1] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[1]) : 0;
			mPaddings[2] = (mPaddings[2] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[2]) : 0;
			mPaddings[3] = (mPaddings[3] != 0 ) ? core.calculateDpAsPerResolutionRatio(mPaddings[3]) : 0;
			if(mPaddings[0] != 0 || mPaddings[1] != 0 || mPaddings[2] != 0 || mPaddings[3] != 0){
			}else{
				mPaddings = null;
			}
		}
		int[] size = null;
		// Both axes go through the conversion even when unset; exactRatio picks which method is
		// called.
		if(flag){
			size = core.calculateDpAsPerResolutionExactRatio(xBoundBoxInDp, yBoundBoxInDp);
		}else{
			size = core.calculateDpAsPerResolutionRatio(xBoundBoxInDp, yBoundBoxInDp);
		}
		// Nonpositive bounds become -1 irrespective of the converted result.
		mWidth = (xBoundBoxInDp > 0) ? size[0] :  -1;
		mHeight = (yBoundBoxInDp > 0) ? size[1] : -1;
		// Must remain the last read; the TypedArray is released here.
		mka.recycle();
	}
	
	private int dpToPx(int dp, Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		int pixels = Math.round(dp * scale);
		return pixels;
	}

	/**
	 * Returns the field itself, null when a uniform margin was set or all sides are 0.
	 */
	@Override
	public int[] getMargins() {
		return mMargins;
	}

	/**
	 * Uniform margin as read, never converted.
	 */
	@Override
	public int getMargin() {
		return mMargin;
	}

	/**
	 * Null in the same cases as getMargins.
	 */
	@Override
	public int[] getPaddings() {
		return mPaddings;
	}

	/**
	 * Uniform padding as read, never converted.
	 */
	@Override
	public int getPadding() {
		return mPadding;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A bound of 0 or less passes the parent's spec through; otherwise the stored exact spec
		// replaces it.
		super.onMeasure((xBoundBoxInDp <= 0) ? widthMeasureSpec : mWidth , (yBoundBoxInDp <= 0) ? heightMeasureSpec : mHeight);
	}
}
